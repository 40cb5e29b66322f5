/*
 * Binds the activity_file_input layout, a LinearLayout root with a RecyclerView and a
 * SwitchContentLayout. inflate creates the tree and calls bind. bind finds both children and
 * returns a binding only when neither is missing; otherwise it throws with the missing ID's name.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;
import com.braredor.common.view.SwitchContentLayout;

public final class ActivityFileInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final SwitchContentLayout sclAllDocument;

    /**
     * Reached only from bind, after both lookups have returned non-null views.
     */
    private ActivityFileInputBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView mRecyclerView, @NonNull SwitchContentLayout sclAllDocument) {
        this.rootView = rootView;
        this.mRecyclerView = mRecyclerView;
        this.sclAllDocument = sclAllDocument;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFileInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFileInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only provides LayoutParams during inflation; the attaching
        // happens through addView below.
        View root = inflater.inflate(R.layout.activity_file_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFileInputBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one not found is reported by its ID.
        int id;
        missingId: {
            // Looked up first, so a layout lacking both children reports mRecyclerView.
            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.scl_all_document;
            SwitchContentLayout sclAllDocument = ViewBindings.findChildViewById(rootView, id);
            if (sclAllDocument == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException at this cast.
            return new ActivityFileInputBinding((LinearLayout) rootView, mRecyclerView,
                    sclAllDocument);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
