/*
 * Loads a list of FileItemTableModel images from the launching intent and shows them one per page
 * in a ViewPager2 of PhotoCropFragment pages. Before the pages are built, background workers on
 * MyExecutor save an upright copy of each image and, when auto-crop is on, a cropped result from
 * the predictor model. The bottom buttons send auto, full and rotate actions to the current
 * fragment, or open CameraActivity to replace a page. When the user finishes, pages flagged as
 * edited are cropped again in GetCropImgTask. goToPhotoEditActivity then either posts an EventBus
 * event (replace, add and crop modes) or runs the OCR, Excel, translate or test-paper request for
 * fileType, saves the document and opens the result screen. cropSaveSuccess and isClickSave hold
 * back a finish tap that comes before the background saving is done.
 */
package com.jk.translation.excellent.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.jk.camera.BitmapUtils;
import com.jk.camera.ImageNativeUtils;
import com.jk.camera.MyExecutor;
import com.jk.fufeicommon.utils.FufeiCommonDataUtil;
import com.jk.fufeicommon.utils.FufeiCommonLogUtil;
import com.jk.translation.excellent.MyApplication;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.adapter.ViewPageAdapter;
import com.jk.translation.excellent.bean.EventEditBean;
import com.jk.translation.excellent.dialog.ScanAnimationDialog;
import com.jk.translation.excellent.fragment.PhotoCropFragment;
import com.jk.translation.excellent.interfaces.OnResultListener;
import com.jk.translation.excellent.utils.DateUtil;
import com.jk.translation.excellent.utils.GetOkHttpRequestUtil;
import com.jk.translation.excellent.utils.SaveFileCommonUtils;
import com.braredor.common.Constant;
import com.braredor.common.base.BaseActivity;
import com.braredor.common.dialog.CommonDialog;
import com.braredor.common.dialog.LanguageSelectorPopup;
import com.braredor.common.dialog.LoadGifNewDialog;
import com.braredor.common.dialog.SelectLanguageDialog;
import com.braredor.common.event.EvenBusUtil;
import com.braredor.common.event.EventMessage;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.http.bean.FileOCRExcelResultBean;
import com.braredor.common.http.bean.ImgTranslateBean;
import com.braredor.common.http.bean.ReadReportBean;
import com.braredor.common.utils.AppManager;
import com.braredor.common.utils.BitmapUtil;
import com.braredor.common.utils.CommonDialogUtil;
import com.braredor.common.utils.DisplayUtil;
import com.braredor.common.utils.JsonUtil;
import com.braredor.common.utils.LoadingDialogUtil;
import com.braredor.common.utils.StartActivityUtil;
import com.braredor.common.utils.TextToTxtUtil;
import com.braredor.common.utils.ToastUtil;
import com.braredor.common.utils.UiUtils;
import com.braredor.common.view.CustomTextView;
import com.braredor.common.view.MyToolbar;
import com.braredor.common.weight.FileTypeManager;
import com.braredor.common.weight.model.ExtensionFieldBean;
import com.braredor.common.weight.model.FileItemTableModel;
import com.braredor.common.weight.model.GeneralTableModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图片裁剪界面
 */
