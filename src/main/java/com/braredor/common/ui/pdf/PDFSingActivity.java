/*
 * Turns a PDF into one bitmap per page, lets the user place signature images on pages as stickers,
 * and writes a signed copy of the PDF. Pages are extracted off the main thread into imgList and
 * shown in a scrolling list whose rows overlay each page's saved stickers from stickerMap. Tapping
 * a signature image opens a single-page editor for the page at currPosition. Its save button
 * copies the editor's stickers into stickerMap for that page or for every page, and the share
 * button turns stickerMap into PdfSignBean placements for the PDF writer. Picked or drawn
 * signature images arrive through EventBus messages and are added to the signature picker.
 */
package com.braredor.common.ui.pdf;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jk.camera.MyExecutor;
import com.jk.camera.pdf.PdfSignBean;
import com.jk.fufeicommon.dialog.FufeiCommonShareDialog;
import com.jk.imageSlected.ImagineBean;
import com.jk.imageSlected.SelectedPictureActivity;
import com.braredor.common.R;
import com.braredor.common.R2;
import com.braredor.common.adapter.CommonBaseRVAdapter;
import com.braredor.common.base.BaseCommonActivity;
import com.braredor.common.bean.BaseConstant;
import com.braredor.common.bean.CommonModel;
import com.braredor.common.dialog.PDFAddSingDialog;
import com.braredor.common.dialog.PDFHandwritingDialog;
import com.braredor.common.event.EvenBusUtil;
import com.braredor.common.event.EventMessage;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.selectpicture.view.ItemDecoration;
import com.braredor.common.signature.DrawableSticker;
import com.braredor.common.signature.Sticker;
import com.braredor.common.signature.StickerLayout;
import com.braredor.common.utils.DateUtil;
import com.braredor.common.utils.LoadingDialogUtil;
import com.braredor.common.utils.LogcatUtils;
import com.braredor.common.utils.PDFAnalysisUtils;
import com.braredor.common.view.CustomTextView;
import com.braredor.common.weight.model.FileItemTableModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The visibility of mRecyclerView acts as the mode switch: visible means the page list with
 * read-only overlays, and GONE means the editor made of ivImg and stickerLayout. ctSharePdf
 * changes both its label and its action with that mode.
 */
