/*
 * One editor page, showing the page's picture under its chosen filter. setImgFilterView reads the
 * filter from the model and makes the filtered file in the page folder on MyExecutor if it is
 * missing. showPicture then decodes the file off the main thread and sets it only if that filter
 * is still the chosen one. defaultFilterPosition links these steps: a value equal to the new
 * filter skips the work, and -1 forces it, as initData, setImgRotate and updateDate do. Filter 5
 * first calls ImageShadowRequestUtil and blocks paging until its picture is shown.
 */
package com.jk.translation.excellent.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.braredor.common.Constant;
import com.braredor.common.base.BaseCommonFragment;
import com.braredor.common.event.EvenBusUtil;
import com.braredor.common.event.EventMessage;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.weight.model.FileItemTableModel;
import com.jk.camera.BitmapUtils;
import com.jk.camera.MyExecutor;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.bean.EventEditBean;
import com.jk.translation.excellent.interfaces.OnResultListener;
import com.jk.translation.excellent.utils.ImageShadowRequestUtil;
import com.jk.translation.excellent.utils.PhotoFilterUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.Collections;

/**
 * One page of the editor: shows the page with its selected filter. The filtered picture is made
 * once and kept in the page folder as getFileName(filter); filter 5 (shadow removal) comes from
 * the server, with filter 2 as the fallback.
 */
public class PhotoEditFragment extends BaseCommonFragment {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    FileItemTableModel fileItemTableModel;
    int position;
    /** The filter shown now; -1 makes the next setImgFilterView load the page again. */
    public int defaultFilterPosition = -1;

    /**
     * Only position and the page model go into the arguments. initView reads them back, so they
     * survive re-creation of the fragment.
     */
    public static PhotoEditFragment newInstance(int position, FileItemTableModel fileItemTableModel, int pageCount, int fileType) {
        Bundle args = new Bundle();
        args.putInt(Constant.SELECTED_PICTURE_POSITION, position);
        args.putSerializable("filePictureList", fileItemTableModel);
        PhotoEditFragment fragment = new PhotoEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_photo_edit;
    }

    @Override
    protected void initView(ViewGroup container, Bundle savedInstanceState) {
        position = getArguments().getInt(Constant.SELECTED_PICTURE_POSITION);
        fileItemTableModel = (FileItemTableModel) getArguments().getSerializable("filePictureList");
    }

    @Override
    protected void initData() {
        // Reset so that a re-created view loads the picture again even though the filter has not
        // changed.
        defaultFilterPosition = -1;
        setImgFilterView(fileItemTableModel);
    }

    @Override
    protected void initListener() {
    }

