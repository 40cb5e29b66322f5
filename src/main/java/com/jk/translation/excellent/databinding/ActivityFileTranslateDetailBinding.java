/*
 * Provides typed fields for the activity_file_translate_detail layout. Its LinearLayout root
 * contains an ImageView, a PDFView, a NestedScrollView, four TextViews and a WebView. inflate
 * builds the tree from the layout resource and hands it to bind. bind resolves the eight IDs in a
 * fixed order and creates the binding only after all of them succeed, so no field is ever null. A
 * missing ID stops the lookups and raises an exception that names it.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.jk.translation.excellent.R;

public final class ActivityFileTranslateDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * PDFView comes from the barteksc pdfviewer library. The view under pdfView must be of that
     * type, or the implicit cast in bind throws ClassCastException.
     */
    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvFromLanguage;

    @NonNull
    public final TextView tvInputOut;

    @NonNull
    public final TextView tvToLanguage;

    @NonNull
    public final TextView tvTranslateText;

    @NonNull
    public final WebView webView;

    /**
     * Private; only bind constructs an instance, and it stores the found views without further
     * checks.
     */
    private ActivityFileTranslateDetailBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivBack, @NonNull PDFView pdfView,
            @NonNull NestedScrollView scrollView, @NonNull TextView tvFromLanguage,
            @NonNull TextView tvInputOut, @NonNull TextView tvToLanguage,
            @NonNull TextView tvTranslateText, @NonNull WebView webView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.pdfView = pdfView;
        this.scrollView = scrollView;
        this.tvFromLanguage = tvFromLanguage;
        this.tvInputOut = tvInputOut;
        this.tvToLanguage = tvToLanguage;
        this.tvTranslateText = tvTranslateText;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFileTranslateDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_* attributes are dropped; attachToParent is
        // false, so the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFileTranslateDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the result is the layout root, not the parent. If
        // attachToParent is true, a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.activity_file_translate_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFileTranslateDetailBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one not found is reported by its ID.
        int id;
        // On a break, id still holds the lookup that failed. For example, if scroll_view is
        // absent, the lookups stop after iv_back and pdfView, and the text views and webView are
        // never checked.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.pdfView;
            PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_from_language;
            TextView tvFromLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvFromLanguage == null) {
                break missingId;
            }

            id = R.id.tv_input_out;
            TextView tvInputOut = ViewBindings.findChildViewById(rootView, id);
            if (tvInputOut == null) {
                break missingId;
            }

            id = R.id.tv_to_language;
            TextView tvToLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvToLanguage == null) {
                break missingId;
            }

            id = R.id.tv_translate_text;
            TextView tvTranslateText = ViewBindings.findChildViewById(rootView, id);
            if (tvTranslateText == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The LinearLayout cast matches this layout's root. Binding a view whose root is of
            // another type throws ClassCastException, even when all eight children exist.
            return new ActivityFileTranslateDetailBinding((LinearLayout) rootView, ivBack, pdfView,
                    scrollView, tvFromLanguage, tvInputOut, tvToLanguage, tvTranslateText, webView);
        }
        // Converts the numeric ID into a readable package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
