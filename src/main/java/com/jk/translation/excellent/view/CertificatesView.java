/*
 * Inflates the camera guide layout into this view and fills its title and body text for one scan
 * type. The button and the close icon share one handler, which forwards to whichever ClickListener
 * is set when the click arrives. setFileType has to be called before showing the view, because the
 * text views start with whatever the layout holds.
 */
package com.jk.translation.excellent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.braredor.common.weight.FileTypeManager;
import com.jk.translation.excellent.R;

/**
 * The camera's first-use guide: a dimmed overlay (dialog_camera_tips) naming the scan type and
 * how to shoot it. Its button and close icon tell the ClickListener.
 */
public class CertificatesView extends FrameLayout {

    private ClickListener clickListener;
    private final TextView tvTitle;
    private final TextView tvText;

    public CertificatesView(Context context) {
        this(context, null);
    }

    public CertificatesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.dialog_camera_tips, this, true);
        tvTitle = findViewById(R.id.tv_title);
        tvText = findViewById(R.id.tv_text);
        // This one handler serves both views, so the button and the close icon dismiss the guide
        // the same way. It reads clickListener at click time, so a listener set after construction
        // still gets the click. With no listener set, a click does nothing.
        View.OnClickListener ok = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClickOK();
                }
            }
        };
        findViewById(R.id.ct_camera).setOnClickListener(ok);
        findViewById(R.id.img_close).setOnClickListener(ok);
        // Touches do not reach the preview below while the guide is shown.
        setClickable(true);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The context is used only to resolve the body string. The title always comes from
     * FileTypeManager, whichever branch is taken.
     */
    public void setFileType(Context context, int fileType) {
        int text;
        // For example, fileType 4 gives the excel guide and 7 the test-paper guide. Any value
        // other than 2, 4 or 7 falls back to the general scan text.
        switch (fileType) {
            case 2:
                text = R.string.str_camera_guide_ocr;
                break;
            case 4:
                text = R.string.str_camera_guide_excel;
                break;
            case 7:
                text = R.string.str_camera_guide_test_paper;
                break;
            default:
                text = R.string.str_camera_guide_scan;
                break;
        }
        tvTitle.setText(FileTypeManager.getFileNameType(fileType));
        tvText.setText(context.getString(text));
    }

    public interface ClickListener {
        void onClickOK();
    }
}
