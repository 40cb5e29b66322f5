package com.jk.camera.pdf;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the maker's camera library (com.jk.camera.pdf): the sticker container view. The
 * app only places it in a layout (ActivityPDFAddSignBinding), so it is a plain FrameLayout.
 */
public class StickerView extends FrameLayout {
    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
