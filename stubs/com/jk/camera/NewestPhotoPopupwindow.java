package com.jk.camera;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the maker's camera library (com.jk.camera): a popup above the album button that
 * offers the newest pictures; tapping one hands it to the listener.
 */
public class NewestPhotoPopupwindow extends PopupWindow {
    private static final int MAX_COUNT = 5;
    private final Activity activity;
    private final int itemWidth;
    private NewestPhotoClickListener listener;

    public NewestPhotoPopupwindow(Activity activity, int itemWidth) {
        super(activity);
        this.activity = activity;
        this.itemWidth = itemWidth;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xCC000000));
    }

    public void setOnNewestPhotoClickListener(NewestPhotoClickListener listener) {
        this.listener = listener;
    }

    /** Shows the newest pictures above anchor; nothing when there are none. */
    public void show(View anchor) {
        final List<GetImgUtils.ImgBean> images = GetImgUtils.getLatestImages(activity, MAX_COUNT);
        if (images.isEmpty() || anchor.getWindowToken() == null) {
            return;
        }
        int padding = itemWidth / 10;
        LinearLayout row = new LinearLayout(activity);
        row.setPadding(padding, padding, padding, padding);
        for (final GetImgUtils.ImgBean image : images) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(image.imgUrl, options);
            options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / Math.max(1, itemWidth));
            options.inJustDecodeBounds = false;
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(BitmapFactory.decodeFile(image.imgUrl, options));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onClick(Collections.singletonList(image));
                    }
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemWidth);
            params.setMargins(padding / 2, 0, padding / 2, 0);
            row.addView(imageView, params);
        }
        HorizontalScrollView scroll = new HorizontalScrollView(activity);
        scroll.addView(row);
        setContentView(scroll);
        showAsDropDown(anchor, 0, -(anchor.getHeight() + itemWidth + padding * 2));
    }

    public interface NewestPhotoClickListener {
        void onClick(List<? extends GetImgUtils.ImgBean> list);
    }
}
