/*
 * Binds the activity_extract layout, whose FrameLayout root must contain a ViewPager2 with the ID
 * mViewPager. inflate creates the tree and passes it to bind. bind performs the single lookup and
 * either wraps the root and the pager or throws.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jk.translation.excellent.R;

public final class ActivityExtractBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ViewPager2 mViewPager;

    private ActivityExtractBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 mViewPager) {
        this.rootView = rootView;
        this.mViewPager = mViewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExtractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExtractBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_extract, parent, false);
        // When attachToParent is true, parent must be non-null; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExtractBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one not found is reported by its ID.
        int id;
        missingId: {
            // This is the only required view, so a failure here always reports the resource name
            // of mViewPager.
            id = R.id.mViewPager;
            ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
            if (mViewPager == null) {
                break missingId;
            }

            // The FrameLayout cast holds for trees built from this layout; a root of any other
            // type throws ClassCastException.
            return new ActivityExtractBinding((FrameLayout) rootView, mViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