    /** Shows the page with its selected filter, making the filtered picture first when it is missing. */
    public void setImgFilterView(FileItemTableModel model) {
        // Before view binding, ivImage is null and the call does nothing; in that case the model
        // is not stored either.
        if (model == null || model.getExtensionFieldBean() == null || ivImage == null) {
            return;
        }
        fileItemTableModel = model;
        final int filter = model.getExtensionFieldBean().getFilterSelectedPos();
        // A repeated request for the filter already shown returns here, so the preload event costs
        // nothing for pages left untouched.
        if (filter == defaultFilterPosition) {
            return;
        }
        defaultFilterPosition = filter;
        final String dir = FileCommonUtils.getAbsolutePath(model);
        // getFileName(0) is the cropped source, and each filter has its own file beside it in the
        // same folder.
        final String path = dir + FileCommonUtils.getFileName(filter);
        // The bar stays visible until a showPicture for the same filter hides it.
        progressBar.setVisibility(View.VISIBLE);
        if (filter == 5 && !new File(path).exists()) {
            // Paging is disabled while the server works and is re-enabled in showPicture's shadow
            // branch.
            EvenBusUtil.instance().postEventMesage(Constant.EVENT_VIEWPAGER_ENABLED, false);
            new ImageShadowRequestUtil(getActivity(), Collections.singletonList(model), false, new OnResultListener() {
                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onSuccess(Object obj) {
                    MyExecutor.INSTANCE.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Success, exception and failure all end here. If a file exists at
                            // path by now it is kept; otherwise filter 2 is applied to the source
                            // and saved under filter 5's path, so the page shows a picture either
                            // way.
                            makeFilteredPicture(dir, path, 2);
                            showPicture(path, filter, true);
                        }
                    });
                }

                @Override
                public void onException() {
                    onSuccess(null);
                }

                @Override
                public void onFail() {
                    onSuccess(null);
                }
            });
            return;
        }
        // Other filters, and filter 5 once its file exists, are made locally and shown without
        // touching paging.
        MyExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                makeFilteredPicture(dir, path, filter);
                showPicture(path, filter, false);
            }
        });
    }

    /** Makes path from the page's cropped picture with filter, unless path is there already. */
    private static void makeFilteredPicture(String dir, String path, int filter) {
        // An existing file is reused as is; a missing or unreadable source leaves no file.
        if (!new File(path).exists()) {
            Bitmap source = BitmapFactory.decodeFile(dir + FileCommonUtils.getFileName(0));
            if (source != null) {
                FileCommonUtils.saveBitmapToGallery(path, PhotoFilterUtils.setPhotoFilter(path, source, filter));
            }
        }
    }

    /** Decodes path off the main thread and shows it, unless another filter was chosen meanwhile. */
    private void showPicture(String path, final int filter, final boolean shadow) {
        // Decoding runs on the calling worker thread, which keeps the main thread free.
        final Bitmap bitmap = BitmapUtils.INSTANCE.decodeSampledBitmapFromResource(path);
        // A detached fragment shows nothing, and the events below are not posted.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (shadow) {
                    EvenBusUtil.instance().postEventMesage(Constant.EVENT_VIEWPAGER_ENABLED, true);
                    EvenBusUtil.instance().postEventMesage(Constant.EVENT_IMAGE_SHADOW_PICTURE);
                }
                // A result for a filter that is no longer chosen is dropped, and the bar keeps
                // spinning for the newer load: choosing 3 and then quickly 4 shows only 4.
                if (ivImage == null || filter != defaultFilterPosition) {
                    return;
                }
                ivImage.setImageBitmap(bitmap);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Turns the page 90 degrees clockwise: its cropped picture and the picture of the shown filter;
     * the other filtered pictures are dropped and made again when chosen.
     */
    public void setImgRotate(final int position, final int filterSelectedPos) {
        // The model is captured now, so the worker acts on this page's folder even if the field
        // changes in the meantime.
        final FileItemTableModel model = fileItemTableModel;
        if (model == null || ivImage == null) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        MyExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                String dir = FileCommonUtils.getAbsolutePath(model);
                // Indexes 0 to 5 cover the source and every filter file. The source and the file
                // of filterSelectedPos are rotated in place. Every other file is deleted, because
                // it was made from the unrotated source and would otherwise be reused as it is.
                for (int i = 0; i <= 5; i++) {
                    File file = new File(dir + FileCommonUtils.getFileName(i));
                    if (!file.exists()) {
                        continue;
                    }
                    if (i == 0 || i == filterSelectedPos) {
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        FileCommonUtils.saveBitmapToGallery(file.getPath(), BitmapUtils.INSTANCE.rotateBitmapByDegree(bitmap, 90));
                    } else {
                        file.delete();
                    }
                }
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The filter has not changed, so -1 is needed to make setImgFilterView
                        // reload the rotated file.
                        defaultFilterPosition = -1;
                        setImgFilterView(model);
                        EventEditBean bean = new EventEditBean();
                        bean.setPosition(position);
                        bean.setFileItemTableModel(model);
                        // Posts the page position and model so that other subscribers learn which
                        // page turned.
                        EvenBusUtil.instance().postEventMesage(Constant.EVENT_ROTATE_PICTURE, bean);
                    }
                });
            }
        });
    }

    /** Takes a new picture for this page (replaced or re-cropped) and shows it with filter. */
    public void updateDate(FileItemTableModel model, int filter) {
        // Forces a reload even when the filter is unchanged, because the page's picture was
        // replaced.
        defaultFilterPosition = -1;
        setImgFilterView(model);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {
        // Every page gets the picture of its (maybe changed) filter ready, so that a save finds it.
        if (Constant.EVENT_PRELOAD_PICTURE.equals(eventMessage.getAction())) {
            // Pages whose filter did not change return at once through the equality check in
            // setImgFilterView.
            setImgFilterView(fileItemTableModel);
        }
    }
}
