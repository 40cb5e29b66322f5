/*
 * Builds the consent card in code: a title, the app's label inside a message scrolled in a fixed
 * 220dp box, and two equal-weight buttons. Each button dismisses, then calls exit or yes on the
 * callback; if none is set, only the dismissal happens. The static button helper, also used by the
 * sign-in dialog, rounds corners by 21dp, half the 42dp height both dialogs give it, so buttons
 * are pills; the window is 85% of the screen wide.
 */
package com.jk.fufeicommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Stand-in for the maker's pay library (com.jk.fufeicommon): the user-agreement and privacy dialog
 * shown before first use, with "agree" and "disagree". It cannot be dismissed otherwise.
 */
public class FufeiCommonXYDialog extends Dialog {

    public interface XYDialogCallback {
        void exit();

        void yes();
    }

    private XYDialogCallback callBack;

    public FufeiCommonXYDialog(Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setCallBack(XYDialogCallback callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(12 * density);
        root.setBackground(bg);

        TextView title = new TextView(context);
        title.setText("用户协议与隐私政策");
        title.setTextSize(18);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
        TextView message = new TextView(context);
        message.setText("欢迎使用" + appName + "！\n我们非常重视您的个人信息和隐私保护。使用前请仔细阅读《用户协议》和《隐私政策》："
                + "相机、录音和存储权限只在您使用拍照、语音和文件功能时申请，仅用于实现这些功能；"
                + "未经您同意，我们不会向第三方提供您的个人信息。\n点击“同意”即表示您已阅读并同意上述协议。");
        message.setTextSize(14);
        message.setTextColor(Color.parseColor("#666666"));
        message.setLineSpacing(4 * density, 1f);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(message);
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (220 * density));
        scrollParams.topMargin = pad / 2;
        root.addView(scroll, scrollParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonsParams.topMargin = pad;
        root.addView(buttons, buttonsParams);

        TextView disagree = button(context, "不同意", Color.parseColor("#EEEEEE"), Color.parseColor("#666666"), density);
        disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack != null) {
                    callBack.exit();
                }
            }
        });
        TextView agree = button(context, "同意", Color.parseColor("#3A7BFF"), Color.WHITE, density);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack != null) {
                    callBack.yes();
                }
            }
        });
        LinearLayout.LayoutParams left = new LinearLayout.LayoutParams(0, (int) (42 * density), 1f);
        left.rightMargin = pad / 2;
        buttons.addView(disagree, left);
        buttons.addView(agree, new LinearLayout.LayoutParams(0, (int) (42 * density), 1f));

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    static TextView button(Context context, String text, int background, int textColor, float density) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(textColor);
        button.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(background);
        bg.setCornerRadius(21 * density);
        button.setBackground(bg);
        return button;
    }
}
