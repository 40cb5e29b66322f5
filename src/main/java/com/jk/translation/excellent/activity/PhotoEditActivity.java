/*
 * Hosts an editor for a multi-page picture document. The GeneralTableModel in the launch bundle
 * supplies the pages, and each page becomes a PhotoEditFragment in a ViewPager2. A horizontal
 * RecyclerView shows filter previews for the page in view. The shared state is
 * fileItemTableModelList: pager callbacks, bottom-bar buttons, filter clicks and EventBus messages
 * read or replace it, then rebuild the pager with initViewPage and refresh the previews with
 * setPhotoFilterDate. OCR and save pass a VIP check, record the pending action in clickType and
 * resume it from onVip. Leaving asks for confirmation unless a save succeeded, the user already
 * confirmed, or from_activity was 1.
 */
package com.jk.translation.excellent.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jk.camera.BitmapUtils;
import com.jk.camera.ImageNativeUtils;
import com.jk.camera.MyExecutor;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.adapter.ViewPageAdapter;
import com.jk.translation.excellent.bean.CommonModel;
import com.jk.translation.excellent.bean.EventEditBean;
import com.jk.translation.excellent.bean.PhotoEditModel;
import com.jk.translation.excellent.fragment.PhotoEditFragment;
import com.jk.translation.excellent.interfaces.OnResultListener;
import com.jk.translation.excellent.utils.GetOkHttpRequestUtil;
import com.jk.translation.excellent.utils.ImageShadowRequestUtil;
import com.jk.translation.excellent.utils.SaveFileCommonUtils;
import com.braredor.common.Constant;
import com.braredor.common.adapter.CommonBaseRVAdapter;
import com.braredor.common.base.BaseActivity;
import com.braredor.common.dialog.CommonDialog;
import com.braredor.common.dialog.DeleteDialog;
import com.braredor.common.dialog.LoadGifNewDialog;
import com.braredor.common.event.EvenBusUtil;
import com.braredor.common.event.EventMessage;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.selectpicture.view.ItemDecoration;
import com.braredor.common.utils.AppManager;
import com.braredor.common.utils.CommonDialogUtil;
import com.braredor.common.utils.DisplayUtil;
import com.braredor.common.utils.FileTypeSharePopupUtils;
import com.braredor.common.utils.SpUtil;
import com.braredor.common.utils.StartActivityUtil;
import com.braredor.common.utils.ToastUtil;
import com.braredor.common.utils.UiUtils;
import com.braredor.common.utils.UserConfigUtils;
import com.braredor.common.weight.FileTypeManager;
import com.braredor.common.weight.manager.FileOperationController;
import com.braredor.common.weight.model.FileItemTableModel;
import com.braredor.common.weight.model.GeneralTableModel;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The hooks initData and initListener read fileItemTableModelList and generalTableModel, so they
 * depend on initView having read them from the launch bundle first.
 */
public class PhotoEditActivity extends BaseActivity {

