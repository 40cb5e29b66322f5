/*
 * Holds typed references into the activity_file layout: a FrameLayout root and eleven children,
 * drawn from platform, RecyclerView and custom view classes. Instances come from inflate, which
 * creates the view tree and then calls bind, or straight from bind for an existing tree. bind
 * checks the eleven IDs in a fixed order and constructs the binding only when each one is found,
 * so every public field is non-null afterwards. If a layout edit removes or renames one of these
 * IDs, bind throws and names the first ID it could not resolve.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.jk.translation.excellent.R;
import com.braredor.common.view.SwitchContentLayout;
import com.lihang.ShadowLayout;

public final class ActivityFileBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Declared as ShadowLayout, so the view under certificates_layout must be that class or a
     * subclass. The generic result of findChildViewById is cast implicitly, and a mismatch throws
     * ClassCastException inside bind.
     */
    @NonNull
    public final ShadowLayout certificatesLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivChange;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final RadioGroup rgTranslateLayout;

    @NonNull
    public final SwitchContentLayout sclAllDocument;

    @NonNull
    public final ShapeTextView tvAddFile;

    @NonNull
    public final TextView tvAllFile;

    @NonNull
    public final TextView tvFileTips;

    @NonNull
    public final TextView tvFromLanguage;

    @NonNull
    public final TextView tvToLanguage;

    /**
     * Private; bind is the only caller and supplies the arguments in declaration order.
     */
    private ActivityFileBinding(@NonNull FrameLayout rootView,
            @NonNull ShadowLayout certificatesLayout, @NonNull ImageView ivBack,
            @NonNull ImageView ivChange, @NonNull RecyclerView mRecyclerView,
            @NonNull RadioGroup rgTranslateLayout, @NonNull SwitchContentLayout sclAllDocument,
            @NonNull ShapeTextView tvAddFile, @NonNull TextView tvAllFile,
            @NonNull TextView tvFileTips, @NonNull TextView tvFromLanguage,
            @NonNull TextView tvToLanguage) {
        this.rootView = rootView;
        this.certificatesLayout = certificatesLayout;
        this.ivBack = ivBack;
        this.ivChange = ivChange;
        this.mRecyclerView = mRecyclerView;
        this.rgTranslateLayout = rgTranslateLayout;
        this.sclAllDocument = sclAllDocument;
        this.tvAddFile = tvAddFile;
        this.tvAllFile = tvAllFile;
        this.tvFileTips = tvFileTips;
        this.tvFromLanguage = tvFromLanguage;
        this.tvToLanguage = tvToLanguage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_* attributes are ignored until the root
        // is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false whatever attachToParent is, so the return value is the new root,
        // which addView then attaches when requested.
        View root = inflater.inflate(R.layout.activity_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFileBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one not found is reported by its ID.
        int id;
        // Each break leaves id set to the lookup that just failed. For example, if iv_change is
        // missing, certificates_layout and iv_back are found, id becomes R.id.iv_change, and the
        // eight later IDs are never checked.
        missingId: {
            id = R.id.certificates_layout;
            ShadowLayout certificatesLayout = ViewBindings.findChildViewById(rootView, id);
            if (certificatesLayout == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_change;
            ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
            if (ivChange == null) {
                break missingId;
            }

            // The same ID name appears in other bindings, but the lookup searches only below
            // rootView, so it resolves to the RecyclerView in this tree.
            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.rg_translate_layout;
            RadioGroup rgTranslateLayout = ViewBindings.findChildViewById(rootView, id);
            if (rgTranslateLayout == null) {
                break missingId;
            }

            id = R.id.scl_all_document;
            SwitchContentLayout sclAllDocument = ViewBindings.findChildViewById(rootView, id);
            if (sclAllDocument == null) {
                break missingId;
            }

            id = R.id.tv_add_file;
            ShapeTextView tvAddFile = ViewBindings.findChildViewById(rootView, id);
            if (tvAddFile == null) {
                break missingId;
            }

            id = R.id.tv_all_file;
            TextView tvAllFile = ViewBindings.findChildViewById(rootView, id);
            if (tvAllFile == null) {
                break missingId;
            }

            id = R.id.tv_file_tips;
            TextView tvFileTips = ViewBindings.findChildViewById(rootView, id);
            if (tvFileTips == null) {
                break missingId;
            }

            id = R.id.tv_from_language;
            TextView tvFromLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvFromLanguage == null) {
                break missingId;
            }

            id = R.id.tv_to_language;
            TextView tvToLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvToLanguage == null) {
                break missingId;
            }

            // Casting to FrameLayout assumes the root element of activity_file. A root of another
            // type throws ClassCastException here, even after every lookup has passed.
            return new ActivityFileBinding((FrameLayout) rootView, certificatesLayout, ivBack,
                    ivChange, mRecyclerView, rgTranslateLayout, sclAllDocument, tvAddFile,
                    tvAllFile, tvFileTips, tvFromLanguage, tvToLanguage);
        }
        // Turns the numeric ID into a readable name such as <package>:id/iv_change for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
