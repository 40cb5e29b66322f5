/*
 * Shows one document page's image in a crop view where the user sets four crop corners, either by
 * dragging, by selecting the whole image, or by a loaded predictor's guess. The model passed to
 * newInstance is shared state: each corner change is written back into its extension bean as a
 * comma-separated point string, and the model is flagged as edited. initView must read the
 * arguments before initData starts the background bitmap load. Results reach the model and image
 * files; the host reads the model back through getMovePointModel.
 */
package com.jk.translation.excellent.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.jk.camera.BitmapUtils;
import com.jk.camera.ImageNativeUtils;
import com.jk.camera.MyExecutor;
import com.jk.translation.excellent.MyApplication;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.utils.DateUtil;
import com.braredor.common.Constant;
import com.braredor.common.base.BaseCommonFragment;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.weight.model.FileItemTableModel;

import java.io.File;

import me.pqpo.smartcropperlib.view.CropImageView;

public class PhotoCropFragment extends BaseCommonFragment {

    private String TAG = "PhotoCropFragment";
    @BindView(R.id.iv_crop_view)
    public CropImageView ivCropView;
    Bitmap mBitmap;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    String[] arr, autoArr;
    /**
     * Four crop corners in the order the crop view reports them, reused by the restore and
     * auto-detect paths.
     */
    Point[] point = new Point[4];
    /**
     * The same four corners flattened as x0,y0,x1,y1,x2,y2,x3,y3; corners
     * (10,20),(300,20),(300,400),(10,400) become [10,20,300,20,300,400,10,400].
     */
    long[] movePoint = new long[8];
    FileItemTableModel fileItemTableModel;
    private int curPos;