    /**
     * Badge icons on the text and save buttons; setVipView shows them only for a non-VIP user
     * whose "isPay" preference is true.
     */
    @BindView(R.id.iv_text_vip)
    ImageView ivTextVip;
    @BindView(R.id.iv_save_vip)
    ImageView ivSaveVip;
    /**
     * Page arrows; setPageNumState swaps their icons between the select and unselect images based
     * on the page number and page count.
     */
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_center_text)
    TextView tvCenterText;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    /**
     * One page per entry of fileItemTableModelList. initView reaches into its inner RecyclerView
     * by reflection to turn off over-scroll, and setTopView sets its bottom margin to the
     * page-number bar's height.
     */
    @BindView(R.id.mViewPager)
    ViewPager2 mViewPager;
    /**
     * Filter preview strip. It stays hidden until tvTextFour is tapped, and tvFilterFinish hides
     * it again.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Six bottom-bar buttons. setBottomView sets their labels and icons from the sort, replace,
     * rotate, filter, delete and crop resources, and hides the sixth.
     */
    @BindView(R.id.tv_text_one)
    TextView tvTextOne;
    @BindView(R.id.tv_text_two)
    TextView tvTextTwo;
    @BindView(R.id.tv_text_three)
    TextView tvTextThree;
    @BindView(R.id.tv_text_four)
    TextView tvTextFour;
    @BindView(R.id.tv_text_five)
    TextView tvTextFive;
    @BindView(R.id.tv_text_six)
    TextView tvTextSix;
    /**
     * Its measured height places the filter tip just above the bottom bar.
     */
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    /**
     * Page counter bar, hidden by setPageNumState when the document has a single page.
     */
    @BindView(R.id.ll_page_num_layout)
    LinearLayout llPageNumLayout;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_filter_finish)
    TextView tvFilterFinish;
    /**
     * Shown and hidden together with the filter strip.
     */
    @BindView(R.id.rl_user_all_page_layout)
    RelativeLayout rlUserAllPageLayout;
    @BindView(R.id.rl_save_file_layout)
    RelativeLayout rlSaveFileLayout;
    @BindView(R.id.rl_text_ocr_layout)
    RelativeLayout rlTextOcrLayout;
    /**
     * Swapped out while the filter strip is visible, together with commonBottomLayout.
     */
    @BindView(R.id.ll_ocr_or_save_layout)
    LinearLayout llOcrOrSaveLayout;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.common_bottom_layout)
    LinearLayout commonBottomLayout;
    /**
     * Its checked state is copied into isUseAllPage, which decides whether a filter click applies
     * to every page.
     */
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    /**
     * One-time hint, shown by isShowFilterTipsView until the "sp_show_edit_crop_tips" preference
     * is set.
     */
    @BindView(R.id.iv_filter_tips)
    ImageView ivFilterTips;
    private String TAG = "PhotoEditActivity";
    /**
     * Rebuilt by initViewPage, with one fragment per page, so index i matches index i of
     * fileItemTableModelList.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    ViewPageAdapter mAdapter;
    /**
     * Points at page 0 after initViewPage, and at the selected page when onPageSelected finds that
     * fragment visible.
     */
    PhotoEditFragment mCurrentFragment;
    /**
     * Written only by the crop/replace branch of onEventMsg.
     */
    FileItemTableModel fileItemTableModel;
    /**
     * The edited pages. OCR success and the sort and crop events replace this reference wholesale,
     * while the delete, add, rotate and replace paths change it in place.
     */
    List<FileItemTableModel> fileItemTableModelList;
    /**
     * Document record holding the name, type and page list. Renames are persisted through
     * FileOperationController, and saveFileFolderDBList stores it.
     */
    GeneralTableModel generalTableModel;
    /**
     * currentPosition is a zero-based pager position. defaultPosition is the offset that turns it
     * into the one-based page number shown to the user.
     */
    int currentFilterPosition, currentFilterCount, defaultFilterPosition = 2, defaultPosition = 1, currentPosition = 0,
            clickType, fileType,fromActivity;
    /**
     * isUseAllPage starts true, so a filter applies to all pages until the box is unchecked.
     * isSaveSuc lets finish skip the confirmation dialog after a successful save.
     */
    boolean isUseAllPage = true, isSaveSuc;
    /**
     * Created by initFilterRecyclerView. setPhotoFilterDate publishes previews only when this is
     * non-null, which is why initData builds the strip before loading the first previews.
     */
    CommonBaseRVAdapter adapter;
    /**
     * Replaced by the list setPhotoFilterDate builds for each page. Positions 1 to 5 receive
     * processed bitmaps, so at least six entries are expected.
     */
    List<PhotoEditModel> photoEditModelList = new ArrayList<>();
    /**
     * Filter position of the page in view. The adapter highlights the item whose imgFilterPosition
     * equals it.
     */
    int index = 0;
    ArrayList<CommonModel> mHeadList;
    LoadGifNewDialog loadGifNewDialog;
    /**
     * Set when the user confirms leaving or deletes the last page, so that finish goes straight to
     * super.finish.
     */
    boolean isFinish = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit;
    }

    /**
     * Reads the document from the "bundle" extra and fills the title, toolbars, page counter and
     * badges. It then removes the pager's over-scroll and positions the filter tip once layout is
     * measured. Without the extra it returns before any view setup, leaving generalTableModel and
     * fileItemTableModelList null.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        isImmersionBarEnabled = false;
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            return;
        }

        generalTableModel = (GeneralTableModel) bundle.getSerializable("filePictureList");
        fromActivity = bundle.getInt("from_activity",0);
        // Every later edit works on this page list.
        fileItemTableModelList = generalTableModel.getFileItemTableModelList();
        fileType = generalTableModel.getFileType();
        // An unnamed document gets the type's name prefix followed by the current
        // epoch-millisecond count. That name is written back to the model and persisted
        // immediately, so it survives even if nothing else is saved.
        if (!TextUtils.isEmpty(generalTableModel.getFileName())) {
            tvCenterText.setText(generalTableModel.getFileName());
        } else {
            String fileName = FileTypeManager.getFileNameType(fileType) + System.currentTimeMillis();
            tvCenterText.setText(fileName);
            generalTableModel.setFileName(fileName);
            FileOperationController.getInstance().updateGeneralTable(generalTableModel);
        }
        setTopView();
        setBottomView();
        // defaultPosition is 1, so the counter starts at page 1 of N.
        setPageNumState(defaultPosition);
        setVipView();
        // ViewPager2 keeps its RecyclerView in a private field, so reflection is the only route to
        // its over-scroll mode. Any failure is swallowed and leaves the default glow in place.
        try {
            Field field = mViewPager.getClass().getDeclaredField("mRecyclerView");
            field.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) field.get(mViewPager);
            recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        } catch (Exception e) {
        }

        // Posted so that the bottom bar has a measured height. With a 1080 px screen, screenWidth
        // is 216, 216 / 2 = 108 in integer division, and 108 × 3.5 = 378 px plus 15 dp becomes the
        // tip's right margin. The bottom margin is the bar height minus 10 px.
        ivFilterTips.post(new Runnable() {
            @Override
            public void run() {
                int translateY = DisplayUtil.getViewHeight(llBottomLayout) - 10;
                int screenWidth = DisplayUtil.getScreenWidth(PhotoEditActivity.this) / 5;

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivFilterTips.getLayoutParams();
                layoutParams.setMargins(0, 0, (int) ((screenWidth / 2) * 3.5) + DisplayUtil.dip2px(PhotoEditActivity.this, 15f), translateY);
                ivFilterTips.setLayoutParams(layoutParams);
            }
        });
        // On a first visit the tip is shown for five seconds; otherwise it is hidden.
        isShowFilterTipsView();
    }

    @Override
    public void initData() {
        // Builds the pager first and the filter strip second, then loads previews for page 0; the
        // adapter must exist before setPhotoFilterDate can publish.
        initViewPage();
        initFilterRecyclerView();
        if (fileItemTableModelList != null && fileItemTableModelList.size() > 0) {
            setPhotoFilterDate(fileItemTableModelList.get(0));
        }
    }

    @Override
    public void initListener() {
        // Goes through the overridden finish, so the leave-confirmation rules apply to the back
        // icon.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvCenterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A confirmed rename updates the title, the model and the stored table in one
                // step.
                CommonDialogUtil.getInstance().editFileName(PhotoEditActivity.this, generalTableModel.getFileName(), new CommonDialogUtil.onChangeFileNameListener() {
                    @Override
                    public void onChangeFileNameSuccess(String fileName) {
                        tvCenterText.setText(fileName);
                        generalTableModel.setFileName(fileName);
                        FileOperationController.getInstance().updateGeneralTable(generalTableModel);
                    }
                });
            }
        });

        // Keeps currentPosition, mCurrentFragment, the page counter and the filter previews in
        // step with the visible page. It then broadcasts EVENT_PRELOAD_PICTURE with the new
        // position.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
                // The fragment is adopted as current and refreshed only when it is visible;
                // otherwise mCurrentFragment keeps its old value.
                if (fragmentList.get(position) != null) {
                    if (fragmentList.get(position).isVisible()) {
                        mCurrentFragment = (PhotoEditFragment) fragmentList.get(position);
                        mCurrentFragment.setImgFilterView(fileItemTableModelList.get(mViewPager.getCurrentItem()));
                    }
                }
                // Converts the zero-based position to the displayed page number, for example
                // position 2 becomes page 3.
                setPageNumState(defaultPosition + position);
                setPhotoFilterDate(fileItemTableModelList.get(position));
                EventEditBean eventEditBean = new EventEditBean();
                eventEditBean.setPosition(currentPosition);
                EvenBusUtil.instance().postEventMesage(Constant.EVENT_PRELOAD_PICTURE, eventEditBean);
            }
        });

        tvTextOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every toolbar action first marks the tip as seen, so isShowFilterTipsView then
                // hides it.
                SpUtil.saveBoolean(PhotoEditActivity.this, "sp_show_edit_crop_tips", true);
                isShowFilterTipsView();
                // The sort screen receives the whole document. A new order is applied by the
                // EVENT_PICTURE_SORT branch of onEventMsg.
                Bundle bundle = new Bundle();
                bundle.putSerializable("filePictureList", generalTableModel);
                StartActivityUtil.startActivity(PhotoEditActivity.this, PhotoSortActivity.class, bundle);
            }
        });

        tvTextTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpUtil.saveBoolean(PhotoEditActivity.this, "sp_show_edit_crop_tips", true);
                isShowFilterTipsView();
                onItemReplace();
            }
        });

        tvTextThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpUtil.saveBoolean(PhotoEditActivity.this, "sp_show_edit_crop_tips", true);
                isShowFilterTipsView();
                // Rotation runs only when a current fragment exists and the page has an extension
                // bean. The page's selected filter is passed along with the position.
                if (mCurrentFragment != null && (fileItemTableModelList.get(currentPosition) != null && fileItemTableModelList.get(currentPosition).getExtensionFieldBean() != null)){
                    mCurrentFragment.setImgRotate(currentPosition, fileItemTableModelList.get(currentPosition).getExtensionFieldBean().getFilterSelectedPos());
                }
            }
        });

        tvTextFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpUtil.saveBoolean(PhotoEditActivity.this, "sp_show_edit_crop_tips", true);
                isShowFilterTipsView();
                // Enters filter mode by hiding the normal bottom bar and OCR/save row and showing
                // the strip with its all-pages row; tvFilterFinish reverses exactly these four
                // changes.
                commonBottomLayout.setVisibility(View.GONE);
                llOcrOrSaveLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                rlUserAllPageLayout.setVisibility(View.VISIBLE);
            }
        });

        tvFilterFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonBottomLayout.setVisibility(View.VISIBLE);
                llOcrOrSaveLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                rlUserAllPageLayout.setVisibility(View.GONE);
            }
        });

        tvTextFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpUtil.saveBoolean(PhotoEditActivity.this, "sp_show_edit_crop_tips", true);
                isShowFilterTipsView();
                // On confirm with more than one page, the current page is removed, the pager is
                // rebuilt and the view returns to page 1. Deleting the only page sets isFinish so
                // the activity closes without the leave dialog. Declining opens the replace flow
                // for the same page.
                new DeleteDialog(PhotoEditActivity.this, new DeleteDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            if (fileItemTableModelList != null && fileItemTableModelList.size() > 0) {
                                if (fileItemTableModelList.size() > 1) {
                                    fileItemTableModelList.remove(currentPosition);
                                    initViewPage();
                                    // initViewPage has already moved the pager to item 0, so the
                                    // tracked position is reset to match.
                                    currentPosition = 0;
                                    setPageNumState(defaultPosition);
                                    setPhotoFilterDate(fileItemTableModelList.get(0));
                                } else {
                                    isFinish = true;
                                    finish();
                                }
                            }
                        } else {
                            onItemReplace();
                        }
                    }
                }).show();
            }
        });

        tvTextSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpUtil.saveBoolean(PhotoEditActivity.this, "sp_show_edit_crop_tips", true);
                isShowFilterTipsView();
                // Sends the full page list, the current position, the crop flag and the file type
                // to the crop screen; this button is hidden by setBottomView.
                Bundle bundle = new Bundle();
                bundle.putSerializable("filePictureList", (Serializable) fileItemTableModelList);
                bundle.putInt(Constant.SELECTED_PICTURE_POSITION, currentPosition);
                bundle.putBoolean(Constant.SELECTED_PICTURE_CROP_STATE, true);
                bundle.putInt("file_Type", fileType);
                StartActivityUtil.startActivity(PhotoEditActivity.this, PhotoCropActivity.class, bundle);
            }
        });

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops at the first page. Otherwise it steps back one page and moves the pager,
                // whose onPageSelected then redraws the counter.
                if (currentPosition <= 0) {
                    currentPosition = 0;
                    return;
                }
                currentPosition -= 1;
                setPageNumState(currentPosition);
                mViewPager.setCurrentItem(currentPosition);
            }
        });

        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops at the last index, for example index 2 of a three-page document. Otherwise
                // it advances one page.
                if (currentPosition >= fileItemTableModelList.size() - 1) {
                    currentPosition = fileItemTableModelList.size() - 1;
                    return;
                }
                currentPosition += 1;
                mViewPager.setCurrentItem(currentPosition);
            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isUseAllPage = b;
            }
        });

        ivFilterTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpUtil.saveBoolean(PhotoEditActivity.this, "sp_show_edit_crop_tips", true);
                isShowFilterTipsView();
            }
        });

        tvRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At 30 or more pages adding is refused with a toast, before any tip handling.
                if (fileItemTableModelList.size() >= 30) {
                    ToastUtil.toast(getResources().getString(R.string.str_max_tips));
                    return;
                }
                SpUtil.saveBoolean(PhotoEditActivity.this, "sp_show_edit_crop_tips", true);
                isShowFilterTipsView();
                // The dialog chooses an insertion position. The camera is then opened in add mode
                // with the current page count, and the EVENT_ADD_PICTURE branch of onEventMsg
                // inserts new pages at the position it is given.
                CommonDialogUtil.getInstance().addImagePosition(PhotoEditActivity.this, currentPosition, fileItemTableModelList.size(), new CommonDialogUtil.onItemClickListener() {
                    @Override
                    public void onAddImagePosition(int position) {
                        Bundle bundle = new Bundle();
                        bundle.putInt(Constant.ADD_PICTURE_SIZE, fileItemTableModelList.size());
                        bundle.putInt(Constant.SELECTED_PICTURE_POSITION, position);
                        bundle.putBoolean(Constant.ADD_PICTURE_STATE, true);
                        bundle.putInt("file_Type", fileType);
                        StartActivityUtil.startActivity(PhotoEditActivity.this, CameraActivity.class, bundle);
                    }
                });
            }
        });

        rlTextOcrLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpUtil.saveBoolean(PhotoEditActivity.this, "sp_show_edit_crop_tips", true);
                isShowFilterTipsView();
                // When intercepted, clickType 1 records that OCR is pending, so onVip runs
                // getTextOcrRequest after the VIP flow.
                if (!isVipIntercept()) {
                    getTextOcrRequest();
                } else {
                    clickType = 1;
                    dealVipLogin();
                }
            }
        });

        rlSaveFileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpUtil.saveBoolean(PhotoEditActivity.this, "sp_show_edit_crop_tips", true);
                isShowFilterTipsView();
                // When intercepted, clickType 0 records that saving is pending, so onVip runs
                // setImageShadowRequestHttp afterwards.
                if (!isVipIntercept()) {
                    setImageShadowRequestHttp();
                } else {
                    clickType = 0;
                    dealVipLogin(PhotoEditActivity.this,true);
                }
            }
        });
    }

    /**
     * Processes every page through ImageShadowRequestUtil and stores the document only on success;
     * progress, exception and failure are ignored.
     */
    private void setImageShadowRequestHttp() {
        new ImageShadowRequestUtil(this, fileItemTableModelList, true, new OnResultListener() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(Object object) {
                saveFileFolderDBList();
            }

            @Override
            public void onException() {

            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * 文件入库存储
     */
    private void saveFileFolderDBList() {
        // The callback's data is read as the save result and kept in isSaveSuc for finish. The UI
        // work is moved to the main thread, where the file is exported after a successful save if
        // the VIP check passes. If the check intercepts, the flow re-arms clickType 0 so the save
        // path reruns after onVip.
        new SaveFileCommonUtils(this, generalTableModel, new SaveFileCommonUtils.onSaveFileListen() {
            @Override
            public void onSaveFileSuccess(Object data) {
                boolean isSaveSuc = (boolean) data;
                PhotoEditActivity.this.isSaveSuc = isSaveSuc;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isVipIntercept()) {
                            if (isSaveSuc) {
                                FileTypeSharePopupUtils.getInstance().exportFile(mContext, generalTableModel);
                            }
                        } else {
                            clickType = 0;
                            dealVipLogin(PhotoEditActivity.this,true);
                        }
                    }
                });
            }
        });
    }

    /**
     * 调用文字OCR识别
     */
    private void getTextOcrRequest() {
        // The dialog is created before the request because onProgress updates it directly from the
        // UI thread.
        loadGifNewDialog = new LoadGifNewDialog(PhotoEditActivity.this, fileType, 0, 1);
        loadGifNewDialog.show(getSupportFragmentManager(), "");

        // Sends the current position and all pages for recognition. The callbacks close the dialog
        // on every outcome and toast on exception or failure.
        new GetOkHttpRequestUtil().getMultipleTextOcr(PhotoEditActivity.this, okHttpApi, currentPosition, fileItemTableModelList, new OnResultListener() {
            @Override
            public void onProgress(int progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadGifNewDialog.setProgress(progress, 1);
                    }
                });
            }

            // The returned list replaces the activity's pages. The page at the pager's current
            // item is wrapped in a one-page document named from the type prefix plus that page's
            // result path, and the text screen opens on its page 0.
            @Override
            public void onSuccess(Object object) {
                if (loadGifNewDialog != null) {
                    loadGifNewDialog.dismiss();
                }
                if (object != null) {
                    fileItemTableModelList = (List<FileItemTableModel>) object;
                    if (fileItemTableModelList != null && fileItemTableModelList.size() > 0) {
                        FileItemTableModel fileItemModel = fileItemTableModelList.get(mViewPager.getCurrentItem());
                        List<FileItemTableModel> temModelList = new ArrayList<>();
                        temModelList.add(fileItemModel);

                        // This local shadows the field, so the activity's own document model is
                        // not changed by building the one-page copy.
                        GeneralTableModel generalTableModel = new GeneralTableModel();
                        generalTableModel.setFileItemTableModelList(temModelList);
                        generalTableModel.setFileType(fileType);
                        generalTableModel.setFileName(FileTypeManager.getFileNameType(generalTableModel.getFileType()) + fileItemModel.getResultPath());

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("filePictureList", generalTableModel);
                        bundle.putInt(Constant.SELECTED_PICTURE_POSITION, 0);
                        StartActivityUtil.startActivity(PhotoEditActivity.this, TextExtractActivity.class, bundle);
                    }
                }
            }

            @Override
            public void onException() {
                if (loadGifNewDialog != null) {
                    loadGifNewDialog.dismiss();
                }
                ToastUtil.toast(getResources().getString(R.string.str_text_ocr_fail));
            }

            @Override
            public void onFail() {
                if (loadGifNewDialog != null) {
                    loadGifNewDialog.dismiss();
                }
                ToastUtil.toast(getResources().getString(R.string.str_text_ocr_fail));
            }
        });
    }

    /**
     * 图片替换
     */
    private void onItemReplace() {
        // Opens the camera at the current position without the add flag used by tvRightText. The
        // EVENT_CROP_OR_REPLACE_PICTURE branch of onEventMsg writes a replacement back at a given
        // position.
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.SELECTED_PICTURE_POSITION, currentPosition);
        bundle.putInt("file_Type", fileType);
        StartActivityUtil.startActivity(PhotoEditActivity.this, CameraActivity.class, bundle);
    }

    /**
     * 初始化ViewPageAdapter
     */
    private void initViewPage() {
        // Recreates one fragment per page, each given its index, page model, page count and file
        // type, and installs a fresh adapter. The offscreen limit is the page count minus one, so
        // five pages keep four neighbours alive; with one page it falls back to 2. The pager jumps
        // to item 0 without animation, and that fragment becomes current. An empty list leaves the
        // previous adapter in place.
        fragmentList.clear();
        for (int i = 0; i < fileItemTableModelList.size(); i++) {
            PhotoEditFragment editFragment = PhotoEditFragment.newInstance(i, fileItemTableModelList.get(i), fileItemTableModelList.size(), fileType);
            fragmentList.add(editFragment);
        }

        if (fragmentList != null && fragmentList.size() > 0) {
            mAdapter = new ViewPageAdapter(getSupportFragmentManager(), getLifecycle(), fragmentList);
            mViewPager.setAdapter(mAdapter);
            mViewPager.setOffscreenPageLimit(fragmentList.size() - 1 > 0 ? fragmentList.size() - 1 : 2);
            mViewPager.setCurrentItem(0, false);
            mCurrentFragment = (PhotoEditFragment) fragmentList.get(mViewPager.getCurrentItem());
        }
    }

    /**
     * Builds the filter previews for one page on MyExecutor, then hands them to the UI thread. A
     * null page does nothing.
     */
    private void setPhotoFilterDate(FileItemTableModel fileItemTableModel) {
        if (fileItemTableModel == null) return;
        // A fresh local list is filled on the worker thread and only assigned to the field inside
        // the last UI runnable, so the adapter never sees a half-built list.
        List<PhotoEditModel> photoEditModelList = new ArrayList<>();
        MyExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                // The two arrays run in parallel: entry i gives the preview's title and its filter
                // position, parsed as an int.
                String[] titleList = getResources().getStringArray(R.array.filter_txt);
                String[] filterList = getResources().getStringArray(R.array.filter_position);

                // Both paths are built from the page's folder and FileCommonUtils.getFileName with
                // 0 for the base image and 5 for the shadow image.
                String imagePath = FileCommonUtils.getAbsolutePath(fileItemTableModel) + FileCommonUtils.getFileName(0);
                String pathShadow = FileCommonUtils.getAbsolutePath(fileItemTableModel) + FileCommonUtils.getFileName(5);
                if (!TextUtils.isEmpty(imagePath)) {
                    Bitmap bitmap = BitmapUtils.INSTANCE.decodeSampledBitmapFromResource(imagePath);
                    if (bitmap != null) {
                        // Every preview starts with the same decoded bitmap. A page without an
                        // extension bean adds none, and the first UI runnable then returns early.
                        for (int i = 0; i < titleList.length; i++) {
                            if (fileItemTableModel == null || fileItemTableModel.getExtensionFieldBean() == null)
                                continue;
                            // index is set to the page's stored filter, so the redraw highlights
                            // the filter this page already uses.
                            index = fileItemTableModel.getExtensionFieldBean().getFilterSelectedPos();
                            photoEditModelList.add(new PhotoEditModel(bitmap, titleList[i], index, Integer.parseInt(filterList[i])));
                        }
                        // The native processing runs on the worker thread. The black-and-white
                        // result is derived from the hdByRange output, not from the original, so
                        // these calls must keep their order.
                        Bitmap zengliang = ImageNativeUtils.nativeImg2ZL(bitmap);
                        Bitmap hdByRange = ImageNativeUtils.nativeButiStrong(bitmap, 0);
                        Bitmap yanse = ImageNativeUtils.nativeBandW(hdByRange);
                        Bitmap huidu = ImageNativeUtils.nativeImg2Gray(bitmap);


                        // Swaps the processed bitmaps into positions 1, 3, 4 and 5. Position 2
                        // uses the shadow file when it exists, or the hdByRange bitmap otherwise,
                        // and keeps the original if the shadow file fails to decode.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (photoEditModelList == null || photoEditModelList.size() <= 0)
                                    return;
                                if (photoEditModelList.get(1) != null) {
                                    photoEditModelList.get(1).setBitmap(zengliang);
                                }
                                if (photoEditModelList.get(3) != null) {
                                    photoEditModelList.get(3).setBitmap(hdByRange);
                                }
                                if (photoEditModelList.get(4) != null) {
                                    photoEditModelList.get(4).setBitmap(yanse);
                                }
                                if (photoEditModelList.get(5) != null) {
                                    photoEditModelList.get(5).setBitmap(huidu);
                                }
                                if (photoEditModelList.get(2) != null) {
                                    if (!TextUtils.isEmpty(pathShadow) && new File(pathShadow).exists()) {
                                        Bitmap bitmapShadow = BitmapUtils.INSTANCE.decodeSampledBitmapFromResource(pathShadow);
                                        if (bitmapShadow != null) {
                                            photoEditModelList.get(2).setBitmap(bitmapShadow);
                                        }
                                    } else {
                                        photoEditModelList.get(2).setBitmap(hdByRange);
                                    }
                                }
                            }
                        });
                        // Posted after the bitmap swap, and main-thread runnables run in posting
                        // order, so the adapter receives the list with its final bitmaps.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (adapter != null) {
                                    PhotoEditActivity.this.photoEditModelList = photoEditModelList;
                                    adapter.setNewData(PhotoEditActivity.this.photoEditModelList);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 初始化滤镜RecyclerView
     */
    private void initFilterRecyclerView() {
        // The overridden smoothScrollToPosition starts a LinearSmoothScroller with a fixed
        // duration after the default one. Starting a new smooth scroll stops the running one, so
        // the fixed-duration scroller is the one that completes.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                super.smoothScrollToPosition(recyclerView, state, position);
                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(PhotoEditActivity.this) {
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        return super.computeScrollVectorForPosition(targetPosition);
                    }

                    @Override
                    protected int calculateTimeForScrolling(int dx) {
                        // 返回本次滑动时长ms  数值越大，配置的时长越长
                        return 300;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        // Horizontal spacing decoration that also draws borders at both outer ends of the strip.
        ItemDecoration itemDecoration = new ItemDecoration(mContext, LinearLayoutManager.HORIZONTAL, 8f, 0f);
        itemDecoration.setDrawBorderLeftAndRight(true);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Starts bound to the field list, which is empty until setPhotoFilterDate publishes a
        // page's previews.
        adapter = new CommonBaseRVAdapter<PhotoEditModel>(R.layout.item_image_filter, photoEditModelList) {
            @Override
            protected void convertData(BaseViewHolder holder, PhotoEditModel photoEditModel) {
                TextView textView = holder.getView(R.id.tv_title);
                holder.setImageBitmap(R.id.image, photoEditModel.getBitmap());
                textView.setText(photoEditModel.getTitle());
                // Only the item whose filter position equals index shows the selected background.
                // For example, with index 3 only the preview whose imgFilterPosition is 3 is
                // highlighted.
                if (index == photoEditModel.getImgFilterPosition()) {
                    holder.setVisible(R.id.iv_filter_bg, true);
                    textView.setBackground(getResources().getDrawable(R.drawable.drawable_filter_selected));
                } else {
                    holder.setVisible(R.id.iv_filter_bg, false);
                    textView.setBackground(getResources().getDrawable(R.drawable.drawable_filter_unselected));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With the all-pages option, every page gets this filter and
                        // EVENT_PRELOAD_PICTURE is broadcast for the current position. Each page
                        // must already have an extension bean.
                        if (isUseAllPage) {
                            for (int i = 0; i < fileItemTableModelList.size(); i++) {
                                fileItemTableModelList.get(i).getExtensionFieldBean().setFilterSelectedPos(photoEditModel.imgFilterPosition);
                            }
                            EventEditBean eventEditBean = new EventEditBean();
                            eventEditBean.setPosition(currentPosition);
                            EvenBusUtil.instance().postEventMesage(Constant.EVENT_PRELOAD_PICTURE, eventEditBean);
                        }
                        // The page in view is always updated and redrawn, whether or not the
                        // all-pages option is on.
                        fileItemTableModelList.get(mViewPager.getCurrentItem()).getExtensionFieldBean().setFilterSelectedPos(photoEditModel.imgFilterPosition);
                        if (mCurrentFragment != null) {
                            mCurrentFragment.setImgFilterView(fileItemTableModelList.get(mViewPager.getCurrentItem()));
                        }
                        // index is updated before notifyDataSetChanged, so the redraw moves the
                        // highlight to the tapped item.
                        index = photoEditModel.imgFilterPosition;
                        currentFilterPosition = holder.getAdapterPosition();
                        notifyDataSetChanged();
                        // Runs after the redraw and compares the tapped item with the previous tap
                        // stored in currentFilterCount. Moving right scrolls one item further to
                        // reveal the next preview. Otherwise the first and last items scroll to
                        // themselves, and other items scroll one item back. For example, previous
                        // 2 and tap 4 scrolls to 5; then tap 3 scrolls to 2.
                        mRecyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (currentFilterPosition > currentFilterCount) {
                                    mRecyclerView.smoothScrollToPosition(currentFilterPosition + 1);
                                } else {
                                    if (currentFilterPosition == 0 || currentFilterPosition == photoEditModelList.size() - 1) {
                                        mRecyclerView.smoothScrollToPosition(currentFilterPosition);
                                    } else {
                                        mRecyclerView.smoothScrollToPosition(currentFilterPosition - 1);
                                    }
                                }
                                currentFilterCount = currentFilterPosition;
                            }
                        });
                    }
                });
            }
        };
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Shows the add-picture action. After layout it gives the pager a bottom margin equal to the
     * page-number bar's height so the last row of the image is not covered.
     */
    private void setTopView() {
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText(getResources().getString(R.string.str_edit_add));
        UiUtils.setLeftImg(PhotoEditActivity.this, tvRightText, R.mipmap.ic_edit_add_picture);
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                int translateY = DisplayUtil.getViewHeight(llPageNumLayout);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mViewPager.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, translateY);
                mViewPager.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * VIP users never see the badges. Non-VIP users see them only when the "isPay" preference is
     * true.
     */
    private void setVipView() {
        if (!UserConfigUtils.isVip()) {
            if (SpUtil.getBoolean(PhotoEditActivity.this, "isPay")) {
                ivTextVip.setVisibility(View.VISIBLE);
                ivSaveVip.setVisibility(View.VISIBLE);
            } else {
                ivTextVip.setVisibility(View.GONE);
                ivSaveVip.setVisibility(View.GONE);
            }
        } else {
            ivTextVip.setVisibility(View.GONE);
            ivSaveVip.setVisibility(View.GONE);
        }
    }

    /**
     * Configures five visible editing actions. The crop action and tvFinish are hidden in this
     * screen.
     */
    private void setBottomView() {
        tvTextFour.setVisibility(View.VISIBLE);
        tvTextFive.setVisibility(View.VISIBLE);
        tvFinish.setVisibility(View.GONE);
        tvTextOne.setText(getResources().getString(R.string.str_edit_sort));
        UiUtils.setTopImg(PhotoEditActivity.this, tvTextOne, R.mipmap.ic_edit_sort);

        tvTextTwo.setText(getResources().getString(R.string.str_edit_replace));
        UiUtils.setTopImg(PhotoEditActivity.this, tvTextTwo, R.mipmap.ic_edit_replace);

        tvTextThree.setText(getResources().getString(R.string.str_edit_rotate));
        UiUtils.setTopImg(PhotoEditActivity.this, tvTextThree, R.mipmap.ic_edit_rotate);

        tvTextFour.setText(getResources().getString(R.string.str_edit_filter));
        UiUtils.setTopImg(PhotoEditActivity.this, tvTextFour, R.mipmap.ic_edit_filter);

        tvTextFive.setText(getResources().getString(R.string.str_edit_delete));
        UiUtils.setTopImg(PhotoEditActivity.this, tvTextFive, R.mipmap.ic_edit_delete);

        tvTextSix.setText(getResources().getString(R.string.str_edit_crop));
        UiUtils.setTopImg(PhotoEditActivity.this, tvTextSix, R.mipmap.ic_edit_crop);
        tvTextSix.setVisibility(View.GONE);
    }

    /**
     * pageNum is one-based. With four pages: 1 greys the left arrow, 2 and 3 enable both arrows,
     * and 4 greys the right arrow. A single page hides the counter and greys both arrows.
     */
    private void setPageNumState(int pageNum) {
        llPageNumLayout.setVisibility(View.VISIBLE);
        tvNum.setText(String.format(getResources().getString(R.string.str_page_num), pageNum, fileItemTableModelList.size()));
        if (fileItemTableModelList.size() == 1) {
            llPageNumLayout.setVisibility(View.GONE);
            ivLeft.setImageResource(R.mipmap.ic_left_num_unselect);
            ivRight.setImageResource(R.mipmap.ic_right_num_unselect);
        } else if (pageNum > 1 && pageNum <= fileItemTableModelList.size() - 1) {
            ivLeft.setImageResource(R.mipmap.ic_left_num_select);
            ivRight.setImageResource(R.mipmap.ic_right_num_select);
        } else if (pageNum == fileItemTableModelList.size()) {
            ivLeft.setImageResource(R.mipmap.ic_left_num_select);
            ivRight.setImageResource(R.mipmap.ic_right_num_unselect);
        } else {
            ivLeft.setImageResource(R.mipmap.ic_left_num_unselect);
            ivRight.setImageResource(R.mipmap.ic_right_num_select);
        }
    }

    /**
     * Runs on the main thread. Each branch, apart from the shadow update, ignores messages without
     * data. Rotate and crop/replace overwrite one page in place, add inserts pages, sort and crop
     * replace the whole list, and the last two toggle swiping or reload the shadow preview.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(EventMessage message) {
        if (message.getAction().equals(Constant.EVENT_ROTATE_PICTURE)) {
            if (message.getData() == null) return;
            EventEditBean editBean = (EventEditBean) message.getData();
            // The rotated page replaces the entry at its position, and only the previews are
            // rebuilt.
            fileItemTableModelList.set(editBean.getPosition(), editBean.getFileItemTableModel());
            setPhotoFilterDate(fileItemTableModelList.get(editBean.getPosition()));
        } else if (message.getAction().equals(Constant.EVENT_CROP_OR_REPLACE_PICTURE)) {
            if (message.getData() == null) return;
            EventEditBean editBean = (EventEditBean) message.getData();
            // The new page is stored, pushed to the current fragment with -1, reloaded in the
            // previews, and shown without animation.
            fileItemTableModelList.set(editBean.getPosition(), editBean.getFileItemTableModel());
            fileItemTableModel = fileItemTableModelList.get(editBean.getPosition());
            String imagePath = FileCommonUtils.getAbsolutePath(fileItemTableModel) + FileCommonUtils.getFileName(0);
            if (mCurrentFragment != null) {
                mCurrentFragment.updateDate(fileItemTableModel, -1);
            }
            setPhotoFilterDate(fileItemTableModel);
            mViewPager.setCurrentItem(editBean.getPosition(), false);
        } else if (message.getAction().equals(Constant.EVENT_ADD_PICTURE)) {
            if (message.getData() == null) return;
            EventEditBean editBean = (EventEditBean) message.getData();
            List<FileItemTableModel> temFileItemTableModelList = editBean.getFileItemTableModelList();
            // Inserts the new pages before the given position. With three pages, position 1 and
            // two new pages, the new ones take indexes 1 and 2 and the old page 1 moves to 3. The
            // pager is then rebuilt to show the first inserted page.
            fileItemTableModelList.addAll(editBean.getPosition(), temFileItemTableModelList);
            initViewPage();
            setPhotoFilterDate(fileItemTableModelList.get(editBean.getPosition()));
            mViewPager.setCurrentItem(editBean.getPosition(), false);
            if (mCurrentFragment != null) {
                mCurrentFragment.defaultFilterPosition = -1;
            }
        } else if (message.getAction().equals(Constant.EVENT_PICTURE_SORT)) {
            if (message.getData() == null) return;
            EventEditBean editBean = (EventEditBean) message.getData();
            // The new order is also written into generalTableModel so that a later save stores the
            // pages in this order.
            fileItemTableModelList = editBean.getFileItemTableModelList();
            generalTableModel.setFileItemTableModelList(fileItemTableModelList);
            initViewPage();
            setPhotoFilterDate(fileItemTableModelList.get(0));
            mViewPager.setCurrentItem(0, false);
            if (mCurrentFragment != null) {
                mCurrentFragment.defaultFilterPosition = -1;
            }
        } else if (message.getAction().equals(Constant.EVENT_CROP_PICTURE)) {
            if (message.getData() == null) return;
            EventEditBean editBean = (EventEditBean) message.getData();
            // As with sorting, the returned list replaces both the field and the model's list, but
            // the view returns to the event's position instead of page 1.
            fileItemTableModelList = editBean.getFileItemTableModelList();
            generalTableModel.setFileItemTableModelList(fileItemTableModelList);
            initViewPage();
            setPhotoFilterDate(fileItemTableModelList.get(editBean.getPosition()));
            mViewPager.setCurrentItem(editBean.getPosition(), false);
            if (mCurrentFragment != null) {
                mCurrentFragment.defaultFilterPosition = -1;
            }
        } else if (message.getAction().equals(Constant.EVENT_VIEWPAGER_ENABLED)) {
            if (message.getData() == null) return;
            // Lets other components lock or unlock swiping between pages.
            boolean isPagerEnabled = (boolean) message.getData();
            mViewPager.setUserInputEnabled(isPagerEnabled);
        } else if (message.getAction().equalsIgnoreCase(Constant.EVENT_IMAGE_SHADOW_PICTURE)) {
            // Reloads only preview 2 from the current page's shadow file and republishes the list.
            // It requires more than two previews to exist.
            FileItemTableModel fileItemTableModel = fileItemTableModelList.get(currentPosition);
            if (fileItemTableModel == null || photoEditModelList == null || photoEditModelList.size() <= 2 || photoEditModelList.get(2) == null)
                return;
            String pathShadow = FileCommonUtils.getAbsolutePath(fileItemTableModel) + FileCommonUtils.getFileName(5);

            if (!TextUtils.isEmpty(pathShadow)) {
                Bitmap bitmap = BitmapFactory.decodeFile(pathShadow);
                photoEditModelList.get(2).setBitmap(bitmap);
                if (adapter != null) {
                    adapter.setNewData(photoEditModelList);
                }
            }
        }
    }

    /**
     * Refreshes the badges and sets isCanScreenRecording to true. It then resumes the pending
     * action: clickType 0, the field's default, runs the save path, and any other value runs OCR.
     */
    @Override
    public void onVip() {
        setVipView();
        isCanScreenRecording = true;
        if (clickType == 0) {
            setImageShadowRequestHttp();
        } else {
            getTextOcrRequest();
        }
    }

    /**
     * If the preference is unset, the tip is shown and hidden after five seconds, and the
     * preference is set then. The delayed runnable skips everything when the activity is
     * finishing.
     */
    private void isShowFilterTipsView() {
        if (!SpUtil.getBoolean(PhotoEditActivity.this, "sp_show_edit_crop_tips")) {
            ivFilterTips.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing() || ivFilterTips == null) {
                        return;
                    }
                    ivFilterTips.setVisibility(View.GONE);
                    SpUtil.saveBoolean(PhotoEditActivity.this, "sp_show_edit_crop_tips", true);
                }
            }, 5000L);
        } else {
            ivFilterTips.setVisibility(View.GONE);
        }
    }

    /**
     * After a successful save it closes CameraActivity, posts EVENT_GO_BACK_MAIN and finishes.
     * Otherwise it asks for confirmation unless isFinish is set or from_activity was 1. Confirming
     * sets isFinish and calls finish again, which then reaches super.finish.
     */
    @Override
    public void finish() {
        if (isSaveSuc) {
            AppManager.getAppManager().finishActivity(CameraActivity.class);
            EvenBusUtil.instance().postEventMesage(Constant.EVENT_GO_BACK_MAIN);
            super.finish();
        } else {
            if (!isFinish && fromActivity != 1) {
                CommonDialog commonDialog = new CommonDialog(this, getResources().getString(R.string.str_finish_page_title), new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            isFinish = true;
                            finish();
                        }
                    }
                });
                commonDialog.setTitle(getResources().getString(R.string.str_finish_page_tips));
                commonDialog.show();
            } else {
                super.finish();
            }
        }
    }
}
