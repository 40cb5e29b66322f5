/*
 * Draws a dimmed overlay with a rounded, certificate-shaped hole in the middle, outlines the hole
 * in white and writes a hint line below it. setFileType stores the certificate type and side and
 * triggers a redraw. onDraw takes the frame's proportions from BitmapUtil and builds the hint with
 * getTips.
 */
package com.braredor.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.braredor.common.utils.BitmapUtil;
import com.braredor.common.weight.FileTypeManager;

/**
 * Camera overlay for a certificate: the preview is dimmed outside a frame shaped like the
 * certificate, with a line telling which certificate (and which side) to put in it.
 */
public class CertificatesTypeFrameView extends View {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int childType;
    private boolean front = true;

    public CertificatesTypeFrameView(Context context) {
        this(context, null);
    }

    public CertificatesTypeFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        maskPaint.setColor(0x99000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(15 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The certificate to frame; front false shows the frame for its back side. */
    public void setFileType(int childType, boolean front) {
        this.childType = childType;
        this.front = front;
        invalidate();
    }

    private String getTips() {
        String side = "";
        // Only these four type codes get a side word appended to the hint; other types name the
        // certificate alone.
        if (childType == 302 || childType == 303 || childType == 305 || childType == 306) {
            side = front ? "正面" : "反面";
        }
        return "请将" + FileTypeManager.getFileNameType(childType) + side + "放入框内";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until setFileType has given a non-zero type and the view has been laid
        // out.
        if (childType == 0 || getWidth() == 0) {
            return;
        }
        int cw = BitmapUtil.getCertificateWidth(childType);
        int ch = BitmapUtil.getCertificateHeight(childType);
        // Height-to-width ratio; when BitmapUtil gives no positive size, the frame falls back to
        // 0.63.
        float ratio = cw > 0 && ch > 0 ? ch / (float) cw : 0.63f;
        float w = getWidth() * 0.85f;
        float h = w * ratio;
        // The frame takes 85% of the width unless that makes it taller than 70% of the height;
        // then the height is capped and the width follows the ratio. For example, on 1080×1920
        // with ratio 0.63 the frame is 918×578, under the 1344 cap.
        if (h > getHeight() * 0.7f) {
            h = getHeight() * 0.7f;
            w = h / ratio;
        }
        float left = (getWidth() - w) / 2;
        float top = (getHeight() - h) / 2;
        RectF frame = new RectF(left, top, left + w, top + h);
        float radius = 8 * getResources().getDisplayMetrics().density;
        Path mask = new Path();
        // With even-odd filling, the area covered by both the full-view rectangle and the frame
        // stays unfilled, which cuts the clear hole.
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mask.addRoundRect(frame, radius, radius, Path.Direction.CW);
        canvas.drawPath(mask, maskPaint);
        canvas.drawRoundRect(frame, radius, radius, framePaint);
        canvas.drawText(getTips(), getWidth() / 2f, frame.bottom + textPaint.getTextSize() * 2, textPaint);
    }
}
