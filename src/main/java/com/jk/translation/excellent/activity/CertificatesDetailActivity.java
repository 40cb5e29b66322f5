/*
 * Shows a saved certificate scan on a page scaled from A4 size, and lets the user crop it, pick an
 * image filter, rename it, add a text watermark and save it. initView reads the GeneralTableModel
 * from the intent bundle. initData then draws the pages with setImageView and builds the filter
 * strip. A filter tap runs setImageFilterDate on a worker thread, which writes any missing
 * filtered files and redraws through setImageView(true). The selected filter index, the pending
 * and finished render counters and the watermark text are shared between the UI thread, worker
 * runnables and request callbacks. Watermark state goes through the addWatermarkData LiveData, and
 * saving sets the flag that the overridden finish uses to choose between going home and asking
 * before unsaved work is dropped.
 */
package com.jk.translation.excellent.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jk.camera.ImageNativeUtils;
import com.jk.camera.MyExecutor;
import com.jk.translation.excellent.MainActivity;
import com.jk.translation.excellent.MyApplication;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.bean.EventEditBean;
import com.jk.translation.excellent.bean.PhotoEditModel;
import com.jk.translation.excellent.dialog.AddWaterMarkBottomPopup;
import com.jk.translation.excellent.interfaces.OnDialogClickListener;
import com.jk.translation.excellent.interfaces.OnResultListener;
import com.jk.translation.excellent.utils.ImageShadowRequestUtil;
import com.jk.translation.excellent.utils.PhotoFilterUtils;
import com.jk.translation.excellent.utils.SaveFileCommonUtils;
import com.braredor.common.Constant;
import com.braredor.common.adapter.CommonBaseRVAdapter;
import com.braredor.common.base.BaseActivity;
import com.braredor.common.dialog.CommonDialog;
import com.braredor.common.event.EvenBusUtil;
import com.braredor.common.event.EventMessage;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.selectpicture.view.ItemDecoration;
import com.braredor.common.utils.BitmapUtil;
import com.braredor.common.utils.CommonDialogUtil;
import com.braredor.common.utils.DisplayUtil;
import com.braredor.common.utils.FileTypeSharePopupUtils;
import com.braredor.common.utils.LoadingDialogUtil;
import com.braredor.common.utils.StartActivityUtil;
import com.braredor.common.utils.UIUtils;
import com.braredor.common.utils.UiUtils;
import com.braredor.common.view.RoundCornerImageView;
import com.braredor.common.view.WaterMarkManager;
import com.braredor.common.weight.FileTypeManager;
import com.braredor.common.weight.manager.FileOperationController;
import com.braredor.common.weight.model.FileItemTableModel;
import com.braredor.common.weight.model.GeneralTableModel;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CertificatesDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_center_text)
    TextView tvCenterText;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.image1)
    RoundCornerImageView image1;
    @BindView(R.id.image2)
    RoundCornerImageView image2;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_text_one)
    TextView tvTextOne;
    @BindView(R.id.tv_text_two)
    TextView tvTextTwo;
    @BindView(R.id.tv_text_three)
    TextView tvTextThree;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    /**
     * Overlay on the single fixed page; setWaterMark sets its background to the watermark drawable
     * or hides it.
     */
    @BindView(R.id.tv_add_water_mark)
    AppCompatTextView tvWatermark;
    @BindView(R.id.mFilterRecyclerView)
    RecyclerView mFilterRecyclerView;
    /**
     * fileChildType, not fileType, picks the layout branch in setImageView: one image, two images,
     * or the 304 page list.
     */
    int fileType;
    int fileChildType;
    /**
     * One model per scanned page. onEventMsg replaces the whole list after a crop, and
     * generalTableModel is given the same new list.
     */
    List<FileItemTableModel> fileItemTableModelList;
    FileItemTableModel fileItemTableModel;
    List<FileItemTableModel> shareFileItemTableModelList = new ArrayList<>();
    CommonBaseRVAdapter adapter;
    int currentFilterPosition;//滤镜当前选中的位置
    int currentFilterCount;//滤镜上次选中的位置
    /**
     * Available screen width divided by the A4 pixel width. The page, the overlay, the certificate
     * images and the list items are all multiplied by it, so they keep their proportions.
     */
    private float scale;
    private int screenWidth, a4_width, a4_height;
    private GeneralTableModel generalTableModel;
    /**
     * Rebuilt on every watermark draw. sharePdf reads its current bitmap, so the latest draw
     * decides what gets exported.
     */
    private WaterMarkManager waterMarkManager;
    private Drawable mDrawable;
    private String waterText;
    private int waterTextFontSize = 25;//字体大小
    private int waterTextAlpha = 100;//透明度
    private int waterTextColor = MyApplication.getInstance().getResources().getColor(R.color.color_333333);//字体颜色
    private CommonBaseRVAdapter mHouseHoldAdapter;
    /**
     * Holds whether a watermark is applied. It stays null until the first toggle, and addWatermark
     * treats null like false and opens the popup.
     */
    private MutableLiveData<Boolean> addWatermarkData = new MutableLiveData<>();
    /**
     * Copy of the last value delivered to the addWatermarkData observer.
     */
    boolean isChangeView = false;
    /**
     * Set from the save callback. finish() checks it to go home directly instead of showing the
     * leave dialog.
     */
    boolean isSaveSuc;

    /**
     * Filter thumbnails. The adapter is created with this same list instance, and
     * setImageFilterBitmap refills it in place.
     */
    List<PhotoEditModel> photoEditModelList = new ArrayList<>();
    /**
     * Selected filter position. The thumbnail adapter compares it with each model's
     * imgFilterPosition to highlight, and it is the file-name key for rendered pages.
     */
    int index = 0;

    /**
     * Pages that still lack a file for the chosen filter, counted by setImageFilterDate before
     * rendering starts.
     */
    private int requestCountNum = 0;
    /**
     * Pages rendered so far. Once it equals requestCountNum, the preview is redrawn and both
     * counters go back to zero for the next filter change.
     */
    private int requestSuccessNum = 0;

    /**
     * Set when the user confirms the leave dialog, so that the second call to finish() closes the
     * screen directly.
     */
    boolean isFinish = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_certificates_detail;
    }

    /**
     * Reads the model passed by the caller and fills in the title. Without the "bundle" extra the
     * method returns before any field is set.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        isImmersionBarEnabled = false;
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            return;
        }
        generalTableModel = (GeneralTableModel) bundle.getSerializable("filePictureList");
        fileType = generalTableModel.getFileType();
        fileChildType = generalTableModel.getFileChildType();
        fileItemTableModelList = generalTableModel.getFileItemTableModelList();
        if (!TextUtils.isEmpty(generalTableModel.getFileName())) {
            generalTableModel.setFileName(generalTableModel.getFileName());
        } else {
            // A blank name becomes the type prefix plus the current millisecond time and is
            // written to the table at once, so the title and the stored record match from the
            // start.
            generalTableModel.setFileName(FileTypeManager.getFileNameType(fileChildType) + System.currentTimeMillis());
            FileOperationController.getInstance().updateGeneralTable(generalTableModel);
        }
        tvCenterText.setText(generalTableModel.getFileName());
        setBottomView();
    }

    @Override
    public void initData() {
        // false runs the full layout pass: sizes, orientation and margins are set before any image
        // is requested.
        setImageView(false);
        //设置滤镜图片
        setPhotoFilterDate(generalTableModel);
        // setPhotoFilterDate only starts a worker, so the adapter is normally created here before
        // that worker posts its data. The worker's UI step skips setNewData while adapter is still
        // null.
        initFilterRecyclerView();
    }

    /**
     * With isFilter false, computes every size from the A4 constants and then loads the images.
     * With true, skips layout and only reloads images for the current filter, as after a filter
     * change or a crop. A null or empty page list does nothing.
     */
    private void setImageView(boolean isFilter) {
        if (fileItemTableModelList != null && fileItemTableModelList.size() > 0) {
            if (!isFilter) {
                // The first page's stored filter becomes the selected index, so the strip opens
                // highlighting the filter that was last applied.
                index = fileItemTableModelList.get(0).getExtensionFieldBean().getFilterSelectedPos();
                a4_width = 2479;
                a4_height = 3508;
                screenWidth = UIUtils.getScreenWidth(mContext) - UIUtils.dp2px(mContext, 40);
                // Example: a 1080 px wide screen with a 40 dp margin of 120 px leaves 960, so
                // scale = 960 / 2479 ≈ 0.387, and the page becomes about 960 x 1358 px.
                scale = (float) (screenWidth / (a4_width * 1.0));
                flContainer.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = llContainer.getLayoutParams();
                layoutParams.width = (int) (a4_width * scale);
                layoutParams.height = (int) (a4_height * scale);
                llContainer.setLayoutParams(layoutParams);
                // Child type 311 places its two images side by side; every other type stacks them
                // vertically.
                if (fileChildType == 311) {
                    llContainer.setOrientation(LinearLayout.HORIZONTAL);
                } else {
                    llContainer.setOrientation(LinearLayout.VERTICAL);
                }

                //增加水印二次设置布局参数
                ViewGroup.LayoutParams watermarkLayoutParams = tvWatermark.getLayoutParams();
                watermarkLayoutParams.width = (int) (a4_width * scale);
                watermarkLayoutParams.height = (int) (a4_height * scale);
                tvWatermark.setLayoutParams(layoutParams);

                // Certificate width and height depend on the child type and use the same scale, so
                // the card keeps its ratio inside the scaled page.
                int cerWidth = BitmapUtil.getCertificateWidth(fileChildType);
                int cerHeight = BitmapUtil.getCertificateHeight(fileChildType);
                ViewGroup.LayoutParams layoutParams1 = image1.getLayoutParams();
                layoutParams1.width = (int) (cerWidth * scale);
                layoutParams1.height = (int) (cerHeight * scale);
                image1.setLayoutParams(layoutParams1);
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
                layoutParams2.width = (int) (cerWidth * scale);
                layoutParams2.height = (int) (cerHeight * scale);

                // The gap between the two images follows the orientation: 10 dp on the left when
                // side by side, 40 dp on top when stacked.
                if (fileChildType == 311) {
                    layoutParams2.setMargins(DisplayUtil.dip2px(this, 10), 0, 0, 0);
                } else {
                    layoutParams2.setMargins(0, DisplayUtil.dip2px(this, 40), 0, 0);
                }
                image2.setLayoutParams(layoutParams2);
            }

            // These child types show one image, taken from the first page only.
            if (fileChildType == 301 || fileChildType == 308 || fileChildType == 307 || fileChildType == 309) {
                fileItemTableModel = fileItemTableModelList.get(0);
                if (fileItemTableModel != null) {
                    // The path joins the page's folder with the file name for its stored filter
                    // position, so the view shows the rendered output of that filter.
                    String path = FileCommonUtils.getAbsolutePath(fileItemTableModel) + FileCommonUtils.getFileName(fileItemTableModel.getExtensionFieldBean().getFilterSelectedPos());
                    // Memory and disk caches are skipped, so a file that filtering rewrites at the
                    // same path is decoded again instead of coming from a cache.
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.ic_all_document_empty)
                            .error(R.mipmap.ic_all_document_empty)
                            .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);//不使用缓存
                    Glide.with(mContext).asBitmap()
                            .load(path).apply(options).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            //加载完成之后执行
                            if (resource == null) {
                                return;
                            }
                            image1.setImageBitmap(resource);
                            image1.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                    });
                }
            } else if (fileChildType == 304) {
                // Type 304 hides the fixed page and shows a scrolling list, one item per page.
                mRecyclerView.setVisibility(View.VISIBLE);
                flContainer.setVisibility(View.GONE);
                initRecyclerView();
            } else if (fileChildType == 302 || fileChildType == 303 || fileChildType == 305 || fileChildType == 306 || fileChildType == 311) {
                // Two-image types need exactly two non-null pages. Any other count returns with
                // image2 visible but not loaded.
                image2.setVisibility(View.VISIBLE);
                if (fileItemTableModelList.size() != 2 || fileItemTableModelList.get(0) == null || fileItemTableModelList.get(1) == null) {
                    return;
                }

                String path1 = FileCommonUtils.getAbsolutePath(fileItemTableModelList.get(0)) + FileCommonUtils.getFileName(fileItemTableModelList.get(0).getExtensionFieldBean().getFilterSelectedPos());
                String path2 = FileCommonUtils.getAbsolutePath(fileItemTableModelList.get(1)) + FileCommonUtils.getFileName(fileItemTableModelList.get(1).getExtensionFieldBean().getFilterSelectedPos());
                // Both images load only when both filtered files exist; if either file is missing,
                // neither is loaded.
                if (new File(path1).exists() && new File(path2).exists()) {
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.ic_all_document_empty)
                            .error(R.mipmap.ic_all_document_empty)
                            .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);//不使用缓存
                    Glide.with(mContext).asBitmap()
                            .load(path1).apply(options).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            //加载完成之后执行
                            if (resource == null) {
                                return;
                            }
                            image1.setImageBitmap(resource);
                            image1.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                    });
                    Glide.with(mContext).asBitmap()
                            .load(path2).apply(options).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            //加载完成之后执行
                            if (resource == null) {
                                return;
                            }
                            image2.setImageBitmap(resource);
                            image2.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void initListener() {
        // Back calls the overridden finish(), so unsaved work still gets the confirmation dialog.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvCenterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new name is written to the table as soon as the dialog confirms, without
                // waiting for the save button.
                CommonDialogUtil.getInstance().editFileName(CertificatesDetailActivity.this, generalTableModel.getFileName(), new CommonDialogUtil.onChangeFileNameListener() {
                    @Override
                    public void onChangeFileNameSuccess(String fileName) {
                        tvCenterText.setText(fileName);
                        generalTableModel.setFileName(fileName);
                        FileOperationController.getInstance().updateGeneralTable(generalTableModel);
                    }
                });
            }
        });

        //手动裁切
        tvTextOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The crop screen gets the whole page list, starting at position 0 with crop mode
                // on. Its result comes back through onEventMsg as EVENT_CROP_PICTURE.
                Bundle bundle = new Bundle();
                bundle.putSerializable("filePictureList", (Serializable) fileItemTableModelList);
                bundle.putInt(Constant.SELECTED_PICTURE_POSITION, 0);
                bundle.putBoolean(Constant.SELECTED_PICTURE_CROP_STATE, true);
                bundle.putInt("file_Type", fileType);
                StartActivityUtil.startActivity(CertificatesDetailActivity.this, PhotoCropActivity.class, bundle);
            }
        });

        //监听添加水印
        addWatermarkData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean vaule) {
                // true turns the button into "cancel watermark". false restores "add watermark"
                // and clears waterText before the redraw below, so that redraw hides the overlay.
                isChangeView = vaule;
                if (vaule) {
                    tvTextThree.setText(getString(R.string.str_cancel_watermark));
                    UiUtils.setTopImg(CertificatesDetailActivity.this, tvTextThree, R.mipmap.ic_cancel_water_mark);
                } else {
                    tvTextThree.setText(getString(R.string.str_add_watermark));
                    UiUtils.setTopImg(CertificatesDetailActivity.this, tvTextThree, R.mipmap.ic_add_water_mark);
                    waterText = null;
                }
                // Type 304 rebinds every list item, and each bind posts its own watermark draw;
                // the other types redraw only the single overlay.
                if (fileChildType == 304) {
                    mHouseHoldAdapter.notifyDataSetChanged();
                } else {
                    setWaterMark();
                }
            }
        });

        //添加水印
        tvTextThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addWatermark();
            }
        });

        //保存
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving goes through saveFileFolderDBList, whose callback decides between VIP
                // login, sharing and finishing.
                saveFileFolderDBList();
            }
        });
    }


    //设置滤镜图片
    private void setPhotoFilterDate(GeneralTableModel generalTableModel) {
        // Only the first original image feeds the thumbnail strip. A null model or a null list
        // leaves the strip as it is.
        if (generalTableModel == null) {
            return;
        }
        List<Bitmap> bitmaps = FileCommonUtils.getCertificateImageToOriginal(generalTableModel);
        if (bitmaps != null) {
            Bitmap bitmap = bitmaps.get(0);
            setImageFilterBitmap(bitmap);
        }
    }

    /**
     * Builds the thumbnail models off the main thread, then hands them to the UI in two posted
     * steps. A null bitmap posts nothing.
     */
    private void setImageFilterBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        MyExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                // The two arrays run in parallel: entry i gives the label and the filter position
                // of thumbnail i. positions needs at least as many entries as texts, and each
                // entry must parse as an int.
                String[] texts = getResources().getStringArray(R.array.certificates_filter_txt);
                String[] positions = getResources().getStringArray(R.array.certificates_filter_position);
                List<PhotoEditModel> models = new ArrayList<>();
                for (int i = 0; i < texts.length; i++) {
                    // Each model starts with the unfiltered bitmap; its imgFilterPosition comes
                    // from the positions array.
                    models.add(new PhotoEditModel(bitmap, texts[i], index, Integer.parseInt(positions[i])));
                }
                // The native variants are computed once from the original bitmap. The strong
                // variant chains two calls, passing one native result into the next.
                Bitmap bitmap1 = ImageNativeUtils.nativeImg2ZL(bitmap);
                Bitmap butiStrongBitmap = ImageNativeUtils.nativeButiStrong(bitmap, 0);
                Bitmap strongBitmap = ImageNativeUtils.nativeBandW(butiStrongBitmap);
                Bitmap strongestBitmap = ImageNativeUtils.nativeImg2Gray(bitmap);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Slot 0 keeps the original, slots 1 to 5 receive the native variants, and
                        // slots 1 and 2 share one bitmap. This step needs six or more models.
                        if (models.size() > 0) {
                            models.get(1).setBitmap(butiStrongBitmap);
                            models.get(2).setBitmap(butiStrongBitmap);
                            models.get(3).setBitmap(bitmap1);
                            models.get(4).setBitmap(strongBitmap);
                            models.get(5).setBitmap(strongestBitmap);
                        }
                    }
                });
                // Posted after the bitmap swap from the same worker, so it runs second on the main
                // thread and publishes models that already hold their variants.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing and refilling keeps the list instance the adapter was built
                        // with.
                        photoEditModelList.clear();
                        photoEditModelList.addAll(models);
                        if (adapter != null) {
                            adapter.setNewData(photoEditModelList);
                            mFilterRecyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
    }

    /**
     * Sets up the horizontal filter strip. Its layout manager overrides smooth scrolling so each
     * scroll uses a scroller that reports 300 ms for any distance.
     */
    private void initFilterRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                super.smoothScrollToPosition(recyclerView, state, position);
                LinearSmoothScroller scroller = new LinearSmoothScroller(CertificatesDetailActivity.this) {
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        return super.computeScrollVectorForPosition(targetPosition);
                    }

                    @Override
                    protected int calculateTimeForScrolling(int dx) {
                        return 300;
                    }
                };
                scroller.setTargetPosition(position);
                // Started after the default call for the same target position, with the fixed 300
                // ms timing from calculateTimeForScrolling.
                startSmoothScroll(scroller);
            }
        };
        ItemDecoration mItemDecoration = new ItemDecoration(mContext, 0, 8, 0);
        mItemDecoration.setDrawBorderLeftAndRight(true);
        mFilterRecyclerView.addItemDecoration(mItemDecoration);
        mFilterRecyclerView.setLayoutManager(linearLayoutManager);
        // Binds each thumbnail and its title. The item whose imgFilterPosition equals index gets
        // the selected background and the visible highlight frame.
        adapter = new CommonBaseRVAdapter<PhotoEditModel>(R.layout.item_image_filter, photoEditModelList) {
            @Override
            protected void convertData(@NonNull BaseViewHolder holder, PhotoEditModel photoEditModel) {
                TextView tvFilterView = holder.getView(R.id.tv_title);
                holder.setImageBitmap(R.id.image, photoEditModel.getBitmap());
                tvFilterView.setText(photoEditModel.getTitle());
                if (index == photoEditModel.getImgFilterPosition()) {
                    holder.setVisible(R.id.iv_filter_bg, true);
                    tvFilterView.setBackground(getResources().getDrawable(R.drawable.drawable_filter_selected));
                } else {
                    holder.setVisible(R.id.iv_filter_bg, false);
                    tvFilterView.setBackground(getResources().getDrawable(R.drawable.drawable_filter_unselected));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the filter position for rendering and the adapter position for
                        // scrolling. The two can differ, because filter positions come from the
                        // resource array.
                        index = photoEditModel.imgFilterPosition;
                        currentFilterPosition = holder.getAdapterPosition();
                        notifyDataSetChanged();
                        mFilterRecyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Scrolling keeps a neighbour in view. Moving right from 1 to 3
                                // targets 4, and moving left from 4 to 2 targets 1. Otherwise
                                // position 0 or the last item targets itself.
                                if (currentFilterPosition > currentFilterCount) {
                                    mFilterRecyclerView.smoothScrollToPosition(currentFilterPosition + 1);
                                } else if (currentFilterPosition == 0 || currentFilterPosition == (photoEditModelList.size() - 1)) {
                                    mFilterRecyclerView.smoothScrollToPosition(currentFilterPosition);
                                } else {
                                    mFilterRecyclerView.smoothScrollToPosition(currentFilterPosition - 1);
                                }
                                // Updated only when the post runs, so the next tap compares
                                // against this one.
                                currentFilterCount = currentFilterPosition;
                            }
                        });
                        // Rendering starts at once on a worker and does not wait for the scroll.
                        setImageFilterDate();
                    }
                });
            }
        };
        mFilterRecyclerView.setAdapter(adapter);
    }

    /**
     * Applies the chosen filter to all pages: stores it on each model, counts the pages missing
     * that filter's file, renders them, and redraws once the counts match.
     */
    private void setImageFilterDate() {
        MyExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < fileItemTableModelList.size(); i++) {
                    FileItemTableModel fileItemTableModel = fileItemTableModelList.get(i);
                    // Every page gets the same filter position, so all pages show the same filter
                    // after this runs.
                    fileItemTableModel.getExtensionFieldBean().setFilterSelectedPos(index);
                    if (fileItemTableModel == null) {
                        continue;
                    }
                    String viewPath = FileCommonUtils.getAbsolutePath(fileItemTableModel) + FileCommonUtils.getFileName(index);
                    if (!new File(viewPath).exists()) {
                        requestCountNum++;
                    }
                }
                // If nothing needs rendering, both counters stay 0, the final check passes and the
                // preview just reloads, with no loading dialog.
                if (requestCountNum > 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialogUtil.showLoadingDialog(mContext, "");
                        }
                    });
                    //开始判断
                    for (int i = 0; i < fileItemTableModelList.size(); i++) {
                        // File name 0 is the unfiltered source that the non-shadow filters read
                        // from.
                        String originPath = FileCommonUtils.getAbsolutePath(fileItemTableModelList.get(i)) + FileCommonUtils.getFileName(0);
                        String viewPath = FileCommonUtils.getAbsolutePath(fileItemTableModelList.get(i)) + FileCommonUtils.getFileName(index);
                        if (!new File(viewPath).exists()) {
                            // Index 5 goes through the asynchronous shadow request. Every other
                            // index renders synchronously on this worker, raising
                            // requestSuccessNum before the final check.
                            if (index == 5) {
                                setImageShadowFilter(fileItemTableModelList.get(i));
                            } else {
                                setImageOtherFilter(originPath, viewPath, index);
                            }
                        }
                    }
                }
                // If all work was synchronous, the counts match here and this step redraws. If a
                // shadow request is still running, they differ, and that request's callback
                // redraws instead.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (requestSuccessNum == requestCountNum) {
                            setImageView(true);
                            LoadingDialogUtil.closeLoadingDialog();
                            requestCountNum = 0;
                            requestSuccessNum = 0;
                        }
                    }
                });
            }
        });
    }

    /**
     * 不属于自定义滤镜内的，其他滤镜处理
     *
     * @param originPath     源图片地址
     * @param viewPath       处理图片地址
     * @param imgFilterIndex 选中的滤镜顺序
     */
    private void setImageOtherFilter(String originPath, String viewPath, int imgFilterIndex) {
        Bitmap bitmap = BitmapFactory.decodeFile(originPath);
        Bitmap image = PhotoFilterUtils.setPhotoFilter(viewPath, bitmap, imgFilterIndex);
        if (image != null) {
            FileCommonUtils.saveBitmapToGallery(viewPath, image);
        }
        // The count rises even when the filter returns null, so a page that produces no image does
        // not hold up the redraw.
        requestSuccessNum++;
    }


    /**
     * 仅使用于目前阴影滤镜
     *
     * @param fileItemTableModel 当前item
     */
    private void setImageShadowFilter(FileItemTableModel fileItemTableModel) {
        // The request takes a list, so the single page is wrapped in a one-item list. Failure and
        // exception are handled like onSuccess so the page still counts as finished; progress is
        // ignored.
        List<FileItemTableModel> fileItemTableModels = new ArrayList<>();
        fileItemTableModels.add(fileItemTableModel);
        new ImageShadowRequestUtil(mContext, fileItemTableModels, new OnResultListener() {
            @Override
            public void onSuccess(Object t) {
                requestSuccessNum++;
                // The completion check runs on the main thread, where the redraw and the dialog
                // calls happen.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the request that brings the counts level redraws. It checks its own
                        // page again; if the shadow file is still absent, filter 2 is rendered
                        // from the original and saved under the file name for position 5.
                        if (requestSuccessNum == requestCountNum) {
                            String filePath = FileCommonUtils.getAbsolutePath(fileItemTableModel);
                            String viewPath = filePath + FileCommonUtils.getFileName(5);
                            if (!new File(viewPath).exists()) {
                                Bitmap bitmap = BitmapFactory.decodeFile(FileCommonUtils.getAbsolutePath(fileItemTableModel) + FileCommonUtils.getFileName(0));
                                Bitmap image = PhotoFilterUtils.setPhotoFilter(filePath + FileCommonUtils.getFileName(2), bitmap, 2);
                                // The first argument tells the save helper whether the page's
                                // result path differs from its original path.
                                FileCommonUtils.saveBitmapToGallery(!fileItemTableModel.getResultPath().equals(fileItemTableModel.getOriginalPath()), fileItemTableModel.getResultPath(), FileCommonUtils.getFileName(5), image);
                            }
                            setImageView(true);
                            LoadingDialogUtil.closeLoadingDialog();
                            requestCountNum = 0;
                            requestSuccessNum = 0;
                        }
                    }
                });
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFail() {
                onSuccess(null);
            }

            @Override
            public void onException() {
                onSuccess(null);
            }
        }, new ImageShadowRequestUtil.isShowHttpLog() {
            @Override
            public void onShowLog(String msg) {
            }
        });
    }

    /**
     * 保存当前文件信息到数据库
     */
    private void saveFileFolderDBList() {
        // Hands the model to the save helper. The callback decides what happens after a successful
        // save.
        new SaveFileCommonUtils(CertificatesDetailActivity.this, generalTableModel, new SaveFileCommonUtils.onSaveFileListen() {
            @Override
            public void onSaveFileSuccess(Object t) {
                // The result is cast to boolean. false returns here and leaves isSaveSuc false, so
                // leaving still asks first.
                isSaveSuc = (boolean) t;
                if (!isSaveSuc) {
                    return;
                }
                // If the VIP check blocks, the login flow starts, and onVip later resumes with the
                // same share-or-finish choice.
                if (isVipIntercept()) {
                    dealVipLogin(CertificatesDetailActivity.this, true);
                } else {
                    // With watermark text, the watermarked file is exported through the share
                    // popup. Without it, finish() now sees isSaveSuc and goes home.
                    if (!TextUtils.isEmpty(waterText)) {
                        sharePdf();
                    } else {
                        finish();
                    }
                }
            }
        });
    }

    //分享PDF
    private void sharePdf() {
        // Passes the bitmap from the manager built by the latest watermark draw.
        FileTypeSharePopupUtils.getInstance().exportFile(CertificatesDetailActivity.this, generalTableModel, waterMarkManager.getmCurrentBitmap(), null);
    }

    /**
     * Sets the labels and top icons of the crop, filter, watermark and save buttons.
     */
    private void setBottomView() {
        tvTextOne.setText(getResources().getString(R.string.str_manual_crop));
        UiUtils.setTopImg(this, tvTextOne, R.mipmap.ic_crop_all);
        tvTextTwo.setText(getResources().getString(R.string.str_edit_filter));
        UiUtils.setTopImg(this, tvTextTwo, R.mipmap.ic_edit_filter);
        tvTextThree.setText(getResources().getString(R.string.str_add_watermark));
        UiUtils.setTopImg(this, tvTextThree, R.mipmap.ic_add_water_mark);
        tvFinish.setText(getResources().getString(R.string.str_save));
    }

    /**
     * Vertical list for type 304. Each item sizes its frame to the scaled A4 page and its image to
     * the scaled certificate width, with height left to the content.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mHouseHoldAdapter = new CommonBaseRVAdapter<FileItemTableModel>(R.layout.item_certificates_layout, fileItemTableModelList) {
            @Override
            protected void convertData(@NonNull BaseViewHolder holder, FileItemTableModel fileItemTableModel) {
                if (fileItemTableModel != null) {
                    FrameLayout slContainer = holder.getView(R.id.sl_container);
                    AppCompatTextView tvWaterMark = holder.getView(R.id.tv_add_water_mark);
                    AppCompatTextView tvPageNum = holder.getView(R.id.tv_page_num);
                    ImageView image1 = holder.getView(R.id.image1);
                    ViewGroup.LayoutParams layoutParams = slContainer.getLayoutParams();
                    layoutParams.width = (int) (a4_width * scale);
                    layoutParams.height = (int) (a4_height * scale);
                    slContainer.setLayoutParams(layoutParams);

                    //增加水印二次设置布局参数
                    ViewGroup.LayoutParams watermarkLayoutParams = tvWaterMark.getLayoutParams();
                    watermarkLayoutParams.width = (int) (a4_width * scale);
                    watermarkLayoutParams.height = (int) (a4_height * scale);
                    tvWaterMark.setLayoutParams(layoutParams);

                    // Width comes from the certificate width for fileType; height is WRAP_CONTENT,
                    // so the image keeps the bitmap's aspect ratio.
                    int cerWidth = BitmapUtil.getCertificateWidth(fileType);
                    ViewGroup.LayoutParams layoutParams1 = image1.getLayoutParams();
                    layoutParams1.width = (int) (cerWidth * scale);
                    layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    image1.setLayoutParams(layoutParams1);
                    String path = FileCommonUtils.getAbsolutePath(fileItemTableModel) + FileCommonUtils.getFileName(fileItemTableModel.getExtensionFieldBean().getFilterSelectedPos());
                    // Decoded straight from the file of the page's stored filter at bind time,
                    // without Glide's caches, so a rewritten file shows on the next bind.
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null) {
                        image1.setImageBitmap(bitmap);
                    }
                    // Drawn after layout through post and reading waterText at that moment, so
                    // notifyDataSetChanged from the observer adds or removes the watermark on
                    // every page.
                    slContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(waterText)) {
                                waterMarkManager = new WaterMarkManager(CertificatesDetailActivity.this, (a4_width + 1000), (a4_height + 1000), waterText);
                                //字体大小
                                waterMarkManager.setFontSize(waterTextFontSize);
                                //透明度
                                waterMarkManager.setFontAlpha(waterTextAlpha);
                                //字体颜色
                                waterMarkManager.setPaintColor(waterTextColor);
                                mDrawable = waterMarkManager.initMarkTextBitmapDrawable();
                                tvWaterMark.setBackgroundDrawable(mDrawable);
                                tvWaterMark.setVisibility(View.VISIBLE);
                            } else {
                                tvWaterMark.setVisibility(View.GONE);
                            }
                        }
                    });
                    // Page numbers are 1-based: layout position 0 shows 1.
                    tvPageNum.setText(holder.getLayoutPosition() + 1 + "");
                }
            }
        };
        mRecyclerView.setAdapter(mHouseHoldAdapter);
    }

    /**
     * Hides the overlay when there is no text. Otherwise it builds a manager for a canvas 1000 px
     * larger than A4 in each dimension (3479 x 4508) with the stored size, alpha and colour, and
     * uses its drawable as the overlay background.
     */
    private void setWaterMark() {
        if (TextUtils.isEmpty(waterText)) {
            tvWatermark.setVisibility(View.GONE);
        } else {
            tvWatermark.setVisibility(View.VISIBLE);
            waterMarkManager = new WaterMarkManager(this, (a4_width + 1000), (a4_height + 1000), waterText);
            //字体大小
            waterMarkManager.setFontSize(waterTextFontSize);
            //透明度
            waterMarkManager.setFontAlpha(waterTextAlpha);
            //字体颜色
            waterMarkManager.setPaintColor(waterTextColor);
            mDrawable = waterMarkManager.initMarkTextBitmapDrawable();
            tvWatermark.setBackgroundDrawable(mDrawable);
            tvWatermark.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works as a toggle. If the LiveData already holds true, it posts false and returns, which
     * removes the watermark. A null or false value opens the text popup instead.
     */
    private void addWatermark() {
        if (addWatermarkData.getValue() != null) {
            if (addWatermarkData.getValue()) {
                addWatermarkData.postValue(!addWatermarkData.getValue());
                return;
            }
        }
        AddWaterMarkBottomPopup addWaterMarkBottomPopup = new AddWaterMarkBottomPopup(mContext, fileChildType);
        addWaterMarkBottomPopup.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onConfirm() {
                // The text is read before dismiss. The update waits 200 ms after dismissal, and
                // empty text changes nothing, so the state stays off.
                String text = addWaterMarkBottomPopup.getComment();
                addWaterMarkBottomPopup.dismiss();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!text.isEmpty()) {
                            waterText = text;
                            addWatermarkData.postValue(true);
                        }
                    }
                }, 200);
            }
        });
        // The popup opens the soft keyboard and is destroyed on dismiss, so each press builds a
        // new one.
        new XPopup.Builder(mContext).autoOpenSoftInput(true).isViewMode(false).isDestroyOnDismiss(true).asCustom(addWaterMarkBottomPopup).show();
    }

    /**
     * Receives crop results on the main thread; other actions and null data are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(EventMessage msg) {
        if (msg.getAction().equals(Constant.EVENT_CROP_PICTURE)) {
            if (msg.getData() != null) {
                EventEditBean notifyData = (EventEditBean) msg.getData();
                // The new pages replace the list in both this activity and the table model, so a
                // later save stores the cropped pages.
                fileItemTableModelList = notifyData.getFileItemTableModelList();
                generalTableModel.setFileItemTableModelList(fileItemTableModelList);
                // Order matters: the preview reloads first, then the thumbnails rebuild from the
                // new first image, then any missing file for the current filter is rendered from
                // the new crops.
                setImageView(true);
                setPhotoFilterDate(generalTableModel);
                setImageFilterDate();
            }
        }
    }

    /**
     * Runs when the VIP flow succeeds. It allows screen recording, then continues like a
     * successful save: share if there is watermark text, otherwise finish.
     */
    @Override
    public void onVip() {
        super.onVip();
        isCanScreenRecording = true;
        if (!TextUtils.isEmpty(waterText)) {
            sharePdf();
        } else {
            finish();
        }
    }

    /**
     * Every exit passes through here. After a save, it posts EVENT_GO_BACK_MAIN, opens
     * MainActivity and closes. Without a save, it shows a dialog first.
     */
    @Override
    public void finish() {
        if (isSaveSuc) {
            EvenBusUtil.instance().postEventMesage(Constant.EVENT_GO_BACK_MAIN);
            StartActivityUtil.startActivity(CertificatesDetailActivity.this, MainActivity.class);
            super.finish();
        } else {
            if (isFinish) {
                super.finish();
            } else {
                CommonDialog dialog = new CommonDialog(CertificatesDetailActivity.this, getResources().getString(R.string.str_finish_page_title), new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Confirming sets isFinish and calls finish() again, which now reaches
                        // super.finish(). Cancelling leaves the screen open.
                        if (confirm) {
                            isFinish = true;
                            finish();
                        }
                    }
                });
                dialog.setTitle(getResources().getString(R.string.str_finish_page_tips));
                dialog.show();
            }
        }
    }
}