    public static PhotoCropFragment newInstance(FileItemTableModel fileItemTableModel, int curPos) {
        Bundle args = new Bundle();
        PhotoCropFragment fragment = new PhotoCropFragment();
        args.putSerializable("filePictureList", fileItemTableModel);
        args.putInt(Constant.SELECTED_PICTURE_POSITION, curPos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_crop;
    }

    @Override
    protected void initView(ViewGroup rootView, Bundle savedInstanceState) {
        // Keys match the ones written in newInstance, so the fragment must be created through it.
        fileItemTableModel = (FileItemTableModel) getArguments().getSerializable("filePictureList");
        curPos = getArguments().getInt(Constant.SELECTED_PICTURE_POSITION);
    }

    @Override
    protected void initData() {
        getImageCropBitmap();
    }

    /**
     * Decodes the bitmap on MyExecutor, then switches to the UI thread to show it and restore any
     * saved corners.
     */
    private void getImageCropBitmap() {
        if (fileItemTableModel != null) {
            progressBar.setVisibility(View.VISIBLE);
            MyExecutor.INSTANCE.execute(new Runnable() {
                @Override
                public void run() {
                    String baseFilePath = FileCommonUtils.getAbsolutePath(fileItemTableModel);
                    String fileName = FileCommonUtils.getFileName(-1);
                    // A file with the name getFileName(-1) returns, in the model's folder, is
                    // preferred when present; otherwise the original is decoded and turned upright
                    // by its reported degree.
                    String cropFilePath = baseFilePath + fileName;
                    File cropFile = new File(cropFilePath);
                    if (!cropFile.exists()) {//裁剪图不存在
                        String imagePath = fileItemTableModel.getOriginalPath();
                        int degree = BitmapUtils.INSTANCE.getBitmapDegree(imagePath);
                        mBitmap = BitmapFactory.decodeFile(imagePath);
                        if (degree != 0)
                            mBitmap = BitmapUtils.INSTANCE.rotateBitmapByDegree(mBitmap, degree);
                    } else {
                        mBitmap = BitmapFactory.decodeFile(cropFilePath);
                    }

                    final Activity activity = getActivity();
                    // A detached fragment has no activity, so the UI step is dropped and the
                    // spinner stays as it was.
                    if (activity == null) return;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                            // decodeFile yields null on failure, so nothing is shown and no
                            // corners are set.
                            if (mBitmap != null && !mBitmap.isRecycled()) {
                                ivCropView.setImageBitmap(mBitmap);
                                if (fileItemTableModel.getExtensionFieldBean() != null) {
                                    String pointStr = fileItemTableModel.getExtensionFieldBean().getPointStr();
                                    if (!TextUtils.isEmpty(pointStr)) {
                                        // Expects at least eight integers, e.g.
                                        // "10,20,300,20,300,400,10,400" gives corners
                                        // (10,20),(300,20),(300,400),(10,400).
                                        arr = pointStr.split(",");
                                        autoArr = arr;
                                        if (arr != null && arr.length > 0) {
                                            point[0] = new Point(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]));
                                            point[1] = new Point(Integer.parseInt(arr[2]), Integer.parseInt(arr[3]));
                                            point[2] = new Point(Integer.parseInt(arr[4]), Integer.parseInt(arr[5]));
                                            point[3] = new Point(Integer.parseInt(arr[6]), Integer.parseInt(arr[7]));
                                            ivCropView.setCropPoints(point);
                                        }
                                    } else {
                                        // With no saved string the whole image is selected; with
                                        // no extension bean no crop is set at all.
                                        ivCropView.setFullImgCrop();
                                    }
                                }
                            }
                        }
                    });
                }
            });

        }
    }


    @Override
    protected void initListener() {
        ivCropView.setOnMoveListener(new CropImageView.OnMoveListener() {
            @Override
            public void move() {
                // Every drag saves the new corners into the model at once.
                getCropPoints();
            }
        });
    }

    public FileItemTableModel getMovePointModel() {
        return fileItemTableModel;
    }

    public void setAutoCropPhoto() {
        if (ivCropView != null) {
            progressBar.setVisibility(View.VISIBLE);
            // If the predictor is not loaded only the spinner is toggled and nothing changes.
            if (MyApplication.predictor.isLoaded()) {
                MyApplication.predictor.setInputImage(mBitmap);
                long[] pointValues = MyApplication.predictor.process();
                // Any non-empty result is shown, but the corrected image is saved only when
                // exactly eight values come back.
                if (pointValues != null && pointValues.length > 0) {
                    point[0] = new Point((int) pointValues[0], (int) pointValues[1]);
                    point[1] = new Point((int) pointValues[2], (int) pointValues[3]);
                    point[2] = new Point((int) pointValues[4], (int) pointValues[5]);
                    point[3] = new Point((int) pointValues[6], (int) pointValues[7]);
                    ivCropView.setCropPoints(point);
                }

                if (pointValues != null && pointValues.length == 8) {// 矫正成功 替换原地址
                    progressBar.setVisibility(View.GONE);
                    String baseFilePath = FileCommonUtils.getAbsolutePath(fileItemTableModel);
                    String fileName = FileCommonUtils.getFileName(0);
                    String filePath = baseFilePath + fileName;
                    // Warps the current bitmap by the four detected corners and saves it under the
                    // name getFileName(0) returns, separate from the file read at load.
                    Bitmap bitmap = ImageNativeUtils.nativeGetPTimg(mBitmap, pointValues, 0);
                    FileCommonUtils.saveBitmapToGallery(filePath, bitmap);
                    if (fileItemTableModel.getExtensionFieldBean() != null)
                        fileItemTableModel.getExtensionFieldBean().setPointStr(DateUtil.arrayListToString(pointValues));
                    fileItemTableModel.setEdit(true);
                }
            }
            // Runs on every path, including a failed detection.
            progressBar.setVisibility(View.GONE);

        }
    }

    public void setAllCropPhoto() {
        if (ivCropView != null) {
            ivCropView.setFullImgCrop();
            getCropPoints();
        }
    }

    /**
     * Called by the move listener and setAllCropPhoto; reads the view's corners, serializes them
     * into the model's point string and marks the model edited.
     */
    private void getCropPoints() {
        Point[] points = ivCropView.getCropPoints();
        movePoint[0] = points[0].x;
        movePoint[1] = points[0].y;
        movePoint[2] = points[1].x;
        movePoint[3] = points[1].y;
        movePoint[4] = points[2].x;
        movePoint[5] = points[2].y;
        movePoint[6] = points[3].x;
        movePoint[7] = points[3].y;
        if (fileItemTableModel.getExtensionFieldBean() != null)
            fileItemTableModel.getExtensionFieldBean().setPointStr(DateUtil.arrayListToString(movePoint));
        fileItemTableModel.setEdit(true);
    }

    public void setImgRotate() {
        // Rotating the view first lets the task's onPreExecute, which runs on this thread during
        // execute, snapshot the already rotated bitmap and corners.
        ivCropView.rotate();
        progressBar.setVisibility(View.VISIBLE);
        new setImgRotate().execute();
    }

    /**
     * Snapshots the view on the UI thread, writes the file and updates the model in the
     * background, then hides the spinner.
     */
    class setImgRotate extends AsyncTask<Void, Integer, Boolean> {
        Bitmap rotateBitmap;
        Point[] rotatePoints = new Point[4];

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            rotateBitmap = ivCropView.getBitmap();
            Point[] p = ivCropView.getCropPoints();
            if (p != null) {
                for (int i = 0; i < 4; i++) {
                    // Copies each Point so later changes in the view do not alter the snapshot
                    // used in the background.
                    rotatePoints[i] = new Point(p[i]);
                }
            }
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Needs the extension bean, since the corners are stored in it; without it nothing is
            // saved.
            if (fileItemTableModel != null && fileItemTableModel.getExtensionFieldBean() != null) {
                mBitmap = rotateBitmap;
                if (mBitmap != null && !mBitmap.isRecycled()) {
                    String fileName = FileCommonUtils.createImagePathGetFileName(true);
                    // Saves into a new folder under the root image path, named by the value
                    // returned just above; only that value, not the full path, is stored as the
                    // result path.
                    String filePath = FileCommonUtils.getRootImagePath(true) + fileName + "/" + FileCommonUtils.getFileName(-1);
                    FileCommonUtils.saveBitmapToGallery(filePath, mBitmap);
                    Point[] points = rotatePoints;
                    movePoint[0] = points[0].x;
                    movePoint[1] = points[0].y;
                    movePoint[2] = points[1].x;
                    movePoint[3] = points[1].y;
                    movePoint[4] = points[2].x;
                    movePoint[5] = points[2].y;
                    movePoint[6] = points[3].x;
                    movePoint[7] = points[3].y;
                    fileItemTableModel.getExtensionFieldBean().setPointStr(DateUtil.arrayListToString(movePoint));
                    fileItemTableModel.setResultPath(fileName);
                    fileItemTableModel.setEdit(true);
                }
            }
            // Always true; onPostExecute only hides the spinner and ignores it.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean integer) {
            super.onPostExecute(integer);
            progressBar.setVisibility(View.GONE);
        }
    }
}