public class PhotoCropActivity extends BaseActivity {
    /**
     * Holds one PhotoCropFragment per list entry. initView turns off its inner RecyclerView's
     * overscroll through reflection, and setTopView gives it a bottom margin equal to the
     * page-number bar's height.
     */
    @BindView(R.id.mViewPager)
    public ViewPager2 mViewPager;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_page_num_layout)
    LinearLayout llPageNumLayout;
    @BindView(R.id.tv_finish)
    CustomTextView tvFinish;
    @BindView(R.id.tv_text_one)
    TextView tvTextOne;
    @BindView(R.id.tv_text_two)
    TextView tvTextTwo;
    @BindView(R.id.tv_text_three)
    TextView tvTextThree;
    @BindView(R.id.tv_text_four)
    TextView tvTextFour;
    @BindView(R.id.ll_toolbar_layout)
    LinearLayout llToolbarLayout;
    @BindView(R.id.iv_translate_back)
    ImageView ivTranslateBack;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.tv_to_language)
    TextView tvToLanguage;
    @BindView(R.id.tv_from_language)
    TextView tvFromLanguage;

    @BindView(R.id.rl_translate_layout)
    RelativeLayout rlTranslateLayout;

    /**
     * Used by both the translate request and the test-paper request. Each request creates and
     * shows a new instance, and that request's callbacks dismiss whichever instance this field
     * holds at that moment.
     */
    private ScanAnimationDialog scanImageAnimationDialog;


    String TAG = "PhotoCropActivity";
    /**
     * 文件类型
     */
    public int fileType;
    /**
     * 文件子类型
     */
    public int fileChildType;

    /**
     * 待裁剪的图片列表
     */
    List<FileItemTableModel>fileItemTableModelList;
    /**
     * 裁剪图片的Fragment列表
     */
    List<Fragment>fragmentList=new ArrayList<>();
    /**
     * 待裁剪的图片Fragment
     */
    Fragment fragment;
    /**
     * ViewPage2适配器
     */
    ViewPageAdapter mAdapter;
    /**
     * 当前选中的Fragment
     */
    PhotoCropFragment mCurrentFragment;
    /**
     * 页数显示默认起始页
     */
    int defaultPosition = 1;
    /**
     * ViewPage2选中当前页
     */
    public int selectPosition;
    /**
     * ViewPage2当前页的positron
     */
    int currentPosition = 0;
    /**
     * 等待框
     */
    ProgressDialog proDialog;
    /**
     * Number of entries whose isEdit() is true. onSaveCropImg counts it again on each call, uses
     * it as the progress maximum, and GetCropImgTask sends it as the second progress value.
     */
    int getCropCountNum = 0;
    /**
     * 图片替换标识
     */
    boolean replaceState = false;
    /**
     * 图片裁剪标识
     */
    boolean cropState = false;
    /**
     * 图片新增标识
     */
    boolean addPictureState = false;

    /**
     * Starts true. initData sets it to false while images are being prepared, and only the
     * completion step of dealImageOriginalView sets it back to true, so the save cannot run before
     * the originals are on disk.
     */
    boolean cropSaveSuccess=true;

    /**
     * Set by the finish button. If preparation is still running, the completion step of
     * dealImageOriginalView sees this flag, calls onSaveCropImg again and then clears it.
     */
    boolean isClickSave=false;

    /**
     * getTextTranslateRequest adds one entry per translated block (rectangle, translated words and
     * source text). The whole list is then written as JSON into the first entry's result folder.
     */
    private List<ReadReportBean.WordsResultDTO> originalStrTextList = new ArrayList<>();
    /**
     * Language pair set by the swap button, the language selector dialog or the translate popup.
     * It is sent with the image-translate request and stored in the first entry's extension
     * fields.
     */
    String fromLanguage, toLanguage;
    String originalStr;
    /**
     * Built from FileTypeManager's name for fileType plus the current time in milliseconds. Local
     * variables with the same name in the workers and in GetCropImgTask hide this field.
     */
    String fileName;

    /**
     * Read from the bundle, with -1 when the key is absent.
     */
    int addPictureCount = 0;

    /**
     * Running count of edited entries that GetCropImgTask has processed. It is reset at the start
     * of the task and published as progress, so for 2 edited pages the bar reads 1 and then 2.
     */
    int count = 0;




    @Override
    public int getLayoutId() {
        return R.layout.activity_crop;
    }

    /**
     * Reads the launch parameters and sets up the views. It must run before initData, which relies
     * on the list, the flags and proDialog.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        isImmersionBarEnabled=false;
        // Without the "bundle" extra, the method returns before any field or view is set. The list
        // stays null, and initData's null check then does nothing.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            return;
        }
        // The list objects are used as they arrive. The workers later write result paths and crop
        // points into these same objects, and the EventBus paths pass this list on.
        fileItemTableModelList = (List<FileItemTableModel>) bundle.getSerializable("filePictureList");
        fileType = bundle.getInt("file_Type");
        fileChildType = bundle.getInt("fileType_child");
        // Defaults to 0. finish() asks for confirmation only while this is 0, and onEventMsg sets
        // it to -1 before preparing the images again.
        selectPosition = bundle.getInt(Constant.SELECTED_PICTURE_POSITION, 0);
        replaceState = bundle.getBoolean(Constant.SELECTED_PICTURE_REPLACE_STATE, false);
        cropState = bundle.getBoolean(Constant.SELECTED_PICTURE_CROP_STATE, false);
        addPictureState = bundle.getBoolean(Constant.ADD_PICTURE_STATE, false);
        addPictureCount = bundle.getInt(Constant.ADD_PICTURE_COUNT, -1);
        setToolbarUp(toolbar, getResources().getString(R.string.str_crop_title));
        // setBottomView picks its labels from fileType, so fileType has to be read from the bundle
        // before this call.
        setTopView();
        setBottomView();
        // A single horizontal-progress dialog serves both the initial preparation and the later
        // re-crop. Its title, max and progress are reset each time it is shown.
        proDialog = new ProgressDialog(this,5);

        proDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        proDialog.setProgressDrawable(getResources().getDrawable(R.drawable.circular_progress_dialog));
        try {
            // ViewPager2 keeps its RecyclerView in a private field named mRecyclerView, and
            // reading that field by reflection lets edge overscroll be turned off. Any exception
            // is swallowed, which leaves the default overscroll in place.
            Field field = mViewPager.getClass().getDeclaredField("mRecyclerView");
            field.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) field.get(mViewPager);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } catch (Exception e) {
        }
        // In crop mode the pager opens at selectPosition, so the label is one more than that
        // index. For example, selectPosition 2 shows page 3. In every other mode the label starts
        // at page 1.
        if (cropState) {
            setPageNumState(selectPosition + 1);
        } else {
            setPageNumState(defaultPosition);
        }
        // For example, a type name "X" at time 1700 gives "X1700".
        fileName = FileTypeManager.getFileNameType(fileType) + System.currentTimeMillis();
    }

    @Override
    public void initData() {
        // An empty or null list builds no pages at all.
        if (fileItemTableModelList!=null&&fileItemTableModelList.size()>0){
            // When re-cropping an item that is already prepared (crop mode, not adding, and a
            // valid position), the pages are built straight away. Any other case first writes the
            // images to disk. After an EventBus replacement selectPosition is -1, which forces the
            // preparation path.
            if (cropState&&!addPictureState&&selectPosition!=-1){
              setCropImageView();
            }else {
                //启动子线程处理裁剪
                proDialog.setTitle(getResources().getString(R.string.str_loading_voice));
                proDialog.setProgress(0);
                proDialog.setMax(fileItemTableModelList.size());
                proDialog.show();
                // Cleared here and set back only when dealImageOriginalView completes, so a finish
                // tap during preparation only shows a loading dialog.
                cropSaveSuccess=false;
                // Both workers are submitted to MyExecutor when auto-crop is on. The crop worker
                // then moves the progress bar and builds the pages, while the original worker only
                // saves originals and re-enables saving. With auto-crop off, the original worker
                // does all of this itself.
                if (FufeiCommonDataUtil.isAutoCrop(this)) {
                    dealImageCropView();
                }
                dealImageOriginalView();
            }
        }
    }

    /**
     * 处理待裁剪图片的裁剪图并保存到本地
     */
    private void dealImageCropView() {
        // Runs on MyExecutor. Each readable image is rotated upright, copied, cropped by the
        // predictor model if it is loaded, and saved as the item's result image inside its folder.
        MyExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                // Progress is set before the skip check, so skipped entries still move the bar.
                // For 3 entries the bar goes 1, 2, 3 out of a max of 3.
                for (int i = 0; i < fileItemTableModelList.size(); i++) {
                    int finalI = i;
                    // ProgressDialog is a view, so its progress is updated through runOnUiThread
                    // rather than from this background thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            proDialog.setProgress(finalI + 1);
                        }
                    });
                    FileItemTableModel fileItemTableModel = fileItemTableModelList.get(i);
                    // Entries that are null or have no result path are left unchanged and get no
                    // crop.
                    if (fileItemTableModel == null || TextUtils.isEmpty(fileItemTableModelList.get(i).getResultPath())) {
                        continue;
                    }
                    // The rotation in degrees that BitmapUtils reports for the file is applied so
                    // that cropping works on an upright image. A value of 0 skips the rotation.
                    int bitmapDegree = BitmapUtils.INSTANCE.getBitmapDegree(fileItemTableModelList.get(i)
                            .getResultPath());
                    Bitmap originBitmap = BitmapFactory.decodeFile(fileItemTableModelList.get(i)
                            .getResultPath());
                    if (bitmapDegree != 0) {
                        originBitmap = BitmapUtils.INSTANCE.rotateBitmapByDegree(originBitmap, bitmapDegree);
                    }
                    FufeiCommonLogUtil.e("wwwwwwww", "裁剪图开始执行" + i);
                    if (originBitmap != null) {
                        Bitmap newBitmap = BitmapUtil.createNewBitmap(originBitmap);
                        // The item's folder name is both the directory under the root image path
                        // that the files are saved into and the value that becomes the item's
                        // result path.
                        String fileName = fileItemTableModel.getFolderName();
                        FileCommonUtils.createImagePathGetFileName(true, fileName);
                        // If the model is not loaded, the uncropped bitmap is written as the
                        // result image instead.
                        if (MyApplication.predictor.isLoaded()) {
                            //模型识别出的裁剪点
                            MyApplication.predictor.setInputImage(newBitmap);
                            // The corner points returned by process are passed, together with the
                            // predictor's input image, to nativeGetPTimg, which returns the
                            // cropped bitmap.
                            long[] outPointList = MyApplication.predictor.process();
                            Bitmap bitmap = ImageNativeUtils.nativeGetPTimg(MyApplication.predictor.inputImage(), outPointList, 0);
                            // The path is root image path + folder + "/" + file name.
                            // getFileName(0) is the result slot that dealImageOriginalView also
                            // writes when auto-crop is off, and getFileName(-1) is the original
                            // slot.
                            String saveDstPath = FileCommonUtils.getRootImagePath(true) + fileName + "/" + FileCommonUtils.getFileName(0);

                            // The points are stored as a string only when the conversion is not
                            // empty. GetCropImgTask later splits that string on commas to crop
                            // again from the saved original.
                            if (!TextUtils.isEmpty(DateUtil.arrayListToString(outPointList))) {
                                fileItemTableModel.getExtensionFieldBean().setPointStr(DateUtil.arrayListToString(outPointList));
                            }
                            FileCommonUtils.saveBitmapToGallery(saveDstPath, bitmap);
                            // The result path holds the folder name, not a full file path.
                            fileItemTableModel.setResultPath(fileName);
                        } else if (newBitmap != null) {
                            FileCommonUtils.saveBitmapToGallery(FileCommonUtils.getRootImagePath(true) + fileName + "/" + FileCommonUtils.getFileName(0), newBitmap);
                            fileItemTableModel.setResultPath(fileName);
                        }

                        FufeiCommonLogUtil.e("wwwwwwww", "裁剪图执行结束" + i);
                    }
                }
                // After the loop, the dialog is closed and the pages are built on the main thread.
                // When auto-crop is on, this is where the first set of pages is built.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        proDialog.dismiss();
                        setCropImageView();
                    }
                });
            }
        });
    }

    /**
     * 处理原图保存到本地
     */
    private void dealImageOriginalView() {
        // Runs on MyExecutor. Saves each readable original, rotated upright, into its folder under
        // getFileName(-1). When auto-crop is off, it also writes the same image as the result.
        MyExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < fileItemTableModelList.size(); i++) {
                    FufeiCommonLogUtil.e("wwwwwwww", "原图执行" + i);
                    FileItemTableModel fileItemTableModel = fileItemTableModelList.get(i);
                    // The progress bar moves here only when auto-crop is off. Otherwise
                    // dealImageCropView moves it, so the two workers never both drive the same
                    // bar.
                    if (!FufeiCommonDataUtil.isAutoCrop(mContext)){
                        int finalI = i;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                proDialog.setProgress(finalI + 1);
                            }
                        });
                    }
                    // Entries that are null or have no original path are skipped, and no original
                    // is saved for them.
                    if (fileItemTableModel == null || TextUtils.isEmpty(fileItemTableModelList.get(i).getOriginalPath())) {
                        continue;
                    }
                    int bitmapDegree = BitmapUtils.INSTANCE.getBitmapDegree(fileItemTableModelList.get(i)
                            .getOriginalPath());
                    Bitmap originBitmap = BitmapFactory.decodeFile(fileItemTableModelList.get(i)
                            .getOriginalPath());
                    if (bitmapDegree != 0) {
                        originBitmap = BitmapUtils.INSTANCE.rotateBitmapByDegree(originBitmap, bitmapDegree);
                    }
                    if (originBitmap != null) {
                        Bitmap newBitmap = BitmapUtil.createNewBitmap(originBitmap);
                        if (newBitmap != null) {
                            String fileName = fileItemTableModel.getFolderName();
                            FileCommonUtils.createImagePathGetFileName(true, fileName);
                            //保存原图到原图目录
                            FileCommonUtils.saveBitmapToGallery(FileCommonUtils.getRootImagePath(true) + fileName + "/" + FileCommonUtils.getFileName(-1), newBitmap);
                            // With auto-crop off, the uncropped image also goes into the
                            // getFileName(0) result slot and the result path becomes the folder
                            // name. This is the same layout the crop worker produces.
                            if (!FufeiCommonDataUtil.isAutoCrop(mContext)) {
                                FileCommonUtils.saveBitmapToGallery(FileCommonUtils.getRootImagePath(true) + fileName + "/" + FileCommonUtils.getFileName(0), newBitmap);
                                fileItemTableModel.setResultPath(fileName);
                            }
                        }
                    }
                }
                // Runs on the main thread after all entries have been handled, so the dialog and
                // views are touched from the correct thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Pages are built here only when auto-crop is off. With auto-crop on,
                        // dealImageCropView builds them after its own loop.
                        if (!FufeiCommonDataUtil.isAutoCrop(mContext)) {
                            proDialog.dismiss();
                            setCropImageView();
                        }
                        // Marks saving as finished. If finish was tapped during preparation,
                        // onSaveCropImg runs again now that the originals exist.
                        cropSaveSuccess = true;
                        if (isClickSave) {
                            onSaveCropImg();
                            isClickSave = false;
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initListener() {
        // The back arrow goes through the overridden finish(), so it may show the exit
        // confirmation.
        ivTranslateBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvFromLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setLanguageText(true);
            }
        });
        ivChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the two language labels and then reads both fields back, trimmed, from the
                // views.
                String fromLanguageText = tvFromLanguage.getText().toString();
                String toLanguageText = tvToLanguage.getText().toString();
                // A source of "自动检测" cannot be swapped as-is, so a fixed pair is used instead.
                // After the two setText calls the source shows "英文" and the target shows "中文".
                if (fromLanguageText.equals("自动检测")) {
                    fromLanguageText = "中文";
                    toLanguageText = "英文";
                }

                tvToLanguage.setText(fromLanguageText);
                tvFromLanguage.setText(toLanguageText);

                fromLanguage = tvFromLanguage.getText().toString().trim();
                toLanguage = tvToLanguage.getText().toString().trim();
            }
        });
        tvToLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setLanguageText(false);
            }
        });
        // The "自动", "全部" and rotate buttons act only on mCurrentFragment. Before any pages are
        // built that field is null, and these taps do nothing.
        tvTextOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentFragment != null) {
                    mCurrentFragment.setAutoCropPhoto();
                }
            }
        });
        tvTextTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentFragment != null) {
                    mCurrentFragment.setAllCropPhoto();
                }
            }
        });
        tvTextThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotation also needs a non-null list entry at currentPosition, which
                // onPageSelected keeps up to date.
                if (mCurrentFragment != null && fileItemTableModelList.get(currentPosition) != null) {
                    mCurrentFragment.setImgRotate();
                }
            }
        });
        tvTextFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens CameraActivity with the current page index, fileType and the replace flag.
                // onEventMsg handles EVENT_CROP_OR_REPLACE_PICTURE by placing the event's item at
                // the event's position.
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.SELECTED_PICTURE_POSITION, mViewPager.getCurrentItem());
                bundle.putInt("file_Type", fileType);
                bundle.putBoolean(Constant.CROP_PICTURE_REPLACE_STATE, true);
                StartActivityUtil.startActivity(PhotoCropActivity.this, CameraActivity.class, bundle);
            }
        });
        // Keeps currentPosition, mCurrentFragment and the page label in step with the pager,
        // whether paging comes from a swipe or from the arrow buttons.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
                // mCurrentFragment changes only when the new page's fragment is already visible.
                // Otherwise the previous reference is kept.
                if (fragmentList.get(position) != null && fragmentList.get(position).isVisible()) {
                    mCurrentFragment = (PhotoCropFragment) fragmentList.get(position);
                }
                // position is 0-based, so adding defaultPosition (1) gives the label. For example,
                // position 0 shows "1".
                setPageNumState(defaultPosition + position);
            }
        });
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At index 0 the tap is ignored. Otherwise the index moves down by one and
                // setCurrentItem fires onPageSelected, which sets the label again.
                if (currentPosition <= 0) {
                    currentPosition = 0;
                    return;
                }
                currentPosition--;
                setPageNumState(currentPosition);
                mViewPager.setCurrentItem(currentPosition);
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the last index. For 3 entries, currentPosition never goes past 2.
                if (currentPosition >= fileItemTableModelList.size() - 1) {
                    currentPosition = fileItemTableModelList.size() - 1;
                    return;
                }
                currentPosition++;
                mViewPager.setCurrentItem(currentPosition);
            }
        });
        // Marks the tap so that a save which has to wait for preparation can be replayed later.
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClickSave = true;
                onSaveCropImg();
            }
        });
    }

    /**
     * isFromLanguage tells the dialog which side is being picked. Its callback overwrites both
     * language fields and both labels.
     */
    private void setLanguageText(boolean isFromLanguage) {
        //弹出语言切换提示
        SelectLanguageDialog languageDialog = new SelectLanguageDialog(this, fromLanguage,
                toLanguage, isFromLanguage, 1, new SelectLanguageDialog.onClickLanguageTextListener() {
            @Override
            public void onItemClickText(String mCurrentLanguage, String toCurrentLanguage) {
                fromLanguage = mCurrentLanguage;
                toLanguage = toCurrentLanguage;
                tvFromLanguage.setText(fromLanguage);
                tvToLanguage.setText(toLanguage);
            }
        });
        languageDialog.show();
    }


    /**
     * 裁剪图并保存
     */
    private void onSaveCropImg() {
        // Edited entries are counted before the readiness check, so when dealImageOriginalView
        // replays this method the count matches the current flags.
        getCropCountNum = 0;
        for (int i = 0; i < fileItemTableModelList.size(); i++) {
            if (fileItemTableModelList.get(i).isEdit()) {
                getCropCountNum++;
            }
        }
        // While preparation is still running, only a loading dialog is shown.
        // dealImageOriginalView calls this method again once it is done, because isClickSave is
        // set.
        if (!cropSaveSuccess){
            LoadingDialogUtil.showLoadingDialog(mContext, "");
            return;
        }
        // Closes any loading dialog left by an earlier call that returned early.
        LoadingDialogUtil.closeLoadingDialog();
        if (getCropCountNum > 0) {
            // The progress dialog is set up again only if it is not already showing. For example,
            // 2 edited pages out of 5 give a bar from 0 to 2.
            if (proDialog != null && !proDialog.isShowing()) {
                proDialog.setTitle(getResources().getString(R.string.str_loading));
                proDialog.setProgress(0);
                proDialog.setMax(getCropCountNum);
                proDialog.show();
            }
            new GetCropImgTask().execute();
        } else {
            // With no edited pages there is nothing to crop again, so the method moves straight to
            // the next step.
            goToPhotoEditActivity();
        }
    }

    /**
     * 操作完成去编辑页
     */
    private void goToPhotoEditActivity() {
        // The modes are checked in order: replace, then add, then crop. Only a fresh capture with
        // none of these flags goes on to a request or a result screen.
        EventEditBean bean = new EventEditBean();
        bean.setPosition(selectPosition);
        if (replaceState) {
            // Replace mode sends only the first entry, which matches setPageNumState showing a
            // total of one page in this mode.
            bean.setFileItemTableModel(fileItemTableModelList.get(0));
            EvenBusUtil.instance().postEventMesage(Constant.EVENT_CROP_OR_REPLACE_PICTURE, bean);
            // isFinish is set before finish(), so the exit confirmation is skipped.
            isFinish = true;
            finish();
        } else if (addPictureState) {
            bean.setFileItemTableModelList(fileItemTableModelList);
            EvenBusUtil.instance().postEventMesage(Constant.EVENT_ADD_PICTURE, bean);
            isFinish = true;
            finish();
        } else if (cropState) {
            bean.setFileItemTableModelList(fileItemTableModelList);
            EvenBusUtil.instance().postEventMesage(Constant.EVENT_CROP_PICTURE, bean);
            isFinish = true;
            finish();
        } else {
            // fileTypes 2, 4, 6 and 7 first pass isVipIntercept. When it intercepts, dealVipLogin
            // runs instead, and onVip, when called, starts the same request for that type.
            if (fileType == 2) {
                if (!isVipIntercept()) {
                    getTextOcrRequest();
                } else {
                    dealVipLogin(this, true);
                }
            } else if (fileType == 4) {
                if (!isVipIntercept()) {
                    getExcelRequest();
                } else {
                    dealVipLogin(this, true);
                }
            } else if (fileType == 6) {
                if (!isVipIntercept()) {
                    // Translation first asks for the language pair, with "自动检测" and "中文" as
                    // defaults. Confirming stores the pair and then sends the request.
                    CommonDialogUtil.getInstance().onShowChooseLanguagePopup(this, "自动检测", "中文"
                            , false, new LanguageSelectorPopup.OnLanguageSelectorListener() {
                                @Override
                                public void onConfirm(String textLeftTitle, String textRightTitle) {
                                    fromLanguage = textLeftTitle;
                                    toLanguage = textRightTitle;
                                    getTextTranslateRequest();
                                }
                            });
                } else {
                    dealVipLogin(this, true);
                }
            } else if (fileType == 7) {
                if (!isVipIntercept()) {
                    getTestPaperRequest();
                } else {
                    dealVipLogin(this, true);
                }

            } else {
                // Any other fileType skips the network step and opens its screen directly.
                startPhotoEditActivity();
            }
        }
    }

    /**
     * 启动编辑界面
     */
    public void startPhotoEditActivity() {
        // Wraps the list, fileType and fileChildType in a GeneralTableModel under
        // "filePictureList", opens the screen chosen by fileType, and then closes this activity
        // without confirmation.
        Bundle bundle = new Bundle();
        GeneralTableModel generalTableModel = new GeneralTableModel();
        generalTableModel.setFileType(fileType);
        generalTableModel.setFileChildType(fileChildType);
        generalTableModel.setFileItemTableModelList(fileItemTableModelList);
        bundle.putSerializable("filePictureList", generalTableModel);
        // Only fileType 2 also posts EVENT_GO_BACK_MAIN, right after starting TextExtractActivity.
        if (fileType==2){
            StartActivityUtil.startActivity(this, TextExtractActivity.class, bundle);
            EvenBusUtil.instance().postEventMesage(Constant.EVENT_GO_BACK_MAIN);
        }else if (fileType==4){
            StartActivityUtil.startActivity(this, PhotoExcelDetailActivity.class, bundle);
        }else if (fileType==6){
            StartActivityUtil.startActivity(this, PhotoTranslateActivity.class, bundle);
        }else if (fileType==3){
            StartActivityUtil.startActivity(this, CertificatesDetailActivity.class, bundle);
        }else if (fileType==7){
            StartActivityUtil.startActivity(this, TestPaperActivity.class, bundle);
        }else {
            StartActivityUtil.startActivity(this,PhotoEditActivity.class,bundle);
        }
        // Closes the progress dialog if GetCropImgTask or preparation left it showing.
        if (proDialog!=null&&proDialog.isShowing()){
            proDialog.dismiss();
        }
        isFinish = true;
        finish();
    }

    @Override
    public void onVip() {
        super.onVip();
        if (fileType == 2) {
            getTextOcrRequest();
        } else if (fileType == 4) {
            getExcelRequest();
        } else if (fileType == 6) {
            // Unlike the first attempt, the popup opens with the current language fields and true
            // as its flag.
            CommonDialogUtil.getInstance().onShowChooseLanguagePopup(this, fromLanguage, toLanguage
                    , true, new LanguageSelectorPopup.OnLanguageSelectorListener() {
                        @Override
                        public void onConfirm(String textLeftTitle, String textRightTitle) {
                            fromLanguage = textLeftTitle;
                            toLanguage = textRightTitle;
                            getTextTranslateRequest();
                        }
                    });
        } else if (fileType == 7) {
            getTestPaperRequest();
        }
    }

    /**
     * 为fileItemTableModelList创建裁剪Fragment并添加到viewPage2
     */
    private void setCropImageView() {
        // Rebuilds every page from the current list. It is called after preparation and again
        // after a replacement comes in through onEventMsg.
        if (fileItemTableModelList!=null&&fileItemTableModelList.size()>0){
            // The old fragments are cleared first, so rebuilding does not create duplicate pages.
            fragmentList.clear();
            for (int i = 0; i < fileItemTableModelList.size(); i++) {
                fragment= PhotoCropFragment.newInstance(fileItemTableModelList.get(i),i);
                fragmentList.add((PhotoCropFragment)fragment);
            }
            // Setting an adapter while the activity is finishing is avoided, because a worker may
            // complete after the user has left.
            if (fragmentList!=null&&fragmentList.size()>0&&!isFinishing()){
                mAdapter=new ViewPageAdapter(this.getSupportFragmentManager(),getLifecycle(),fragmentList);
                mViewPager.setAdapter(mAdapter);
                // Setting the offscreen limit to the page count keeps every fragment alive, so
                // crops already made on one page survive paging to another. It is applied 300 ms
                // later on the pager's queue.
                mViewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mViewPager != null && fragmentList.size() > 0) {
                            mViewPager.setOffscreenPageLimit(fragmentList.size());
                        }
                    }
                }, 300);
                // Crop mode opens at the chosen page without animation, and every other mode opens
                // at the first page.
                if (cropState){
                    mViewPager.setCurrentItem(selectPosition, false);
                }else {
                    mViewPager.setCurrentItem(0, false);
                }
                // mCurrentFragment is set directly from the list here, so the buttons work before
                // any onPageSelected visibility check passes.
                mCurrentFragment= (PhotoCropFragment) fragmentList.get(mViewPager.getCurrentItem());
                llPageNumLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Crops every edited entry again on a background thread. The steps for each entry are: reload
     * its saved original, copy it into a new folder, warp it with the stored points into the
     * result slot, then clear the edit flag.
     */
    class GetCropImgTask extends AsyncTask<Void, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(Void... voids) {
            count = 0;
            for (int i = 0; i < fileItemTableModelList.size(); i++) {
                FileItemTableModel bean = fileItemTableModelList.get(i);
                // Only pages the user edited are redone, and only they advance the progress count.
                if (bean == null || !bean.isEdit()) continue;
                count++;
                publishProgress(count, getCropCountNum);
                // The original is read from the item's current folder in the getFileName(-1) slot,
                // which the preparation step wrote.
                Bitmap bitmap = BitmapFactory.decodeFile(FileCommonUtils.getAbsolutePath(bean)
                        + FileCommonUtils.getFileName(-1));
                // A new folder is created for each edited entry and becomes its result path. This
                // separates the new files from the previous crop.
                String fileName = FileCommonUtils.createImagePathGetFileName(true);
                FileCommonUtils.saveBitmapToGallery(true, fileName, FileCommonUtils.getFileName(-1), bitmap);
                ExtensionFieldBean extensionFieldBean = bean.getExtensionFieldBean();
                // Without a stored point string, only the original is copied, and no result image
                // is written into the new folder.
                if (extensionFieldBean != null && !TextUtils.isEmpty(extensionFieldBean.getPointStr())) {
                    Bitmap newBitmp = ImageNativeUtils.nativeGetPTimg(bitmap, setStringToLongArrayList(extensionFieldBean.getPointStr()), 0);
                    if (newBitmp != null) {
                        FileCommonUtils.saveBitmapToGallery(true, fileName, FileCommonUtils.getFileName(0), newBitmp);
                    }
                }
                // Clearing the edit flag means a later save will not process this entry again.
                bean.setEdit(false);
                bean.setResultPath(fileName);
            }
            // Always returns true, so onPostExecute always moves on to goToPhotoEditActivity.
            return true;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // values[0] is the running count. The second value, getCropCountNum, is not read here
            // because the dialog's max already holds it.
            proDialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            proDialog.dismiss();
            if (aBoolean) {
                goToPhotoEditActivity();
            }
        }
    }


    /**
     * Shows a progress dialog sized to the number of entries and sends every entry for text
     * recognition. On success it saves the document, then opens TextExtractActivity and closes
     * CameraActivity.
     */
    private void getTextOcrRequest() {
        loadGifNewDialog = new LoadGifNewDialog(this, fileType, 0, fileItemTableModelList.size());
        loadGifNewDialog.show(getSupportFragmentManager(), "");
        // Progress from the listener is applied to the dialog through runOnUiThread.
        new GetOkHttpRequestUtil().getMultipleTextOcr(this, okHttpApi, fileItemTableModelList, new OnResultListener() {
            @Override
            public void onProgress(int progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadGifNewDialog.setProgress(progress, fileItemTableModelList.size());
                    }
                });
            }

            @Override
            public void onSuccess(Object object) {
                if (loadGifNewDialog != null) {
                    loadGifNewDialog.dismiss();
                }
                if (object != null) {
                    // The listener's result list replaces the activity's list. Everything that
                    // follows, and any later use of the field, works on the returned entries.
                    fileItemTableModelList = (List<FileItemTableModel>) object;
                    if (fileItemTableModelList != null && fileItemTableModelList.size() > 0) {
                        GeneralTableModel generalTableModel = new GeneralTableModel();
                        generalTableModel.setFileType(fileType);
                        generalTableModel.setFileItemTableModelList(fileItemTableModelList);
                        // After the save succeeds, CameraActivity is closed and the saved model is
                        // passed on. isFinish is set so leaving this screen asks for no
                        // confirmation.
                        new SaveFileCommonUtils(PhotoCropActivity.this, generalTableModel, false, new SaveFileCommonUtils.onSaveFileListen() {
                            @Override
                            public void onSaveFileSuccess(Object object) {
                                GeneralTableModel generalTableModel = (GeneralTableModel) object;
                                if (generalTableModel != null) {
                                    AppManager.getAppManager().finishActivity(CameraActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("filePictureList", generalTableModel);
                                    StartActivityUtil.startActivity(PhotoCropActivity.this, TextExtractActivity.class, bundle);
                                    isFinish = true;
                                    finish();
                                }
                            }
                        });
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
     * Shared by the OCR request and the Excel request. Each request creates a new instance before
     * sending.
     */
    LoadGifNewDialog loadGifNewDialog;

    /**
     * Excel识别请求
     */
    private void getExcelRequest() {
        // Only the first entry is sent. The dialog is still created with the total entry count.
        loadGifNewDialog = new LoadGifNewDialog(this, 3, 0, fileItemTableModelList.size());
        loadGifNewDialog.show(getSupportFragmentManager(), "");
        // The chained getExcelOcrRequest call sends the first entry. The listener's onProgress
        // updates the dialog through runOnUiThread.
        new GetOkHttpRequestUtil(this, okHttpApi, new OnResultListener() {
            @Override
            public void onProgress(int progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadGifNewDialog.setProgress(progress, fileItemTableModelList.size());
                    }
                });
            }

            @Override
            public void onSuccess(Object object) {
                if (loadGifNewDialog != null) {
                    loadGifNewDialog.dismiss();
                }
                // The result's html goes into the first entry's original string and its file path
                // into the target string, but only when that entry has extension fields.
                FileOCRExcelResultBean fileOCRExcelResultBean = (FileOCRExcelResultBean) object;
                if (fileOCRExcelResultBean != null && fileItemTableModelList != null && fileItemTableModelList.size() > 0 && fileItemTableModelList.get(0) != null) {
                    FileItemTableModel fileItemTableModel = fileItemTableModelList.get(0);
                    if (fileItemTableModel.getExtensionFieldBean() != null) {
                        fileItemTableModel.getExtensionFieldBean().setOriginalStr(fileOCRExcelResultBean.getHtml());
                        fileItemTableModel.getExtensionFieldBean().setTargetStr(fileOCRExcelResultBean.getFilepath());
                    }
                    GeneralTableModel generalTableModel = new GeneralTableModel();
                    generalTableModel.setFileType(fileType);
                    generalTableModel.setFileItemTableModelList(fileItemTableModelList);
                    new SaveFileCommonUtils(PhotoCropActivity.this, generalTableModel, false, new SaveFileCommonUtils.onSaveFileListen() {
                        @Override
                        public void onSaveFileSuccess(Object object) {
                            GeneralTableModel generalTableModel = (GeneralTableModel) object;
                            if (generalTableModel != null) {
                                AppManager.getAppManager().finishActivity(CameraActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("filePictureList", generalTableModel);
                                StartActivityUtil.startActivity(PhotoCropActivity.this, PhotoExcelDetailActivity.class, bundle);
                                isFinish = true;
                                finish();
                            }
                        }
                    });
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
        }).getExcelOcrRequest(fileItemTableModelList.get(0));
    }

    /**
     * Sends the first entry for image translation and turns the returned blocks into a text file
     * and a JSON file. It then saves the document and opens the translation result screen.
     */
    private void getTextTranslateRequest() {
        // Path of the first entry's result image in the getFileName(0) slot. It is shown in the
        // scan animation and passed to the request.
        String absoluteDirPath = FileCommonUtils.getAbsolutePath(fileItemTableModelList.get(0)) + FileCommonUtils.getFileName(0);

        scanImageAnimationDialog = new ScanAnimationDialog(PhotoCropActivity.this, absoluteDirPath, fileType, true);
        scanImageAnimationDialog.show();

        new GetOkHttpRequestUtil(this, okHttpApi, new OnResultListener() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(Object object) {
                if (object == null) return;
                ImgTranslateBean imgResponseBean = (ImgTranslateBean) object;
                if (imgResponseBean != null && imgResponseBean.getContent().size() > 0) {
                    FileItemTableModel bean = fileItemTableModelList.get(0);
                    StringBuffer builder = new StringBuffer();
                    for (int i = 0; i < imgResponseBean.getContent().size(); i++) {
                        if (!TextUtils.isEmpty(imgResponseBean.getContent().get(i).getDst())) {
                            builder.append("　" + imgResponseBean.getContent().get(i).getDst() + "\n");
                        }
                    }

                    for (int i = 0; i < imgResponseBean.getContent().size(); i++) {
                        ReadReportBean.WordsResultDTO wordsResultDTO = new ReadReportBean.WordsResultDTO();
                        String[] strRectList;
                        if (!TextUtils.isEmpty(imgResponseBean.getContent().get(i).getRect())) {
                            // The rectangle string is split on whitespace into left, top, width
                            // and height. For example, "10 20 300 40" gives left 10, top 20, width
                            // 300 and height 40.
                            strRectList = imgResponseBean.getContent().get(i).getRect().split("\\s+");
                            for (int i1 = 0; i1 < strRectList.length; i1++) {
                                ReadReportBean.WordsResultDTO.LocationDTO location = new ReadReportBean.WordsResultDTO.LocationDTO();
                                location.setLeft(Integer.parseInt(strRectList[0]));
                                location.setTop(Integer.parseInt(strRectList[1]));
                                location.setWidth(Integer.parseInt(strRectList[2]));
                                location.setHeight(Integer.parseInt(strRectList[3]));
                                wordsResultDTO.setLocation(location);
                            }
                        }
                        wordsResultDTO.setWords(imgResponseBean.getContent().get(i).getDst());
                        wordsResultDTO.setOriginalText(imgResponseBean.getContent().get(i).getSrc());
                        originalStrTextList.add(wordsResultDTO);
                    }

                    // The JSON file sits in the first entry's result folder as root file path +
                    // result path + "1.json".
                    String originalJson = FileCommonUtils.getRootFilePath() + bean.getResultPath() + "1.json";
                    FileCommonUtils.saveDataToFile(originalJson, JsonUtil.toJson(originalStrTextList));
                    // The translated text is written as a txt file named after the result path.
                    // The returned path is saved in the extension fields.
                    String saveTxtPath = TextToTxtUtil.writeTextFile(builder.toString(), bean.getResultPath());

                    ExtensionFieldBean extensionFieldBean = bean.getExtensionFieldBean();
                    extensionFieldBean.setTxtString(saveTxtPath);
                    extensionFieldBean.setOriginalStr(originalJson);
                    extensionFieldBean.setOriginalLanguage(fromLanguage);
                    extensionFieldBean.setTargetLanguage(toLanguage);
                    // The extension fields are serialized into the entry's ext string, so the
                    // saved record carries the language pair and both file paths.
                    bean.setExt(JsonUtil.toJson(extensionFieldBean));

                    GeneralTableModel generalTableModel = new GeneralTableModel();
                    generalTableModel.setFileType(fileType);
                    generalTableModel.setFileItemTableModelList(fileItemTableModelList);
                    new SaveFileCommonUtils(PhotoCropActivity.this, generalTableModel, false, new SaveFileCommonUtils.onSaveFileListen() {
                        @Override
                        public void onSaveFileSuccess(Object object) {
                            // In this flow the save callback returns a boolean, unlike the OCR and
                            // Excel flows, which cast it to GeneralTableModel.
                            boolean isSaveSuccess = (boolean) object;
                            if (isSaveSuccess) {
                                AppManager.getAppManager().finishActivity(CameraActivity.class);
                                scanImageAnimationDialog.dismiss();
                                startPhotoEditActivity();
                            }
                        }
                    });
                }
            }

            @Override
            public void onException() {
                scanImageAnimationDialog.dismiss();
                ToastUtil.toast(getResources().getString(R.string.str_text_ocr_fail));
            }

            @Override
            public void onFail() {
                scanImageAnimationDialog.dismiss();
                ToastUtil.toast(getResources().getString(R.string.str_text_ocr_fail));
            }
        }).getTranslateImgCompress(fileItemTableModelList.get(0), absoluteDirPath, fromLanguage, toLanguage);
    }


    /**
     * Posted to the pager so that it runs after layout, when the page-number bar has a measured
     * height.
     */
    private void setTopView() {
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                int paddingBottom = DisplayUtil.getViewHeight(llPageNumLayout);
                // The cast requires the pager's parent to use FrameLayout params. The bottom
                // margin equals the bar's height, so the pages end above the bar.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mViewPager.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, paddingBottom);
                mViewPager.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Sets the four bottom button labels and icons, then picks the finish label from fileType.
     */
    private void setBottomView() {
        tvTextOne.setText("自动");
        UiUtils.setTopImg(this, tvTextOne, R.mipmap.ic_crop_automatic);
        tvTextTwo.setText("全部");
        UiUtils.setTopImg(this, tvTextTwo, R.mipmap.ic_crop_all);
        tvTextThree.setText("旋转");
        UiUtils.setTopImg(this, tvTextThree, R.mipmap.ic_crop_rotate);
        tvTextFour.setText(getResources().getString(R.string.str_edit_replace));
        UiUtils.setTopImg(this, tvTextFour, R.mipmap.ic_edit_replace);
        tvTextFour.setVisibility(View.VISIBLE);

        // fileTypes not listed here keep the finish button's label from the layout.
        if (fileType == 1 || fileType == 5
                || fileType == 3) {
            tvFinish.setText(getResources().getString(R.string.str_sure));
        } else if (fileType == 2 || fileType == 4) {
            tvFinish.setText(getResources().getString(R.string.str_distinguish));
            // The rotate button is made visible only for fileTypes 2 and 4. Other types keep the
            // visibility set in the layout.
            tvTextThree.setVisibility(View.VISIBLE);
        } else if (fileType == 6) {
            tvFinish.setText(getResources().getString(R.string.str_extract_translate));
        } else if (fileType == 7) {
            tvFinish.setText(getResources().getString(R.string.str_test_paper_text));
        }
    }

    /**
     * pageNum is 1-based. The label is filled from R.string.str_page_num with the page and the
     * total, and each arrow icon shows whether that direction is available.
     */
    private void setPageNumState(int pageNum) {
        // In replace mode the bar is hidden and the total is always 1.
        if (replaceState) {
            llPageNumLayout.setVisibility(View.GONE);
            tvNum.setText(String.format(getResources().getString(R.string.str_page_num), pageNum, 1));
            ivLeft.setImageResource(R.mipmap.ic_left_num_unselect);
            ivRight.setImageResource(R.mipmap.ic_right_num_unselect);
        } else {
            // For 4 entries: page 1 shows only the right arrow as active, pages 2 and 3 show both,
            // and page 4 shows only the left. With a single entry the bar is hidden.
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
    }

    /**
     * Runs on the main thread and handles replacement results by updating the list and preparing
     * every image again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(EventMessage eventMessage) {
        // A replace-mode instance posts this same event from goToPhotoEditActivity, so it ignores
        // the event.
        if (eventMessage.getAction().equals(Constant.EVENT_CROP_OR_REPLACE_PICTURE) && eventMessage.getData() != null && !replaceState) {
            EventEditBean bean = (EventEditBean) eventMessage.getData();
            if (bean != null) {
                // The event's position must be a valid index into the list. selectPosition becomes
                // -1, so initData takes the full preparation path and rebuilds every page.
                fileItemTableModelList.set(bean.getPosition(), bean.getFileItemTableModel());
                selectPosition = -1;
                initData();
            }
        }
    }

    /**
     * Parses the comma-separated point string into a fixed array of 8. Fewer values leave the rest
     * at zero. More than eight values, or any token that is not a number, throws.
     */
    private long[] setStringToLongArrayList(String stringPoint) {
        long[] outPoints = new long[8];
        String[] pointAray = stringPoint.split(",");
        for (int i = 0; i < pointAray.length; i++) {
            outPoints[i] = Long.parseLong(pointAray[i]);
        }
        return outPoints;
    }


    /**
     * Set to true before every finish() the code makes itself, so only a user exit can trigger the
     * confirmation.
     */
    boolean isFinish = false;

    @Override
    public void finish() {
        // Asks for confirmation only when leaving by user action while selectPosition is 0.
        // Confirming sets isFinish and calls finish() again, which then reaches super.finish().
        if (!isFinish && selectPosition == 0) {
            CommonDialog commonDialog = new CommonDialog(PhotoCropActivity.this,
                    getResources().getString(R.string.str_finish_page_title), new CommonDialog.OnCloseListener() {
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

    /**
     * The scan animation shows the current page's result image. The request itself is sent for the
     * first entry.
     */
    private void getTestPaperRequest() {
        String absolutePath = FileCommonUtils.getAbsolutePath(fileItemTableModelList.get(mViewPager.getCurrentItem())) + FileCommonUtils.getFileName(0);
        scanImageAnimationDialog = new ScanAnimationDialog(this, absolutePath, fileType, true);
        scanImageAnimationDialog.show();
        // The listener's onProgress dismisses the scan animation at the first progress report.
        new GetOkHttpRequestUtil(this, okHttpApi, new OnResultListener() {
            @Override
            public void onProgress(int progress) {
                scanImageAnimationDialog.dismiss();
            }

            @Override
            public void onSuccess(Object object) {
                scanImageAnimationDialog.dismiss();
                // A non-empty file path is decoded and saved into the first entry's folder under
                // the getFileName(2) slot, and then the test-paper screen opens. An empty path
                // leaves this screen where it is.
                String filePath = (String) object;
                if (!TextUtils.isEmpty(filePath)) {
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                    FileCommonUtils.saveBitmapToGallery(FileCommonUtils.getAbsolutePath(fileItemTableModelList.get(0)) + FileCommonUtils.getFileName(2), bitmap);
                    startPhotoEditActivity();
                }
            }

            @Override
            public void onException() {
                scanImageAnimationDialog.dismiss();
                // The failure toasts are posted through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toast(getResources().getString(R.string.str_no_data));
                    }
                });
            }

            @Override
            public void onFail() {
                scanImageAnimationDialog.dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toast(getResources().getString(R.string.str_no_data));
                    }
                });
            }
        }).getTestPaperRequest(fileItemTableModelList.get(0));
    }
}
