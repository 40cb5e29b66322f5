/*
 * Adds no behaviour to AppCompatImageView; each of its three constructors hands its arguments to
 * the matching superclass constructor, so it builds from code or layout XML like a plain image
 * view.
 */
package com.braredor.common.smartcropper.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view of the PDF crop page.
 */
public class CropImageView extends AppCompatImageView {

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