public class PDFSingActivity extends BaseCommonActivity implements PDFAddSingDialog.OnClickListener {
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.tv_add_sing)
    TextView tvAddSing;
    @BindView(R2.id.ct_share_pdf)
    CustomTextView ctSharePdf;
    @BindView(R2.id.sing_img_recycler_view)
    RecyclerView mSingImgRecyclerView;
    @BindView(R2.id.check_box)
    CheckBox checkBox;
    @BindView(R2.id.tv_page_num)
    CustomTextView tvPageNum;
    @BindView(R2.id.fl_layout)
    FrameLayout flLayout;
    @BindView(R2.id.iv_img)
    ImageView ivImg;
    @BindView(R2.id.sticker_layout)
    StickerLayout stickerLayout;
    PDFAddSingDialog pdfAddSingDialog;
    /**
     * Path of the source PDF, read from the "data" bundle extra; both page extraction and the
     * signed output read from it.
     */
    String filePath;
    String fileName;
    /**
     * 生成pdf的文件路径
     */
    String outputFilePath;
    /**
     * Built-in signature images, one per resource id in the steel_test_img array.
     */
    List<CommonModel> mHeadList;
    LinearLayoutManager linearLayoutManager;
    /**
     * Gathers every picked image across results; only its last entry is used as the new signature.
     */
    List<FileItemTableModel> fileItemTableModelList = new ArrayList<>();
    CommonBaseRVAdapter adapter;
    /**
     * Decoded signature images the user picked, added on the main thread.
     */
    List<Bitmap> imgPathList = new ArrayList<>();
    /**
     * One bitmap per PDF page; the index is the page number minus one and matches the stickerMap
     * keys.
     */
    List<Bitmap> imgList = new ArrayList<>();
    CommonBaseRVAdapter imgAdapter;
    Animation animation;
    /**
     * Zero-based index of the page being edited, recomputed by the scroll listener; the editor
     * reads imgList at this index, so it must be in range.
     */
    int currPosition;
    /**
     * Stickers per page, keyed by the page index as a decimal string, so "0" is the first page and
     * becomes page 1 when the PDF is written.
     */
    Map<String, List<Sticker>> stickerMap = new HashMap<>();
    /**
     * Last sticker reported by any StickerLayout callback.
     */
    private Sticker currentSticker = null;
    /**
     * true:整个pdf的所有页面添加，false，单张pdf添加
     */
    boolean isUseAllPage = true;


    @Override
    public int getLayoutId() {
        return R.layout.activity_sing;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isImmersionBarEnabled = false;
        Bundle bundle = getIntent().getBundleExtra(BaseConstant.BUNDLE);
        if (bundle != null) {
            filePath = bundle.getString("data");
            fileName = bundle.getString("file_name");
            tvTitle.setText(fileName);
            // The timestamp gives each opening of this screen its own output file name in the
            // image root folder.
            outputFilePath = FileCommonUtils.getRootImagePath(true) + "PDF签名" + System.currentTimeMillis() + ".pdf";
            // Everything here depends on the bundle; without it the dialog stays null, and the
            // add-sign button's null check then makes it do nothing.
            pdfAddSingDialog = new PDFAddSingDialog(this);
            pdfAddSingDialog.setClickListener(this);
            linearLayoutManager = new LinearLayoutManager(this);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            ItemDecoration itemDecoration = new ItemDecoration(this, 0, 0, 10);
            itemDecoration.setDrawBorderTopAndBottom(true);
            mRecyclerView.addItemDecoration(itemDecoration);
            stickerLayout.setConstrained(false);
            stickerLayout.setOnStickerOperationListener(new StickerLayout.OnStickerOperationListener() {
                @Override
                public void onStickerAdded(Sticker sticker) {
                    currentSticker = sticker;
                    Log.i("FDSAFDSAFDSA", "onStickerAdded");
                }

                @Override
                public void onStickerClicked(Sticker sticker) {
                    currentSticker = sticker;
                    Log.i("FDSAFDSAFDSA", "onStickerClicked");
                }

                @Override
                public void onStickerDeleted(Sticker sticker) {
                    // The same sticker object may sit in several page lists when it was saved for
                    // all pages, so deletion walks every page in that mode.
                    currentSticker = sticker;
                    stickerLayout.remove(sticker);
                    if (isUseAllPage) {
                        for (int i = 0; i < imgList.size(); i++) {
                            itemDeleteSticker(sticker, i);
                        }
                    } else {
                        itemDeleteSticker(sticker, currPosition);
                    }
                    Log.i("FDSAFDSAFDSA", "onStickerDeleted");
                    Log.i("FDSAFDSAFDSA", stickerMap.size() + "====hashMap.size()====");

                }

                @Override
                public void onStickerDragFinished(Sticker sticker) {
                    currentSticker = sticker;
                    Log.i("FDSAFDSAFDSA", "onStickerDragFinished");
                }

                @Override
                public void onStickerTouchedDown(Sticker sticker) {
                    currentSticker = sticker;
                    Log.i("FDSAFDSAFDSA", "onStickerTouchedDown");
                }

                @Override
                public void onStickerZoomFinished(Sticker sticker) {
                    currentSticker = sticker;
                    Log.i("FDSAFDSAFDSA", "onStickerZoomFinished");
                }

                @Override
                public void onStickerFlipped(Sticker sticker) {
                    currentSticker = sticker;
                    Log.i("FDSAFDSAFDSA", "onStickerFlipped");
                }

                @Override
                public void onStickerDoubleTapped(Sticker sticker) {
                    currentSticker = sticker;
                    Log.i("FDSAFDSAFDSA", "onStickerDoubleTapped");
                }

                @Override
                public void onStickerCopy(Sticker sticker) {
                    currentSticker = sticker;
                    Log.i("FDSAFDSAFDSA", "onStickerCopy");

                }

                @Override
                public void onStickerMir(int isMir, Sticker sticker) {
                    currentSticker = sticker;
                    Log.i("FDSAFDSAFDSA", "onStickerMir");

                }

                @Override
                public void onDoubleClick(int count, Sticker sticker) {
                    currentSticker = sticker;
                    Log.i("FDSAFDSAFDSA", "onDoubleClick");


                }
            });
        }
    }

    /**
     * 删除指定位置的Sticker的数据
     *
     * @param sticker
     * @param position
     */

    private void itemDeleteSticker(Sticker sticker, int position) {
        // Pages with no list or an empty one are left untouched; removal matches the sticker
        // object itself.
        if (stickerMap.get(position + "") != null && stickerMap.get(position + "").size() > 0) {
            List<Sticker> stickerList = stickerMap.get(position + "");
            stickerList.remove(sticker);
            stickerMap.put(position + "", stickerList);
        }
    }


    @Override
    public void initData() {
        // The page adapter must exist before extraction starts, because the background result is
        // delivered, and the loading dialog closed, only when imgAdapter is non-null.
        initPDFImgAdapter();
        getImgDate();
        initSingImgAdapter();
    }

    /**
     * 获取图片
     */
    private void getImgDate() {
        LoadingDialogUtil.showLoadingDialog(mContext, "");
        MyExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the executor; imgList is replaced wholesale and a null result becomes an
                // empty list, so later size checks never see null.
                imgList = PDFAnalysisUtils.getInstance().extractImage(PDFSingActivity.this, filePath);
                if (imgList == null) imgList = new ArrayList<>();
                if (imgList != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (imgAdapter != null) {
                                // The adapter is given imgList itself, so list positions equal
                                // page indices.
                                imgAdapter.setNewData(imgList);
                                LoadingDialogUtil.closeLoadingDialog();
                            }

                        }
                    });
                }
            }
        });

    }

    /**
     * 初始化PDF的RecyclerView Adapter
     */
    private void initPDFImgAdapter() {
        imgAdapter = new CommonBaseRVAdapter<Bitmap>(R.layout.item_add_sing_img,
                new ArrayList<>()) {
            @Override
            protected void convertData(BaseViewHolder holder, Bitmap data) {
                ImageView imageView = holder.getView(R.id.iv_img);
                StickerLayout stickerView = holder.getView(R.id.stickerLayout);
                // Row overlays are display only; editing happens in the separate stickerLayout.
                stickerView.setEditable(false);
                stickerView.setEnabled(false);
                stickerView.setClick(true);
                // The overlay takes the page bitmap's pixel size, the same size the editor uses,
                // so stickers placed there keep their positions over the row's page image.
                ViewGroup.LayoutParams layoutParams = stickerView.getLayoutParams();
                layoutParams.width = data.getWidth();
                layoutParams.height = data.getHeight();
                stickerView.setLayoutParams(layoutParams);
                Glide.with(PDFSingActivity.this).load(data).error(R.mipmap.ic_all_document_empty).into(imageView);
                // Stickers are looked up by the row's adapter position, which equals the page
                // index. Rows are recycled, so the overlay is cleared before stickers are added
                // again and hidden when the page has none.
                List<Sticker> stickerList = stickerMap.get(holder.getAdapterPosition() + "");
                if (stickerList != null && stickerList.size() > 0) {
                    stickerView.setVisibility(View.VISIBLE);
                    stickerView.removeAllStickers();
                    for (int i = 0; i < stickerList.size(); i++) {
                        stickerView.addSticker(stickerList.get(i), stickerList.get(i).getX(), stickerList.get(i).getY(), i);
                    }
                } else {
                    stickerView.setVisibility(View.GONE);
                }
            }
        };
        mRecyclerView.setAdapter(imgAdapter);

    }

    /**
     * 系统提供的图片加载
     */
    private void initSingImgAdapter() {
        mHeadList = new ArrayList<>();
        // Each entry of the typed array is read as a drawable resource id, with 0 as the fallback,
        // and the array is recycled right after reading.
        TypedArray typedArray = mContext.getResources().obtainTypedArray(R.array.steel_test_img);
        for (int i = 0; i < typedArray.length(); i++) {
            CommonModel commonModel = new CommonModel();
            commonModel.drawableId = typedArray.getResourceId(i, 0);
            mHeadList.add(commonModel);
        }
        typedArray.recycle();
        // The adapter gets its own copy of mHeadList.
        adapter = new CommonBaseRVAdapter<Object>(R.layout.item_sing_img, new ArrayList<>(mHeadList)) {
            @Override
            protected void convertData(BaseViewHolder holder, Object data) {
                // The rows are the built-in CommonModels, or the Bitmaps that onEventMsg sets.
                CommonModel item = data instanceof CommonModel ? (CommonModel) data : null;
                if (data != null) {
                    if (item != null) holder.setImageResource(R.id.iv_img, item.drawableId);
                    else holder.setImageBitmap(R.id.iv_img, (Bitmap) data);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Resource rows are decoded into a fresh bitmap on each tap; picked
                            // rows hand over their bitmap as is.
                            Bitmap bitmap = item != null ? BitmapFactory.decodeResource(getResources(), item.getDrawableId()) : (Bitmap) data;
                            setAnimationView(bitmap);
                        }
                    });
                }
            }
        };
        mSingImgRecyclerView.setAdapter(adapter);
    }

    /**
     * 切换到当前页的编辑视图并添加签名图片
     *
     * @param bitmap
     */
    private void setAnimationView(Bitmap bitmap) {
        // A hidden ivImg means the editor is not open yet, so the first tap sets it up and later
        // taps only add another sticker.
        if (ivImg.getVisibility() != View.VISIBLE) {
            mRecyclerView.setVisibility(View.GONE);
            tvPageNum.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.VISIBLE);
            // Stickers left from an earlier edit are cleared before the page is shown.
            stickerLayout.removeAllStickers();
            ctSharePdf.setText(getString(R.string.str_save_sing));
            FrameLayout.LayoutParams fla = (FrameLayout.LayoutParams) stickerLayout.getLayoutParams();
            FrameLayout.LayoutParams im = (FrameLayout.LayoutParams) ivImg.getLayoutParams();
            // The editor layout and page image take the page bitmap's pixel size, so sticker
            // coordinates share one space with the list overlays and the share step. For example,
            // a 1240×1754 page makes both views 1240×1754.
            fla.width = imgList.get(currPosition).getWidth();
            fla.height = imgList.get(currPosition).getHeight();
            stickerLayout.setLayoutParams(fla);
            im.width = imgList.get(currPosition).getWidth();
            im.height = imgList.get(currPosition).getHeight();
            ivImg.setLayoutParams(im);
            // Memory and disk caching are both skipped for the page image.
            Glide.with(this).load(imgList.get(currPosition)).skipMemoryCache(true).error(R.mipmap.ic_all_document_empty).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivImg);
            animation = AnimationUtils.loadAnimation(this, R.anim.pdf_add_sing_img);
            if (animation != null) {
                ivImg.setVisibility(View.VISIBLE);
                ivImg.startAnimation(animation);
            }
            // The new sticker is added only when the animation ends, so it appears after the page
            // has scaled in.
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    addSingImg(bitmap);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        } else {
            // Editor already open: the sticker is added at once, with no animation.
            ivImg.setVisibility(View.VISIBLE);
            addSingImg(bitmap);
        }
    }

    /**
     * 添加图片
     *
     * @param bitmap
     */
    private void addSingImg(Bitmap bitmap) {
        // Clearing happens only while the page list is showing; in the editor, stickers already
        // placed stay.
        if (mRecyclerView.getVisibility() == View.VISIBLE) {
            stickerLayout.removeAllStickers();
        }
        // Saved stickers for the current page are restored at their stored X and Y. Any sticker
        // already in the layout is skipped, so none is added twice.
        List<Sticker> stickerList = stickerMap.get(currPosition + "");
        if (stickerList != null && stickerList.size() > 0) {
            for (int i = 0; i < stickerList.size(); i++) {
                if (stickerLayout.getStickers().contains(stickerList.get(i))) continue;
                stickerLayout.addSticker(stickerList.get(i), stickerList.get(i).getX(), stickerList.get(i).getY(), i);
            }
        }
        if (bitmap != null) {
            Log.e("qqqqqq", "bitmap.getWidth()==========" + bitmap.getWidth() + "=======bitmap.getHeight()=======" + bitmap.getHeight());
            // The new sticker wraps the chosen bitmap and keeps its width, its height and the
            // bitmap itself, which the share step later saves to a PNG.
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            DrawableSticker drawableSticker = new DrawableSticker(drawable, "", "", bitmap.getWidth(), bitmap.getHeight(),bitmap);
            stickerLayout.addSticker(drawableSticker);
        }
    }

    /**
     * 存讯暂存添加图片的贴图，用于返回PDF列表时使用
     *
     * @param position
     */
    private void saveStickerToImageBitmap(int position, Sticker sticker) {
        // Creates the page's list on first use and ignores a sticker already in it, so repeated
        // saves never duplicate entries.
        List<Sticker> list = stickerMap.get(position + "");
        if (list == null) {
            list = new ArrayList<>();
        }
        if (!list.contains(sticker)) list.add(sticker);
        stickerMap.put(position + "", list);

    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //添加签名
        tvAddSing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prevents showing the dialog on a closing activity or showing it twice.
                if (!isFinishing() && pdfAddSingDialog != null && !pdfAddSingDialog.isShowing()) {
                    pdfAddSingDialog.show();
                }
            }
        });
        ctSharePdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the editor (list hidden) the button saves the stickers and returns to the
                // list; in the list it builds the signed PDF.
                if (mRecyclerView.getVisibility() == View.GONE) {
                    setAddSingImgList();
                } else {
                    setSharePdfFile();
                }
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Read only when stickers are saved or deleted, so a change affects later saves
                // and deletes.
                isUseAllPage = isChecked;
            }
        });
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    // Shows the page counter whenever the scroll state changes; any exception here
                    // is swallowed, leaving the previous values.
                    tvPageNum.setVisibility(View.VISIBLE);
                    int maxSize = linearLayoutManager.getItemCount();
                    int max = 0;
                    // The counter is one-based, and currPosition is made zero-based afterwards.
                    // With 5 pages, a first visible item of 2 shows "3/5" and sets currPosition to
                    // 2, while reaching the bottom shows "5/5" and sets it to 4.
                    if (DateUtil.isSlideToBottom(recyclerView)) {
                        currPosition = max = linearLayoutManager.getItemCount();
                    } else {
                        currPosition = max = linearLayoutManager.findFirstVisibleItemPosition() + 1;
                    }
                    tvPageNum.setText(max + "/" + maxSize);
                    currPosition--;
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * 显示pdf的图片预览和添加印章的RecyclerView
     */
    private void setAddSingImgList() {
        ctSharePdf.setText(getString(R.string.str_share_document));
        mRecyclerView.setVisibility(View.VISIBLE);
        tvPageNum.setVisibility(View.GONE);
        ivImg.setVisibility(View.GONE);
        stickerLayout.setVisibility(View.GONE);
        // In all-pages mode each page's list gets the same sticker objects from the editor, so one
        // placement repeats on every page; otherwise only the list at currPosition is updated.
        if (isUseAllPage) {
            for (int i = 0; i < imgList.size(); i++) {
                List<Sticker> stickerList = stickerMap.get(i + "");
                if (stickerList == null) {
                    stickerList = new ArrayList<>();
                }
                for (Sticker sticker : stickerLayout.getStickers()) {
                    if (!stickerList.contains(sticker)) stickerList.add(sticker);
                }
                stickerMap.put(i + "", stickerList);
            }

        } else {
            for (Sticker sticker : stickerLayout.getStickers()) {
                /**
                 * 暂存添加图片的贴图，用于返回PDF列表时使用
                 */
                saveStickerToImageBitmap(currPosition, sticker);
            }
        }
        // Redraws every row so the overlays pick up the new stickerMap contents.
        imgAdapter.notifyDataSetChanged();
    }

    /**
     * 生成签名数据
     */
    private void setSharePdfFile() {
        // Copies each page list on the main thread, so the background loop iterates a fixed set
        // even if stickers change meanwhile.
        final Map<String, List<Sticker>> snapshot = new HashMap<>();
        for (Map.Entry<String, List<Sticker>> entry : stickerMap.entrySet()) {
            snapshot.put(entry.getKey(), entry.getValue() == null ? null : new ArrayList<Sticker>(entry.getValue()));
        }
        MyExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                if (stickerMap == null && stickerMap.size() < 0) {
                    return;
                }
                // Keyed by one-based page number, with one PdfSignBean per sticker.
                HashMap<Integer, List<PdfSignBean>> pdfSignBeanHashMap = new HashMap<>();
                int i = 0;
                for (Map.Entry<String, List<Sticker>> str : snapshot.entrySet()) {
                    List<Sticker> stickerList = str.getValue();
                    if (stickerList != null && stickerList.size() > 0) {
                        List<PdfSignBean> childList = new ArrayList<>();
                        for (Sticker sticker : stickerList) {
                            // The counter is appended after the timestamp in each PNG name, so
                            // stickers saved in the same millisecond get different files.
                            i++;
                            if (sticker != null) {
                                PdfSignBean pdfSignBean = new PdfSignBean();
                                String imagePath = FileCommonUtils.getRootImagePath(true) + System.currentTimeMillis() + i + ".png";
                                FileCommonUtils.saveBitmapToFile(imagePath, sticker.getBitmap());
                                pdfSignBean.setImagePath(imagePath);
                                // A positive current scale flips the sign of the angle; otherwise
                                // the angle passes through unchanged.
                                if (sticker.getCurrentScale() > 0) {
                                    pdfSignBean.setRotation(-sticker.getCurrentAngle());
                                } else {
                                    pdfSignBean.setRotation(sticker.getCurrentAngle());
                                }
                                Log.e("qqqqqqq", sticker.getCurrentWidth() + "====angle=======");
                                Log.e("qqqqqqq2", sticker.originalWidth + "===========");

                                // The current width is scaled by a fixed factor of 1.153 and
                                // divided by the original width to get a percentage. For example,
                                // a current width of 200 and an original width of 346 give 230.6 /
                                // 346 ≈ 0.6665, stored as about 66.65.
                                float width = sticker.getCurrentWidth() * 1.153f;
                                float scale = width / sticker.originalWidth;
                                pdfSignBean.setScalePercent(scale * 100);
                                // The bound points are four x,y pairs; the smallest x marks the
                                // left edge and the largest y marks the bottom edge.
                                float[] points = sticker.getMappedBoundPoints();
                                for (float point : points) {
                                    Log.e("qqqqqqq2", point + "====Points=======");
                                }
                                if (points != null && points.length == 8) {
                                    float[] leftPoints = {points[0], points[2], points[4], points[6]};
                                    float[] bottomPoints = {points[1], points[3], points[5], points[7]};
                                    // Both offsets are fractions of the editor size, and the
                                    // bottom one is measured up from the lower edge. In a
                                    // 1000×1400 layout, a minimum x of 250 gives 0.25, and a
                                    // maximum y of 1050 gives (1400 − 1050) / 1400 = 0.25.
                                    pdfSignBean.setLeftScale(DateUtil.findMinNum(leftPoints) / (float) stickerLayout.getWidth());
                                    pdfSignBean.setBottomScale((stickerLayout.getHeight() - DateUtil.findMaxNum(bottomPoints)) / (float) stickerLayout.getHeight());
                                }
                                childList.add(pdfSignBean);
                            }

                        }
                        // The zero-based key becomes a one-based page number, so "0" maps to 1;
                        // pages with no stickers are left out.
                        pdfSignBeanHashMap.put(Integer.parseInt(str.getKey()) + 1, childList);
                    }
                    LogcatUtils.printJson("qqqqqq", new Gson().toJson(pdfSignBeanHashMap));
                }
                // The writer gets the editor width as its reference for the fractional positions.
                PDFAnalysisUtils.getInstance().addPdfSignImage(filePath, outputFilePath, pdfSignBeanHashMap, stickerLayout.getWidth());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The share dialog opens only when at least one page had stickers.
                        if (pdfSignBeanHashMap != null && pdfSignBeanHashMap.size() > 0) {
                            FufeiCommonShareDialog dialog = new FufeiCommonShareDialog(mContext);
                            dialog.setFilePath(outputFilePath);
                            dialog.show();
                        }
                    }
                });

            }
        });

    }


    @Override
    public void onClick(boolean flag) {
        // false opens the gallery picker limited to one picture; true posts an event that this
        // activity receives itself to open the handwriting pad.
        if (!flag) {
            Intent intent = new Intent(this, SelectedPictureActivity.class);
            intent.putExtra("maxSelectedCount", 1);
            intent.putExtra("forceSelectedCount", 0);
            startActivityForResult(intent, 888);
        } else {
            EvenBusUtil.instance().postEventMesage("pdfAddSingType", flag);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handling depends only on the returned data: a result with no intent is ignored, and any
        // other result is read for the selected list.
        if (data == null) return;
        List<ImagineBean> list = data.getParcelableArrayListExtra(BaseConstant.SELECTED_RESULT_LIST);
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                FileItemTableModel fileItemModel = new FileItemTableModel();
                fileItemModel.setResultPath(list.get(i).getFilePath());
                fileItemModel.setOriginalPath(list.get(i).getFilePath());
                // The folder name is the timestamp with the index appended as text.
                fileItemModel.setFolderName(System.currentTimeMillis() + i + "");
                fileItemModel.getExtensionFieldBean().setFilterSelectedPos(0);
                fileItemTableModelList.add(fileItemModel);
            }
            // The whole accumulated list is posted, and the receiver takes its last entry.
            EvenBusUtil.instance().postEventMesage("pdfAddSingSelectImageSuccess", fileItemTableModelList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(EventMessage msg) {
        // No crop screen: the last picked picture comes back as it is. The handwriting pad posts
        // its drawing. The image is decoded off the main thread, and the list is updated on it.
        if (msg.getAction().equals("pdfAddSingType")) {
            new PDFHandwritingDialog(this).show();
        } else if (msg.getAction().equals("pdfAddSingSelectImageSuccess")) {
            // Takes the newest pick and posts its path again as a crop result, which comes back
            // into this same method.
            List<FileItemTableModel> list = (List<FileItemTableModel>) msg.getData();
            EvenBusUtil.instance().postEventMesage("pdfAddSingImageCropSuccess", list.get(list.size() - 1).getResultPath());
        }
        if (msg.getAction().equals("pdfAddSingImageCropSuccess")) {
            // Decoding runs on the executor, and the loading dialog closes on the main thread
            // whether or not a bitmap was decoded.
            String imgPath = (String) msg.getData();
            if (msg.getData() != null) {
                LoadingDialogUtil.showLoadingDialog(mContext, "");
                MyExecutor.INSTANCE.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(imgPath)) {
                            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                            if (bitmap != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        imgPathList.add(bitmap);
                                        // The picker's data becomes imgPathList itself.
                                        adapter.setNewData(imgPathList);
                                        LoadingDialogUtil.closeLoadingDialog();
                                    }
                                });
                                // Returning skips the fallback close below, so the dialog is
                                // closed once.
                                return;
                            }


                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialogUtil.closeLoadingDialog();
                            }
                        });

                    }
                });
            }
        }
    }


    /**
     * 为view播放添加签名的缩放动画
     *
     * @param mContext
     * @param view
     */
    public static void startScaleInAnim(Context mContext, View view) {
        // Uses the same animation resource as the editor's scale-in; nothing plays when view is
        // null.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pdf_add_sing_img);
        if (view != null) {
            view.startAnimation(animation);
        }

    }
}
