/*
 * Camera screen that gathers images into fileItemTableModelList and hands them to
 * PhotoCropActivity, or back to the edit screen as a replacement. Images come from three sources:
 * CameraView shots (onPictureTaken decodes and rotates the image, then onSavePhoto writes it on
 * MyExecutor and appends it on the UI thread), the gallery picker (request 888, onActivityResult)
 * and the newest-photo popup (onClick). fileType and fileChildType choose the capture counts,
 * guide overlays, masks and default filter. defaultNum is the cap on the list and maxSelectedNum
 * is how many more images the current action may add. When selectPosition is not -1 the screen was
 * opened from the edit screen to add pictures or replace one, and it closes after handing its
 * images over.
 */
package com.jk.translation.excellent.activity;

import android.animation.Animator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jk.camera.BitmapUtils;
import com.jk.camera.CameraView;
import com.jk.camera.GetImgUtils;
import com.jk.camera.MyExecutor;
import com.jk.camera.NewestPhotoPopupwindow;
import com.jk.camera.Utils;
import com.jk.fufeicommon.utils.FufeiCommonDataUtil;
import com.jk.imageSlected.ImagineBean;
import com.jk.imageSlected.SelectedPictureActivity;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.bean.EventEditBean;
import com.jk.translation.excellent.utils.FileManageUtil;
import com.jk.translation.excellent.utils.StatisticsUtils;
import com.jk.translation.excellent.view.CertificatesView;
import com.braredor.BaseCommonApplication;
import com.braredor.common.Constant;
import com.braredor.common.base.BaseActivity;
import com.braredor.common.dialog.CommonDialog;
import com.braredor.common.event.EvenBusUtil;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.http.Cb_NetApi;
import com.braredor.common.http.bean.BaseBean;
import com.braredor.common.http.bean.UpLoadFileBean;
import com.braredor.common.http.util.NetWorkListener;
import com.braredor.common.utils.AppKitUtil;
import com.braredor.common.utils.BitmapUtil;
import com.braredor.common.utils.DisplayUtil;
import com.braredor.common.utils.MD5ToolsUtil;
import com.braredor.common.utils.SpUtil;
import com.braredor.common.utils.StartActivityUtil;
import com.braredor.common.utils.ToastUtil;
import com.braredor.common.utils.UiUtils;
import com.braredor.common.view.CertificatesTypeFrameView;
import com.braredor.common.view.CustomTextView;
import com.braredor.common.weight.FileTypeManager;
import com.braredor.common.weight.manager.OnMigrateAndUpGradleDataManager;
import com.braredor.common.weight.model.FileItemTableModel;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class CameraActivity extends BaseActivity implements CertificatesView.ClickListener, NewestPhotoPopupwindow.NewestPhotoClickListener {

    private static String TAG = "CameraActivity";
    @BindView(R.id.ll_single_or_multiple_layout)
    LinearLayout llSingleOrMultipleLayout;
    @BindView(R.id.ll_file_type_layout)
    LinearLayout llFileTypeLayout;
    /**
     * True means the flash is off: setLampState then calls setFlash(0) and shows the "close"
     * label. The value is saved under "isFlashClose" and read back in initView.
     */
    boolean lampFlag = true;
    @BindView(R.id.tv_single_model)
    TextView tvSingleModel;
    @BindView(R.id.tv_multiple_model)
    TextView tvMultipleModel;
    @BindView(R.id.camera_text_tips)
    TextView cameraTextTips;
    @BindView(R.id.tv_picture)
    TextView tvPicture;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.iv_multiple_animation)
    ImageView ivMultipleAnimation;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.certificatesView)
    CertificatesView certificatesView;
    @BindView(R.id.camera_view)
    CameraView cameraView;
    @BindView(R.id.tv_finish)
    CustomTextView tvFinish;
    @BindView(R.id.certificates_type_layout)
    CertificatesTypeFrameView certificatesTypeLayout;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_crop_text)
    TextView tvCropText;
    @BindView(R.id.lottieView)
    LottieAnimationView lottieView;
    @BindView(R.id.tv_file_type_text)
    TextView tvFileTypeText;
    //业务类型
    int fileType;
    //文件类型
    int fileChildType;
    /**
     * selectPosition stays -1 for a normal capture; any other value is the edit-screen position
     * the new images belong to. defaultNum is the maximum size of fileItemTableModelList, checked
     * before every gallery or camera action.
     */
    int selectPosition = -1, screenWidth = 0, defaultNum;
    //是否单张拍照
    boolean shotFlag;
    //相机拍照的图片
    Bitmap mBitmap;
    Animation imgAnimation;
    /**
     * Incremented for each saved shot and added to the timestamp in the folder name, so shots
     * saved in the same millisecond still get different names.
     */
    int index = 0;
    /**
     * Counts model-load attempts made by checkLoadModel; once it reaches 3, a failure toast is
     * shown instead of another attempt.
     */
    int initCameraFailNum;
    /**
     * Remaining images allowed for the current action. It is sent to the gallery as
     * "maxSelectedCount". A value of 1 makes onSavePhoto go straight to cropping, and any value
     * above 1 plays the thumbnail animation after a shot.
     */
    int maxSelectedNum;
    /**
     * Images collected since the last hand-off. gotoCropActivity clears the list, and finish()
     * only asks for confirmation while it is non-empty.
     */
    List<FileItemTableModel> fileItemTableModelList = new ArrayList<>();
    List<String> selectPictureList;
    int selectCountNum = 0;
    /**
     * Number of images added while addPictureState is set; it is passed on as ADD_PICTURE_COUNT so
     * the edit screen knows how many arrived.
     */
    int addPictureCount = 0;
    boolean addPictureState;
    /**
     * Count of pictures the edit screen already holds, used to shrink the add allowance below the
     * cap of 30.
     */
    int addPictureSize;
    ProgressDialog proDialog;
    NewestPhotoPopupwindow newestPhotoPopupwindow;
    boolean cropReplaceState;//裁剪界面返回到相机界面，然后在相机界面执行替换操作
    /**
     * True after the gallery button and false after the shutter. In single mode setShotView forces
     * maxSelectedNum to 1 only for camera shots, so the gallery can still pick several.
     */
    boolean isPicture = true;
    /**
     * 调用系统相册之前调用相机关闭的方法，为了防止在选择图片的时候，没有选择图片就退出了，方便退出页面
     */
    boolean isCameraClose = false;
    /**
     * Set before a deliberate close so that finish() skips the discard-confirmation dialog.
     */
    boolean isFinish = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Fills fileType and fileChildType from the Intent extras. The lines below then read the
        // same values again, first from the extra and then from the bundle.
        ARouter.getInstance().inject(this);
        screenWidth = DisplayUtil.getScreenWidth(this);
        fileType = getIntent().getIntExtra("file_Type", 0);
        // Type 6 records a statistics event and limits capture to exactly one image.
        if (fileType == 6) {
            StatisticsUtils.getInstance(mContext).onClickStatistics("99002");
            maxSelectedNum = 1;
            defaultNum = 1;
        }
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // When there is no "bundle" extra the method returns here, so the flash and shot-mode
        // preferences, the guide listener and the newest-photo popup are not set up.
        if (bundle == null) {
            return;
        }
        fileType = bundle.getInt("file_Type");
        fileChildType = bundle.getInt("fileType_child");
        maxSelectedNum = bundle.getInt("maxSelectPictureNum");
        defaultNum = maxSelectedNum;
        //表示是相册编辑界面裁剪的时候过来的
        selectPosition = bundle.getInt(Constant.SELECTED_PICTURE_POSITION, -1);
        addPictureState = bundle.getBoolean(Constant.ADD_PICTURE_STATE, false);
        addPictureSize = bundle.getInt(Constant.ADD_PICTURE_SIZE, -1);
        cropReplaceState = bundle.getBoolean(Constant.CROP_PICTURE_REPLACE_STATE, false);
        // In edit mode the cap depends on the action. Adding keeps a total of 30: with 5 existing
        // pictures, maxSelectedNum = 30 - 5 = 25. Replacing allows exactly one image.
        if (selectPosition != -1) {
            if (addPictureState) {
                maxSelectedNum = 30 - addPictureSize;
                defaultNum = 30;
            } else {
                maxSelectedNum = 1;
                defaultNum = 1;
            }
        }
        // Restores the flash and single/multiple choices that setLampState and setShotView saved
        // earlier.
        lampFlag = SpUtil.getBooleanNormalTrue(this, "isFlashClose");
        shotFlag = SpUtil.getBooleanNormalTrue(this, "select_single_or_more_flag");
        certificatesView.setClickListener(this);
        int width = DisplayUtil.getScreenWidth(this);
        // The popup is given one sixth of the screen width, for example 180 px on a 1080 px wide
        // screen.
        newestPhotoPopupwindow = new NewestPhotoPopupwindow(this, width / 6);
        newestPhotoPopupwindow.setOnNewestPhotoClickListener(this);
        // The popup is shown after 100 ms, anchored to tvPicture. It is skipped if the activity is
        // already finishing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    if (null != newestPhotoPopupwindow) {
                        newestPhotoPopupwindow.show(tvPicture);
                    }
                }
            }
        }, 100);
        OnMigrateAndUpGradleDataManager.getInstance().start(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Views may not be bound yet; when cameraView is null the camera is not restarted.
        if (cameraView == null) {
            return;
        }
        // Restarts the preview that onPause stopped and reapplies the flash and auto-crop icons,
        // since either may have changed on the crop screen.
        cameraView.start();
        setLampState();
        setCropState();
        // For certificate capture (type 3) with nothing collected yet, onClickItem re-shows the
        // certificate frame and resets defaultNum and maxSelectedNum for fileChildType.
        if (fileType == 3 && fileItemTableModelList.size() == 0) {
            onClickItem(fileChildType);
        }
        //裁剪页面返回finish按钮隐藏
        tvFinish.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        FileCommonUtils.addIgnore(FileCommonUtils.rootFilePath);
        setTitleBarView();
        setSingleOrMultipleView();
        initCameraView();
        initFileTypeAnimation();
        setBottomView();
        // Only a normal capture applies the single/multiple rules; edit mode keeps the counts set
        // in initView.
        if (selectPosition == -1) {
            setShotView();
        }
        initMultipleAnimation();
    }

    @Override
    public void initListener() {
        tvLeftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each toggle also dismisses the first-use guide overlay.
                lampFlag = !lampFlag;
                setLampState();
                certificatesView.setVisibility(View.GONE);
            }
        });
        tvCropText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击进行自动裁剪
                FufeiCommonDataUtil.setIsAutoCrop(CameraActivity.this, !FufeiCommonDataUtil.isAutoCrop(CameraActivity.this));
                setCropState();
                certificatesView.setVisibility(View.GONE);
            }
        });
        // Moves the focus animation to the tapped point. The top-left margin is pulled back by one
        // twentieth of the screen width: on a 1080 px screen num is 54, so a tap at (500, 800)
        // gives margins (446, 746).
        cameraView.setClickPointListener(new CameraView.ClickPointListener() {
            @Override
            public void getPoint(float x, float y) {
                //动态修改LottieAnimation的位置
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) lottieView.getLayoutParams();
                int num = DisplayUtil.getScreenWidth(CameraActivity.this) / 20;
                layoutParams.setMargins((int) x - num, (int) y - num, 0, 0);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setVisibility(View.VISIBLE);
                lottieView.playAnimation();
            }
        });
        //点击预览位置后的动画，结束后隐藏
        lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                lottieView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        //点击拍照后显示在底部的动画
        imgAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                loadMultipleImage();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        //切换到单张模式（默认） 选择拍照的类型显示不同
        tvSingleModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching back to single mode drops any images collected in multiple mode.
                if (fileItemTableModelList != null && fileItemTableModelList.size() > 0) {
                    fileItemTableModelList.clear();
                    //当切换到单张拍照没有数据的时候隐藏完成按钮
                    tvFinish.setVisibility(View.GONE);
                }
                shotFlag = true;
                setShotView();
                certificatesView.setVisibility(View.GONE);
            }
        });
        //切换到多张模式 选择拍照的类型显示不同
        tvMultipleModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shotFlag = false;
                setShotView();
                certificatesView.setVisibility(View.GONE);
            }
        });
        //点击跳转到相册
        tvPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refuses when the list has already reached the cap, for example 2 images
                // collected with defaultNum 2.
                if (fileItemTableModelList.size() == defaultNum) {
                    ToastUtil.toast(getResources().getString(R.string.str_max_tips));
                    return;
                }
                // 选择单张的时候类型
                if (shotFlag && selectPosition == -1) {
                    //当是识别上传文件的时候，走文件类型的设置
                    if (fileType == 1) {
                        maxSelectedNum = 30;
                    } else if (fileType == 2) {
                        maxSelectedNum = 10;
                    }
                }
                certificatesView.setVisibility(View.GONE);
                // Keeps onPause from stopping the camera while the gallery is open;
                // onActivityResult sets it back to false.
                isCameraClose = true;
                isPicture = true;
                // setShotView and then setPictureNum recompute maxSelectedNum from the current
                // list before it is sent to the picker.
                setShotView();
                setPictureNum();
                Intent intent = new Intent(CameraActivity.this, SelectedPictureActivity.class);
                intent.putExtra("maxSelectedCount", maxSelectedNum);
                // Certificate capture (type 3) sends a forced count: 1 for child type 304 and 2
                // for the other child types. Other types send 0.
                int num = 0;
                if (fileType == 3) {
                    if (fileChildType == 304) {
                        num = 1;
                    } else {
                        num = 2;
                    }
                }
                intent.putExtra("forceSelectedCount", num);
                startActivityForResult(intent, 888);
            }
        });
        //点击相机拍照
        ivCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the camera is not open, the first tap only starts it and takes no picture.
                if (!cameraView.isCameraOpened()) {
                    cameraView.start();
                    return;
                }
                if (fileItemTableModelList.size() == defaultNum) {
                    ToastUtil.toast(getResources().getString(R.string.str_max_tips));
                    return;
                }
                // Marks the action as a camera shot, so setShotView limits single mode to one
                // image before the count is recomputed.
                isPicture = false;
                certificatesView.setVisibility(View.GONE);
                setShotView();
                setPictureNum();
                cameraView.takePicture();
            }
        });
        //点击完成按钮
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoCropActivity();
            }
        });
    }

    /**
     * 设置拍照的数量
     */
    private void setPictureNum() {
        //表示不是从裁剪编辑界面过来的正常操作
        if (selectPosition == -1) {
            // In normal mode with an empty list maxSelectedNum is left unchanged. Otherwise it is
            // the cap minus what is held, for example 30 - 4 = 26.
            if (fileItemTableModelList == null || fileItemTableModelList.size() <= 0) {
                return;
            }
            maxSelectedNum = defaultNum - fileItemTableModelList.size();
        } else {//裁剪编辑界面点击过来的拍照操作
            // When adding from the edit screen, existing pictures also count against the cap: 30 -
            // (5 + 3) = 22.
            if (addPictureState) {//添加图片操作
                //fileItemTableModelList拍照后的图片,addPictureSize选择文件后的数量
                maxSelectedNum = defaultNum - (addPictureSize + fileItemTableModelList.size());
            } else {
                //如果是替换图片的情况
                maxSelectedNum = 1;
            }
        }
    }

    private void setTitleBarView() {
        tvLeftText.setText(getResources().getString(R.string.str_cancel));
        tvLeftText.setTextColor(getResources().getColor(R.color.white));
        tvRightText.setText(getResources().getString(R.string.str_close));
        tvRightText.setTextColor(getResources().getColor(R.color.white));
        UiUtils.setLeftImg(this, tvRightText, R.mipmap.ic_camera_lamp_close);
        tvCropText.setText(getResources().getString(R.string.str_crop));
        tvCropText.setTextColor(getResources().getColor(R.color.white));
        UiUtils.setLeftImg(this, tvCropText, R.mipmap.ic_camera_crop_open);
    }

    private void setSingleOrMultipleView() {
        // Edit mode hides both bars; the file-type bar is made INVISIBLE rather than GONE, so it
        // still keeps its space in the layout.
        if (selectPosition != -1) {
            llFileTypeLayout.setVisibility(View.INVISIBLE);
            llSingleOrMultipleLayout.setVisibility(View.GONE);
        } else if (fileType == 1 || fileType == 2) {
            llSingleOrMultipleLayout.setVisibility(View.VISIBLE);
            llFileTypeLayout.setVisibility(View.GONE);
        } else {
            llSingleOrMultipleLayout.setVisibility(View.GONE);
            llFileTypeLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initCameraView() {
        //模型未加载的时候，优先加载
        checkLoadModel();
        cameraView.setActivity(this, this);
        cameraView.addCallback(new CameraView.Callback() {
            @Override
            public void onCameraOpened(CameraView cameraView) {
                super.onCameraOpened(cameraView);
            }

            @Override
            public void onCameraClosed(CameraView cameraView) {
                super.onCameraClosed(cameraView);
            }

            @Override
            public void onPictureTaken(CameraView cameraView, byte[] data) {
                super.onPictureTaken(cameraView, data);
                // The JPEG bytes are decoded and then rotated by the orientation that Utils reads
                // from the same bytes, so the saved bitmap is upright.
                Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
                int rotate = Utils.getNaturalOrientation(data);
                mBitmap = BitmapUtils.INSTANCE.rotateBitmapByDegree(bmp, rotate);
                // The final local keeps this shot's bitmap for the runnables even if a later shot
                // replaces mBitmap.
                final Bitmap shotBitmap = mBitmap;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The fly-in thumbnail is only shown when more than one image may be
                        // taken; a single shot goes straight to cropping from onSavePhoto.
                        if (maxSelectedNum > 1) {
                            ivMultipleAnimation.setVisibility(View.VISIBLE);
                            ivMultipleAnimation.setImageBitmap(shotBitmap);
                            ivMultipleAnimation.clearAnimation();
                            ivMultipleAnimation.startAnimation(imgAnimation);
                        }
                    }
                });
                //拍照后重新开始预览
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The preview is restarted on the UI thread so the next shot can be taken
                        // while this one is still being saved.
                        cameraView.startRepeating();
                    }
                });
                //保存图片到本地
                MyExecutor.INSTANCE.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Writing the file and uploading it happen on MyExecutor, off the UI
                        // thread.
                        onSavePhoto(shotBitmap);
                    }
                });
            }
        });
    }

    /**
     * 保存照片到本地
     */
    private void onSavePhoto(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // This runs on the executor thread, so index is incremented outside the UI thread.
        index++;
        //先创建一个文件夹地址
        String imgDir = FileCommonUtils.createImagePathGetFileName(true);
        // The path is built from the root image directory, a newly created subdirectory and a
        // generated file name.
        String imgFileUrl = FileCommonUtils.getRootImagePath(true) + imgDir+"/"+ FileCommonUtils.getFileName(-1);
        Log.e(TAG, imgFileUrl);
        BitmapUtil.saveImageToGallery(this, bitmap, imgFileUrl);
        // Only types 1, 2, 3, 4 and 7 upload the saved photo. The upload result only goes to the
        // log and does not change the rest of this method.
        if(fileType ==1 || fileType ==2 || fileType ==3  || fileType == 4 || fileType == 7){
            upLoadFileApi(imgFileUrl);
        }
        FileItemTableModel fileItemTableModel = new FileItemTableModel(null, imgFileUrl, imgFileUrl, null);
        fileItemTableModel.setResultPath(imgFileUrl);
        //设置每一个文件模型的唯一识别
        fileItemTableModel.setFolderName(System.currentTimeMillis() + index + "");
        // 设置默认滤镜效果
        if (fileType == 1) {
            // 文件识别设置文件识别
            fileItemTableModel.getExtensionFieldBean().setFilterSelectedPos(5);
        } else if (fileType == 7) {
            // 试卷识别默认扫描滤镜
            fileItemTableModel.getExtensionFieldBean().setFilterSelectedPos(2);
        } else {
            //正常的滤镜效果
            fileItemTableModel.getExtensionFieldBean().setFilterSelectedPos(0);
        }
        // The list and the views are only changed on the UI thread. With maxSelectedNum 1, the
        // single shot goes straight to cropping.
        runOnUiThread(() -> {
            if (addPictureState) {
                addPictureCount++;
            }
            fileItemTableModelList.add(fileItemTableModel);
            setCertificatesBackView();
            //当是单张拍照的时候
            if (maxSelectedNum == 1) {
                gotoCropActivity();
            }
        });
    }

    //识别结果上传文件
    private void upLoadFileApi(String fileUrl) {
        String appSoft = "aaa";
        // "soft" is the SOFT meta-data value from the manifest with a fixed suffix appended.
        String soft = AppKitUtil.getAppMetaData(mContext, "SOFT") + "" + appSoft;
        String fileMD5 = MD5ToolsUtil.getFileMD5(new File(fileUrl));
        // The sign is the MD5 of the soft string, the file's MD5 and a fixed key joined together.
        // Both the sign and the soft string are sent as plain multipart fields next to the file.
        String data = soft + fileMD5+ "YOUR_FILE_UPLOAD_KEY";
        String md5Data = MD5ToolsUtil.getMD5(data);
        Map<String, RequestBody> params = new HashMap<>();
        params.put("sign", RequestBody.create(null, md5Data));
        params.put("soft", RequestBody.create(null, soft));
        // The request goes through the activity's okHttpApi client. Success and failure are only
        // logged.
        Cb_NetApi.upLoadFile(okHttpApi, params, new File(fileUrl), new NetWorkListener<BaseBean<UpLoadFileBean>>() {
            @Override
            public void onSucc(BaseBean<UpLoadFileBean> upLoadFileBeanBaseBean) {
                Log.e("upLoadFileApi", "上传成功");
            }

            @Override
            public void onNetError(Throwable throwable) {
                Log.e("upLoadFileApi", "上传失败");
            }

            @Override
            public void onFail(BaseBean<UpLoadFileBean> upLoadFileBeanBaseBean) {
                Log.e("upLoadFileApi", "上传失败");
            }
        });
    }

    private void gotoCropActivity() {
        //替换图片时通知编辑界面并关闭当前页面
        if (cropReplaceState) {
            EventEditBean eventEditBean = new EventEditBean();
            eventEditBean.setPosition(selectPosition);
            eventEditBean.setFileItemTableModel(fileItemTableModelList.get(0));
            EvenBusUtil.instance().postEventMesage(Constant.EVENT_CROP_OR_REPLACE_PICTURE, eventEditBean);
            // isFinish is set first so that finish() closes without the confirmation dialog.
            isFinish = true;
            finish();
        } else {
            Bundle bundle = new Bundle();
            // The whole list is passed under "filePictureList" along with both type codes, so the
            // crop screen applies the same type rules.
            bundle.putSerializable("filePictureList", (Serializable) fileItemTableModelList);
            bundle.putInt("file_Type", fileType);
            bundle.putInt("fileType_child", fileChildType);
            if (selectPosition != -1) {
                bundle.putInt(Constant.SELECTED_PICTURE_POSITION, selectPosition);
                if (addPictureState) {
                    bundle.putBoolean(Constant.ADD_PICTURE_STATE, true);
                    bundle.putInt(Constant.ADD_PICTURE_COUNT, addPictureCount);
                } else {
                    //否则默认是替换
                    bundle.putBoolean(Constant.SELECTED_PICTURE_REPLACE_STATE, true);
                }
            }
            StartActivityUtil.startActivity(CameraActivity.this, PhotoCropActivity.class, bundle);
            // The list is cleared after launching, so the next captures start from an empty list
            // and the finish button is hidden.
            fileItemTableModelList.clear();
            if (tvFinish != null && tvFinish.getVisibility() == View.VISIBLE) {
                tvFinish.setVisibility(View.GONE);
            }
            // Edit-mode or add-mode sessions return to the edit screen, so this screen closes
            // after the hand-off.
            if (selectPosition != -1 || addPictureState) {
                isFinish = true;
                finish();
            }
        }
    }

    /**
     * 设置底部样式
     */
    private void setBottomView() {
        if (fileType == 9) {
            // For type 9 the label is the child type's name followed by "计数".
            tvFileTypeText.setText(FileTypeManager.getFileNameType(fileChildType)+"计数");
        } else {
            tvFileTypeText.setText(FileTypeManager.getFileNameType(fileType));
        }
        changTextGnomeOrVisible();
    }

    private void changTextGnomeOrVisible() {
        // The tip is shown only when the text for this type is non-empty, and it is hidden again
        // after 2 seconds unless the activity is finishing.
        if (!TextUtils.isEmpty(FileManageUtil.setCameraTextTips(this, fileType))) {
            cameraTextTips.setText(FileManageUtil.setCameraTextTips(this, fileType));
            cameraTextTips.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        cameraTextTips.setVisibility(View.GONE);
                    }
                }
            }, 2000);
        }
    }

    private void initFileTypeAnimation() {
        // The mask is turned on by default here; only type 3 turns it off below.
        cameraView.setZZVisibility(true);
        certificatesView.setFileType(this, fileType);
        // Types 1, 2, 4 and 7 each show the guide overlay the first time, recorded under a
        // separate preference key per type. On later visits the text tip is shown instead.
        if (fileType == 1) {
            if (!SpUtil.getBoolean(this, "isFirstFileScanView")) {
                certificatesView.setVisibility(View.VISIBLE);
                cameraTextTips.setVisibility(View.GONE);
                SpUtil.saveBoolean(this, "isFirstFileScanView", true);
            } else {
                cameraTextTips.setVisibility(View.VISIBLE);
                certificatesView.setVisibility(View.GONE);
            }
        } else if (fileType == 2) {
            if (!SpUtil.getBoolean(this, "isFirstTextView")) {
                certificatesView.setVisibility(View.VISIBLE);
                SpUtil.saveBoolean(this, "isFirstTextView", true);
            } else {
                cameraTextTips.setVisibility(View.VISIBLE);
                certificatesView.setVisibility(View.GONE);
            }
        } else if (fileType == 4) {
            if (!SpUtil.getBoolean(this, "isFirstExcelView")) {
                certificatesView.setVisibility(View.VISIBLE);
                SpUtil.saveBoolean(this, "isFirstExcelView", true);
            } else {
                cameraTextTips.setVisibility(View.VISIBLE);
                certificatesView.setVisibility(View.GONE);
            }
        } else if (fileType == 7) {
            if (!SpUtil.getBoolean(this, "isFirstTestPaperView")) {
                certificatesView.setVisibility(View.VISIBLE);
                SpUtil.saveBoolean(this, "isFirstTestPaperView", true);
            } else {
                cameraTextTips.setVisibility(View.VISIBLE);
                certificatesView.setVisibility(View.GONE);
            }
        } else if (fileType == 3) {
            //该类型不显示遮罩
            cameraView.setZZVisibility(false);
        }
    }

    private void setShotView() {
        // Only types 1 and 2 have the single/multiple switch, and only they save the choice.
        if (fileType == 1 || fileType == 2) {
            if (shotFlag) {
                tvSingleModel.setBackground(getResources().getDrawable(R.drawable.drawable_radius_14));
                tvMultipleModel.setBackground(null);
                if (!isPicture) {
                    maxSelectedNum = 1;
                }
            } else {
                tvMultipleModel.setBackground(getResources().getDrawable(R.drawable.drawable_radius_14));
                tvSingleModel.setBackground(null);
                if (fileItemTableModelList != null || fileItemTableModelList.size() > 0) {
                    // In multiple mode the remaining allowance is the cap minus what is collected,
                    // for example 30 - 4 = 26.
                    maxSelectedNum = defaultNum - fileItemTableModelList.size();
                }
            }
            SpUtil.saveBoolean(this, "select_single_or_more_flag", shotFlag);
        }
    }

    public void initMultipleAnimation() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivMultipleAnimation.getLayoutParams();
        layoutParams.width = DisplayUtil.getScreenWidth(this);
        // The thumbnail covers the full screen width at a 3:4 ratio, for example 1080 px wide and
        // 1440 px high.
        layoutParams.height = (DisplayUtil.getScreenWidth(this) * 4) / 3;
        ivMultipleAnimation.setLayoutParams(layoutParams);
        imgAnimation = AnimationUtils.loadAnimation(this, R.anim.image_in);
    }

    private void loadMultipleImage() {
        ivMultipleAnimation.setVisibility(View.GONE);
        // For certificate capture other than child type 304, the finish button stays hidden until
        // the list holds maxSelectedNum images, for example both sides of a two-sided card.
        if (fileType == 3 && maxSelectedNum != fileItemTableModelList.size() && fileChildType != 304) {
            //未拍满所需张数时隐藏完成按钮
            tvFinish.setVisibility(View.GONE);
        } else {
            tvFinish.setVisibility(View.VISIBLE);
        }
        // The finish label shows how many images have been collected so far.
        tvFinish.setText(String.format(getResources().getString(R.string.str_finish_text), fileItemTableModelList.size()));
    }

    private void setLampState() {
        if (lampFlag) {
            tvRightText.setText(getResources().getString(R.string.str_close));
            UiUtils.setLeftImg(CameraActivity.this, tvRightText, R.mipmap.ic_camera_lamp_close);
            // setFlash(0) goes with the "close" label and setFlash(1) with the "open" label. The
            // state is saved so the next visit restores it.
            cameraView.setFlash(0);
        } else {
            tvRightText.setText(getResources().getString(R.string.str_open));
            UiUtils.setLeftImg(CameraActivity.this, tvRightText, R.mipmap.ic_camera_lamp_open);
            cameraView.setFlash(1);
        }
        SpUtil.saveBoolean(this, "isFlashClose", lampFlag);
    }

    private void setCropState() {
        // Only the icon changes here; the auto-crop flag itself is read from and stored in
        // FufeiCommonDataUtil.
        if (FufeiCommonDataUtil.isAutoCrop(this)) {
            UiUtils.setLeftImg(CameraActivity.this, tvCropText, R.mipmap.ic_camera_crop_open);
        } else {
            UiUtils.setLeftImg(CameraActivity.this, tvCropText, R.mipmap.ic_camera_crop_close);
        }
    }

    private void checkLoadModel() {
        // If the predictor is not loaded, a load is started; after three counted attempts a
        // failure toast is shown instead.
        if (!BaseCommonApplication.getInstance().predictor.isLoaded()) {
            if (initCameraFailNum < 3) {
                initCameraFailNum++;
                BaseCommonApplication.getInstance().initModel();
            } else {
                ToastUtil.toast(getResources().getString(R.string.str_init_camera_fail));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the gallery allows onPause to stop the camera again.
        isCameraClose = false;
        // A cancelled pick returns no data, or an empty list, and leaves the collected list
        // unchanged.
        if (data == null) {
            return;
        }
        List<ImagineBean> imagineBeanList = data.getParcelableArrayListExtra(Constant.SELECTED_RESULT_LIST);
        if (imagineBeanList == null || imagineBeanList.size() <= 0) {
            return;
        }
        // The request code is not checked; each returned image becomes a model with the same path
        // as original and result, and the whole batch is then handed to gotoCropActivity.
        for (int i = 0; i < imagineBeanList.size(); i++) {
            FileItemTableModel fileItemTableModel = new FileItemTableModel(null, imagineBeanList.get(i).getFilePath(), imagineBeanList.get(i).getFilePath(), null);
            fileItemTableModel.setResultPath(imagineBeanList.get(i).getFilePath());
            //设置每一个文件模型的唯一识别
            fileItemTableModel.setFolderName(System.currentTimeMillis() + i + "");
            // 设置默认滤镜效果
            if (fileType == 1) {
                // 文件识别设置文件识别
                fileItemTableModel.getExtensionFieldBean().setFilterSelectedPos(5);
            } else if (fileType == 7) {
                // 试卷识别默认扫描滤镜
                fileItemTableModel.getExtensionFieldBean().setFilterSelectedPos(2);
            } else {
                //正常的滤镜效果
                fileItemTableModel.getExtensionFieldBean().setFilterSelectedPos(0);
            }
            if (addPictureState) {
                addPictureCount++;
            }
            fileItemTableModelList.add(fileItemTableModel);
        }
        gotoCropActivity();
    }

    public void onClickItem(int subType) {
        certificatesTypeLayout.setVisibility(View.VISIBLE);
        // The default is two images, for a front and back. Child types 301, 307, 308 and 309 take
        // one image and 304 takes up to 10; other codes keep 2.
        maxSelectedNum = 2;
        switch (subType) {
            case 301:
                subType = 301;
                maxSelectedNum = 1;
                break;
            case 302:
                subType = 302;
                break;
            case 303:
                subType = 303;
                break;
            case 304:
                subType = 304;
                maxSelectedNum = 10;
                break;
            case 305:
                subType = 305;
                break;
            case 306:
                subType = 306;
                break;
            case 307:
                maxSelectedNum = 1;
                subType = 307;
                break;
            case 308:
                maxSelectedNum = 1;
                subType = 308;
                break;
            case 309:
                maxSelectedNum = 1;
                subType = 309;
                break;
        }
        // defaultNum follows the new count, so the cap checks and the finish-button logic use the
        // same value.
        defaultNum = maxSelectedNum;
        // Shows the certificate frame for this child type; setCertificatesBackView later calls it
        // with false.
        certificatesTypeLayout.setFileType(subType, true);
    }

    /**
     * 设置证件背面
     */
    private void setCertificatesBackView() {
        // Called on the UI thread once a shot is kept, so runOnUiThread runs the view change at once.
        if (fileType == 3) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // With a cap of 2, the first image switches the frame by calling setFileType
                    // with false, and the second image hides the frame.
                    if (fileItemTableModelList.size() == defaultNum) {
                        certificatesTypeLayout.setVisibility(View.GONE);
                        return;
                    }
                    certificatesTypeLayout.setFileType(fileChildType, false);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cameraView != null) {
            // The flash is turned off when the screen is destroyed.
            cameraView.setFlash(0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (cameraView == null) {
            return;
        }
        // The camera keeps running while the gallery is open; otherwise pausing stops it.
        if (!isCameraClose) {
            cameraView.stop();
        }
    }

    @Override
    public void finish() {
        // Closing without a prompt happens when a close was confirmed or nothing is collected.
        // Otherwise the dialog asks, and confirming sets isFinish and calls finish() again, which
        // then closes.
        if (isFinish || fileItemTableModelList.size() == 0) {
            super.finish();
            return;
        }
        CommonDialog dialog = new CommonDialog(this, getResources().getString(R.string.str_finish_page_title), new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    isFinish = true;
                    dialog.dismiss();
                    CameraActivity.this.finish();
                }
            }
        });
        dialog.setTitle(getResources().getString(R.string.str_finish_page_tips));
        dialog.show();
    }

    @Override
    public void onClickOK() {
        // Dismisses the first-use guide when its OK button is pressed.
        certificatesView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(List<? extends GetImgUtils.ImgBean> imgBeanList) {
        // Images picked in the newest-photo popup are handled like gallery results, but the models
        // are built with the no-argument constructor and given the same path as result and
        // original.
        if (imgBeanList == null || imgBeanList.size() <= 0) {
            return;
        }
        for (int i = 0; i < imgBeanList.size(); i++) {
            FileItemTableModel fileItemTableModel = new FileItemTableModel();
            fileItemTableModel.setResultPath(imgBeanList.get(i).imgUrl);
            fileItemTableModel.setOriginalPath(imgBeanList.get(i).imgUrl);
            //设置每一个文件模型的唯一识别
            fileItemTableModel.setFolderName(System.currentTimeMillis() + i + "");
            // 设置默认滤镜效果
            if (fileType == 1) {
                // 文件识别设置文件识别
                fileItemTableModel.getExtensionFieldBean().setFilterSelectedPos(5);
            } else if (fileType == 7) {
                // 试卷识别默认扫描滤镜
                fileItemTableModel.getExtensionFieldBean().setFilterSelectedPos(2);
            } else {
                //正常的滤镜效果
                fileItemTableModel.getExtensionFieldBean().setFilterSelectedPos(0);
            }
            if (addPictureState) {
                addPictureCount++;
            }
            fileItemTableModelList.add(fileItemTableModel);
        }
        // The picked batch is handed over straight away, so any images already collected are sent
        // along with it.
        gotoCropActivity();
    }

}
