/*
 * Wraps the activity_edit layout so that its root FrameLayout and fourteen child views can be
 * reached as typed fields. Callers get an instance from inflate, which builds a fresh view tree
 * from the layout resource and then hands it to bind. They can also call bind directly when the
 * tree already exists. bind resolves every child once, so the fields stay fixed for the life of
 * the binding. If any required view is absent from the tree, construction fails with an exception
 * instead of leaving a null field.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jk.translation.excellent.R;
import com.braredor.common.view.CustomTextView;

public final class ActivityEditBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose return type narrows View to FrameLayout
     * so callers need no cast.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Every public field below is final and non-null once bind returns, because bind refuses to
     * construct the binding while any lookup is still null.
     */
    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final CustomTextView ctFileSave;

    @NonNull
    public final CustomTextView ctTextOcr;

    @NonNull
    public final ImageView ivFilterTips;

    @NonNull
    public final ImageView ivSaveVip;

    @NonNull
    public final ImageView ivTextVip;

    @NonNull
    public final LinearLayout llBottomLayout;

    @NonNull
    public final LinearLayout llOcrOrSaveLayout;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final ViewPager2 mViewPager;

    @NonNull
    public final RelativeLayout rlSaveFileLayout;

    @NonNull
    public final RelativeLayout rlTextOcrLayout;

    @NonNull
    public final RelativeLayout rlUserAllPageLayout;

    @NonNull
    public final TextView tvFilterFinish;

    /**
     * Private, so bind is the only way to get an instance; the constructor only stores references
     * and does no lookup or validation of its own.
     */
    private ActivityEditBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkbox,
            @NonNull CustomTextView ctFileSave, @NonNull CustomTextView ctTextOcr,
            @NonNull ImageView ivFilterTips, @NonNull ImageView ivSaveVip,
            @NonNull ImageView ivTextVip, @NonNull LinearLayout llBottomLayout,
            @NonNull LinearLayout llOcrOrSaveLayout, @NonNull RecyclerView mRecyclerView,
            @NonNull ViewPager2 mViewPager, @NonNull RelativeLayout rlSaveFileLayout,
            @NonNull RelativeLayout rlTextOcrLayout, @NonNull RelativeLayout rlUserAllPageLayout,
            @NonNull TextView tvFilterFinish) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.ctFileSave = ctFileSave;
        this.ctTextOcr = ctTextOcr;
        this.ivFilterTips = ivFilterTips;
        this.ivSaveVip = ivSaveVip;
        this.ivTextVip = ivTextVip;
        this.llBottomLayout = llBottomLayout;
        this.llOcrOrSaveLayout = llOcrOrSaveLayout;
        this.mRecyclerView = mRecyclerView;
        this.mViewPager = mViewPager;
        this.rlSaveFileLayout = rlSaveFileLayout;
        this.rlTextOcrLayout = rlTextOcrLayout;
        this.rlUserAllPageLayout = rlUserAllPageLayout;
        this.tvFilterFinish = tvFilterFinish;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and the layout_*
     * attributes on the layout's root element are dropped.
     */
    @NonNull
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the return value is the layout root rather than the
        // parent. A non-null parent only supplies LayoutParams here, and the explicit addView
        // below does any attaching.
        View root = inflater.inflate(R.layout.activity_edit, parent, false);
        // If attachToParent is true and parent is null, this throws a NullPointerException, so
        // callers passing true must also pass a container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one not found is reported by its ID.
        int id;
        // Labelled block: each failed lookup breaks out to the throw after it and skips the
        // constructor call. Reaching the return means all fourteen views were found.
        missingId: {
            // id is reassigned before each lookup, so on a break it still holds the ID that
            // failed. Lookups run in field order, so if both checkbox and tv_filter_finish are
            // absent, only checkbox is reported.
            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.ct_file_save;
            CustomTextView ctFileSave = ViewBindings.findChildViewById(rootView, id);
            if (ctFileSave == null) {
                break missingId;
            }

            id = R.id.ct_text_ocr;
            CustomTextView ctTextOcr = ViewBindings.findChildViewById(rootView, id);
            if (ctTextOcr == null) {
                break missingId;
            }

            id = R.id.iv_filter_tips;
            ImageView ivFilterTips = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterTips == null) {
                break missingId;
            }

            id = R.id.iv_save_vip;
            ImageView ivSaveVip = ViewBindings.findChildViewById(rootView, id);
            if (ivSaveVip == null) {
                break missingId;
            }

            id = R.id.iv_text_vip;
            ImageView ivTextVip = ViewBindings.findChildViewById(rootView, id);
            if (ivTextVip == null) {
                break missingId;
            }

            id = R.id.ll_bottom_layout;
            LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (llBottomLayout == null) {
                break missingId;
            }

            id = R.id.ll_ocr_or_save_layout;
            LinearLayout llOcrOrSaveLayout = ViewBindings.findChildViewById(rootView, id);
            if (llOcrOrSaveLayout == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.mViewPager;
            ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
            if (mViewPager == null) {
                break missingId;
            }

            id = R.id.rl_save_file_layout;
            RelativeLayout rlSaveFileLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlSaveFileLayout == null) {
                break missingId;
            }

            id = R.id.rl_text_ocr_layout;
            RelativeLayout rlTextOcrLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlTextOcrLayout == null) {
                break missingId;
            }

            id = R.id.rl_user_all_page_layout;
            RelativeLayout rlUserAllPageLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlUserAllPageLayout == null) {
                break missingId;
            }

            id = R.id.tv_filter_finish;
            TextView tvFilterFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterFinish == null) {
                break missingId;
            }

            // The cast assumes the root element of activity_edit is a FrameLayout; binding a view
            // of another type that contains these IDs throws ClassCastException here.
            return new ActivityEditBinding((FrameLayout) rootView, checkbox, ctFileSave, ctTextOcr,
                    ivFilterTips, ivSaveVip, ivTextVip, llBottomLayout, llOcrOrSaveLayout,
                    mRecyclerView, mViewPager, rlSaveFileLayout, rlTextOcrLayout,
                    rlUserAllPageLayout, tvFilterFinish);
        }
        // getResourceName returns the full package:type/entry form; a missing iv_save_vip, for
        // example, is reported as <package>:id/iv_save_vip.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though nothing was dereferenced, so a
        // missing view crashes at bind time rather than later as a null field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
