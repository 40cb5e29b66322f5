package com.braredor.common.imageloader;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading for the common module, done with Glide.
 */
public class ILFactory {

    private static final Loader LOADER = new Loader();

    public static Loader getLoader() {
        return LOADER;
    }

    public static class Loader {

        /** Loads an avatar (URL or file path) into the view, cropped to a circle. */
        public void loadAvatar(ImageView target, String url) {
            if (target == null || TextUtils.isEmpty(url)) {
                return;
            }
            Glide.with(target.getContext())
                    .load(url)
                    .apply(RequestOptions.circleCropTransform())
                    .into(target);
        }
    }
}
