/*
 * A signature pad built in code. A single Path is shared by the drawing view, the clear button and
 * the confirm button, and a single Paint styles the strokes both on screen and in the saved image.
 * Confirm measures the path and grows its bounds by one stroke width. It then draws the path into
 * a bitmap of that size, writes it as a PNG under the image cache root and posts the file path on
 * the event bus. The path belongs to the dialog object, so showing the same instance again keeps
 * earlier strokes until Clear is pressed.
 */
package com.braredor.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braredor.common.R;
import com.braredor.common.event.EvenBusUtil;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.utils.ToastUtil;

/**
 * The handwritten signature pad that answers PDFSingActivity's "pdfAddSingType": the strokes,
 * cut to their bounds on a transparent PNG, come back as "pdfAddSingImageCropSuccess".
 */
public class PDFHandwritingDialog extends Dialog {

    /**
     * Holds every stroke since the last clear, in the pad's own coordinates; each ACTION_DOWN
     * starts a new subpath with moveTo, so separate strokes are not joined by a line.
     */
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PDFHandwritingDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 4 dp wide; at density 2.0 that is 8 px, and the same width is reused later
        // as the crop margin.
        paint.setStrokeWidth(4 * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.BLACK);

        final View pad = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                canvas.drawPath(path, paint);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // Only a down event starts a subpath, but every event, including the down itself
                // and the up, adds a lineTo, so even a plain tap adds a zero-length segment.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    path.moveTo(event.getX(), event.getY());
                }
                path.lineTo(event.getX(), event.getY());
                invalidate();
                // Returning true claims the whole gesture; without it the view would receive no
                // MOVE or UP events after the DOWN.
                return true;
            }
        };
        // The grey background exists only on screen; the saved bitmap is drawn from the path
        // alone, so it stays transparent behind the strokes.
        pad.setBackgroundColor(context.getResources().getColor(R.color.color_F5F6FA));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(pad, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (220 * density)));
        LinearLayout buttons = new LinearLayout(context);
        TextView tvClear = button(R.string.str_sing_clear, R.color.color_333333);
        TextView tvCancel = button(R.string.str_cancel, R.color.color_999999);
        TextView tvSure = button(R.string.str_sure, R.color.color_086EEE);
        // A width of 0 with weight 1 on all three buttons splits the row into equal thirds
        // regardless of the text lengths.
        buttons.addView(tvClear, new LinearLayout.LayoutParams(0, (int) (52 * density), 1));
        buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, (int) (52 * density), 1));
        buttons.addView(tvSure, new LinearLayout.LayoutParams(0, (int) (52 * density), 1));
        root.addView(buttons);

        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting the shared path and invalidating the pad makes onDraw repaint just the
                // blank background.
                path.reset();
                pad.invalidate();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RectF bounds = new RectF();
                // With exact set to true the bounds follow the path's points, which lie along the
                // centre of the line, and leave out the stroke width.
                path.computeBounds(bounds, true);
                // Because && binds tighter than ||, only a path under 1 px in both directions,
                // such as a single tap, is rejected; a perfectly straight horizontal or vertical
                // line still passes.
                if (path.isEmpty() || bounds.width() < 1 && bounds.height() < 1) {
                    ToastUtil.toast(context.getString(R.string.str_sing_empty));
                    return;
                }
                float margin = paint.getStrokeWidth();
                // A negative inset grows the box by one stroke width on each side so that
                // half-strokes and round caps are not cut off; for example, bounds of 10..110 by
                // 20..60 with an 8 px stroke become 2..118 by 12..68, giving a 116 by 56 bitmap.
                bounds.inset(-margin, -margin);
                // A new ARGB_8888 bitmap starts fully transparent, so only the strokes end up
                // opaque; the int cast truncates any fractional width or height.
                Bitmap bitmap = Bitmap.createBitmap((int) bounds.width(), (int) bounds.height(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Shifting the canvas maps the grown bounds' top-left corner to the bitmap's 0,0,
                // so the path can be drawn with its original coordinates.
                canvas.translate(-bounds.left, -bounds.top);
                canvas.drawPath(path, paint);
                // The timestamp gives each file a fresh name in the cache root, and the ".png"
                // ending makes saveBitmapToFile choose PNG, which keeps the transparency.
                String imgPath = FileCommonUtils.getRootImagePath(true) + System.currentTimeMillis() + ".png";
                dismiss();
                // Nothing is posted when the save fails, and by then the dialog has already been
                // dismissed.
                if (FileCommonUtils.saveBitmapToFile(imgPath, bitmap)) {
                    // The event carries the saved file's absolute path as its data.
                    EvenBusUtil.instance().postEventMesage("pdfAddSingImageCropSuccess", imgPath);
                }
            }
        });

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    /**
     * Sets only text, colour, size and centring; the caller supplies the layout params when adding
     * the button to the row.
     */
    private TextView button(int textRes, int colorRes) {
        TextView tv = new TextView(getContext());
        tv.setText(textRes);
        tv.setTextColor(getContext().getResources().getColor(colorRes));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }
}
