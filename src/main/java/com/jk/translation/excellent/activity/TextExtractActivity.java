/*
 * Shows OCR-extracted text for one or more picture items in a swipeable pager and lets the user
 * copy, translate, export or save it. The item list comes from a GeneralTableModel passed in the
 * "bundle" extra. initView reads that model and sets the title, initData builds one
 * TextExtractFragment per page, and initListener wires the buttons. Every action works on
 * mCurrentFragment and on the list entry chosen by getItemPosition. Copy and export can be held
 * back by a VIP check; the chosen action is stored in clickType and replayed in onVip. The file
 * type decides whether the title can be renamed, whether Finish saves, and whether leaving asks
 * for confirmation.
 */
package com.jk.translation.excellent.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.jk.translation.excellent.MainActivity;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.adapter.ViewPageAdapter;
import com.jk.translation.excellent.dialog.TextOcrAnimationDialog;
import com.jk.translation.excellent.fragment.TextExtractFragment;
import com.braredor.common.Constant;
import com.braredor.common.base.BaseActivity;
import com.braredor.common.dialog.CommonDialog;
import com.braredor.common.dialog.LanguageSelectorPopup;
import com.braredor.common.event.EvenBusUtil;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.http.bean.ReadReportBean;
import com.braredor.common.utils.AppManager;
import com.braredor.common.utils.CommonDialogUtil;
import com.braredor.common.utils.FileTypeSharePopupUtils;
import com.braredor.common.utils.JsonUtil;
import com.braredor.common.utils.SpUtil;
import com.braredor.common.utils.StartActivityUtil;
import com.braredor.common.utils.TextToTxtUtil;
import com.braredor.common.utils.ToastUtil;
import com.braredor.common.utils.UiUtils;
import com.braredor.common.weight.FileTypeManager;
import com.braredor.common.weight.manager.FileOperationController;
import com.braredor.common.weight.model.ExtensionFieldBean;
import com.braredor.common.weight.model.FileItemTableModel;
import com.braredor.common.weight.model.GeneralTableModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TextExtractActivity extends BaseActivity {
    @BindView(R.id.tv_center_text)
    TextView tvCenterText;
    @BindView(R.id.ll_toolbar_layout)
    RelativeLayout llToolbarLayout;
    @BindView(R.id.mViewPager)
    ViewPager2 mViewPager;
    @BindView(R.id.tv_text_one)
    TextView tvTextOne;
    @BindView(R.id.tv_text_two)
    TextView tvTextTwo;
    @BindView(R.id.tv_text_three)
    TextView tvTextThree;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Holds the pager's fragments. Without a fixed selection, index i matches
     * fileItemTableModelList index i; with one, it holds a single fragment.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    ViewPageAdapter mAdapter;
    int currentPosition = 0;
    List<FileItemTableModel> fileItemTableModelList;
    int fileType;
    private GeneralTableModel generalTableModel;
    /**
     * -1, the default when the extra is absent, means every item gets a page; any other value
     * shows only that list index.
     */
    int selectPosition;
    /**
     * The fragment whose text copy, translate, export and save read. It is set to page 0 in
     * initViewPage and replaced on page change.
     */
    TextExtractFragment mCurrentFragment;
    /**
     * 0 means copy and 1 means export. onVip uses it to resume the action that the VIP check
     * interrupted.
     */
    private int clickType = 0;
    /**
     * Set just before a deliberate close, so the overridden finish() skips the save prompt.
     */
    boolean isFinish = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_extract;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        if (bundleExtra == null) return;
        generalTableModel = (GeneralTableModel) bundleExtra.getSerializable("filePictureList");
        // Items and file type are read before the title branch, because it and later setup depend
        // on fileType.
        selectPosition = bundleExtra.getInt(Constant.SELECTED_PICTURE_POSITION, -1);
        fileItemTableModelList = generalTableModel.getFileItemTableModelList();
        fileType = generalTableModel.getFileType();
        isImmersionBarEnabled = false;
        // Type 1 gets a fixed title with a transparent right image. Other types show the one-time
        // OCR animation and, if present, the stored file name.
        if (fileType == 1) {
            tvCenterText.setText(getResources().getString(R.string.str_text_extract_title));
            tvCenterText.setTextSize(18);
            UiUtils.setRightImg(this, tvCenterText, R.color.transparent);
        } else {
            showFirstAniView();
            if (!TextUtils.isEmpty(generalTableModel.getFileName())) {
                tvCenterText.setText(generalTableModel.getFileName());
            }
        }
        try {
            // ViewPager2 keeps its RecyclerView in a non-public field, so reflection is used to
            // turn off the overscroll effect. Any exception is swallowed and the default effect
            // stays.
            Field field = mViewPager.getClass().getDeclaredField("mRecyclerView");
            field.setAccessible(true);
            RecyclerView mRecyclerView = (RecyclerView) field.get(mViewPager);
            mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } catch (Exception ignored) {
        }
    }

    private void showFirstAniView() {
        // The flag is saved right after showing the dialog, so it appears at most once per install
        // unless the preference is cleared.
        if (!SpUtil.getBoolean(this, "isShowTextOCRAnimation")) {
            new TextOcrAnimationDialog(this).show();
            SpUtil.saveBoolean(this, "isShowTextOCRAnimation", true);
        }
    }

    @Override
    public void initData() {
        // Pages are built first, so mCurrentFragment exists before any button can use it.
        initViewPage();
        initBottomView();
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                //记录当前选中的位置
                currentPosition = position;
                // Only a visible fragment becomes current; otherwise the previous page's fragment
                // stays current.
                if (fragmentList.get(position) != null && fragmentList.get(position).isVisible()) {
                    mCurrentFragment = (TextExtractFragment) fragmentList.get(position);
                }
            }
        });
        tvTextOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickType = 0;
                // If the VIP check intercepts, dealVipLogin runs and onVip later performs the copy
                // through clickType.
                if (isVipIntercept()) {
                    dealVipLogin();
                } else {
                    copyText();
                }
            }
        });
        tvTextTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the user confirms, the chosen languages are stored on the current item's
                // extension bean and persisted. TextTranslateActivity then opens with the whole
                // model, the current fragment's text, both languages and the item position.
                CommonDialogUtil.getInstance().onShowChooseLanguagePopup(mContext, "自动检测", "中文", true, new LanguageSelectorPopup.OnLanguageSelectorListener() {
                    @Override
                    public void onConfirm(String originLang, String targetLang) {
                        fileItemTableModelList.get(getItemPosition()).getExtensionFieldBean().setOriginalLanguage(originLang);
                        fileItemTableModelList.get(getItemPosition()).getExtensionFieldBean().setTargetLanguage(targetLang);
                        FileOperationController.getInstance().updateFileModelTable(fileItemTableModelList.get(getItemPosition()));
                        //跳转界面
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("filePictureList", generalTableModel);
                        bundle.putString(Constant.FILE_TRANSLATED_TEXT, mCurrentFragment.getTextCopy());
                        bundle.putString(Constant.TRANSLATED_FROM_LANGUAGE, originLang);
                        bundle.putString(Constant.TRANSLATED_TO_LANGUAGE, targetLang);
                        bundle.putInt(Constant.SELECTED_PICTURE_POSITION, getItemPosition());
                        StartActivityUtil.startActivity(TextExtractActivity.this, TextTranslateActivity.class, bundle);
                    }
                });
            }
        });
        tvTextThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickType = 1;
                if (isVipIntercept()) {
                    dealVipLogin();
                } else {
                    setFileShareDate();
                }
            }
        });
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only type 2 writes the edited text here. Closing CameraActivity and posting the
                // go-back-main event clear the capture flow, and isFinish lets finish() close
                // without the dialog.
                if (fileType == 2) {
                    onUpdateDate();
                }
                AppManager.getAppManager().finishActivity(CameraActivity.class);
                EvenBusUtil.instance().postEventMesage(Constant.EVENT_GO_BACK_MAIN);
                isFinish = true;
                finish();
            }
        });
        //修改标题
        tvCenterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 1 and 5 cannot be renamed; for other types the new name is shown, set on
                // the model and written to the general table.
                if (fileType == 1 || fileType == 5) {
                    return;
                }
                CommonDialogUtil.getInstance().editFileName(TextExtractActivity.this, generalTableModel.getFileName(), new CommonDialogUtil.onChangeFileNameListener() {
                    @Override
                    public void onChangeFileNameSuccess(String fileNameStr) {
                        tvCenterText.setText(fileNameStr);
                        generalTableModel.setFileName(fileNameStr);
                        FileOperationController.getInstance().updateGeneralTable(generalTableModel);

                    }
                });
            }
        });
    }

    /**
     * Saves the current page first. For type 1, the field is then replaced by a new type-2 model
     * built from the same items and named by the type prefix plus the current millisecond time.
     * Later translate or rename actions in this activity therefore see that new model.
     */
    private void setFileShareDate() {
        onUpdateDate();
        if (fileType == 1) {
            generalTableModel = new GeneralTableModel();
            generalTableModel.setFileItemTableModelList(fileItemTableModelList);
            generalTableModel.setFileName(FileTypeManager.getFileNameType(fileType) + System.currentTimeMillis());
            generalTableModel.setFileType(2);
        }
        FileTypeSharePopupUtils.getInstance().exportFile(mContext, generalTableModel);
    }

    private void copyText() {
        // If the current text is empty, nothing is copied and no toast is shown.
        if (!TextUtils.isEmpty(mCurrentFragment.getTextCopy())) {
            ClipboardManager cmb = (ClipboardManager) getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText(null, mCurrentFragment.getTextCopy());
            cmb.setPrimaryClip(mClipData);
            ToastUtil.toast("已复制到粘贴板");
        }
    }

    @Override
    public void onVip() {
        if (clickType == 0) {
            copyText();
        } else {
            setFileShareDate();
        }
    }

    /**
     * Writes the fragment's text to the item's result path and stores the returned string as
     * txtString. If word positions exist, they are saved as JSON at root + resultPath + "1.json"
     * and that path is recorded. The bean is then serialised into ext and the row is updated.
     */
    private void onUpdateDate() {
        ExtensionFieldBean extensionFieldBean = fileItemTableModelList.get(getItemPosition()).getExtensionFieldBean();
        //保存结果
        String jsonStr = TextToTxtUtil.writeTextFile(mCurrentFragment.getTextCopy(), fileItemTableModelList.get(getItemPosition()).getResultPath());
        extensionFieldBean.setTxtString(jsonStr);
        List<ReadReportBean.WordsResultDTO> wordsResult = mCurrentFragment.getTextPoint();
        if (wordsResult != null && wordsResult.size() > 0) {
            String textPointStr = FileCommonUtils.getRootFilePath() + fileItemTableModelList.get(getItemPosition()).getResultPath() + "1.json";
            FileCommonUtils.saveDataToFile(textPointStr, JsonUtil.toJson(wordsResult));
            extensionFieldBean.setOriginalStr(textPointStr);
        }
        fileItemTableModelList.get(getItemPosition()).setExt(JsonUtil.toJson(extensionFieldBean));
        FileOperationController.getInstance().updateFileModelTable(fileItemTableModelList.get(getItemPosition()));

    }

    /**
     * With a fixed selection the pager has one page at index 0, so that index cannot identify the
     * item. For example, selectPosition 3 gives pager item 0 but list index 3.
     */
    private int getItemPosition() {
        return selectPosition == -1 ? mViewPager.getCurrentItem() : selectPosition;
    }

    /**
     * Rebuilds the fragment list from scratch, so calling it again does not duplicate pages.
     */
    private void initViewPage() {
        fragmentList.clear();
        if (selectPosition == -1) {
            TextExtractFragment mFragment;
            for (int i = 0; i < fileItemTableModelList.size(); i++) {
                mFragment = TextExtractFragment.getInstance(fileItemTableModelList.get(i),fileType);
                fragmentList.add(mFragment);
            }
        } else {
            TextExtractFragment mFragment = TextExtractFragment.getInstance(fileItemTableModelList.get(selectPosition),fileType);
            fragmentList.add(mFragment);
        }
        // An empty item list leaves the adapter unset and mCurrentFragment null.
        if (fragmentList != null && fragmentList.size() > 0) {
            mAdapter = new ViewPageAdapter(getSupportFragmentManager(), getLifecycle(), fragmentList);
            mViewPager.setAdapter(mAdapter);
            // An offscreen limit equal to the page count keeps every page's fragment alive, so
            // edits on other pages are not dropped when swiping.
            mViewPager.setOffscreenPageLimit(fragmentList.size());
            mViewPager.setCurrentItem(0, false);
            mCurrentFragment = (TextExtractFragment) fragmentList.get(0);
        }
    }

    private void initBottomView() {
        tvTextOne.setText(getResources().getString(R.string.str_extract_copy));
        UiUtils.setTopImg(this, tvTextOne, R.mipmap.ic_text_copy);
        tvTextTwo.setText(getResources().getString(R.string.str_extract_translate));
        UiUtils.setTopImg(this, tvTextTwo, R.mipmap.ic_text_translate);
        tvTextThree.setText(getResources().getString(R.string.str_extract_input));
        UiUtils.setTopImg(this, tvTextThree, R.mipmap.ic_text_input);
        // Types 1 and 5 label the button "finish"; other types label it "save", matching the save
        // done on click for type 2.
        if (fileType == 1 || fileType == 5) {
            tvFinish.setText(getResources().getString(R.string.str_finish));
        } else {
            tvFinish.setText(getResources().getString(R.string.str_save));
        }
    }

    @Override
    public void finish() {
        if (isFinish || fileType == 1) {
            super.finish();
        } else {
            CommonDialog commonDialog = new CommonDialog(TextExtractActivity.this, getResources().getString(R.string.str_save_change), new CommonDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        isFinish = true;
                        AppManager.getAppManager().finishActivity(CameraActivity.class);
                        EvenBusUtil.instance().postEventMesage(Constant.EVENT_GO_BACK_MAIN);
                        StartActivityUtil.startActivity(TextExtractActivity.this, MainActivity.class);
                        finish();
                    }
                }
            });
            commonDialog.setTitle(getResources().getString(R.string.str_common_dialog_tips));
            commonDialog.show();
        }
    }
}
