/*
 * Gives typed access to the activity_excel_detail layout, a LinearLayout root that holds a
 * CustomTextView and a WebView. inflate builds the tree from the layout and delegates to bind.
 * bind locates both children once and either returns a binding with non-null fields or throws,
 * naming the first missing ID.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;
import com.braredor.common.view.CustomTextView;

public final class ActivityExcelDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTextView tvShareFile;

    @NonNull
    public final WebView webView;

    /**
     * Private, so instances only come from bind after both lookups succeed.
     */
    private ActivityExcelDetailBinding(@NonNull LinearLayout rootView,
            @NonNull CustomTextView tvShareFile, @NonNull WebView webView) {
        this.rootView = rootView;
        this.tvShareFile = tvShareFile;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExcelDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExcelDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets it size the root from the layout's
        // attributes, while addView, not the inflater, does the attaching.
        View root = inflater.inflate(R.layout.activity_excel_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExcelDetailBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one not found is reported by its ID.
        int id;
        missingId: {
            // tv_share_file is checked first, so if both views are absent the exception names
            // tv_share_file.
            id = R.id.tv_share_file;
            CustomTextView tvShareFile = ViewBindings.findChildViewById(rootView, id);
            if (tvShareFile == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound view's root is not a LinearLayout.
            return new ActivityExcelDetailBinding((LinearLayout) rootView, tvShareFile, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
