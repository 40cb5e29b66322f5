/*
 * Builds its view in code: a white rounded card with a title, a message and two 42dp pill buttons
 * made by FufeiCommonXYDialog.button. The sign-in button calls FufeiCommonDataUtil.login, then
 * dismisses, toasts and posts the event; cancel only dismisses. The window background is made
 * transparent so the card's rounded corners show, and the window is 80% of the screen wide.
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
import android.widget.TextView;
import android.widget.Toast;

import com.jk.fufeicommon.event.FufeiCommonEventMessage;
import com.jk.fufeicommon.utils.FufeiCommonDataUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the maker's pay library (com.jk.fufeicommon): its sign-in page. Sign-in is not
 * rebuilt: "一键登录" signs in a local user with no account and posts LOGIN_SUCCESS (data false:
 * a sign-in the user asked for).
 */
public class FufeiCommonLoginDialog extends Dialog {

    public FufeiCommonLoginDialog(Context context) {
        super(context);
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
        title.setText("登录");
        title.setTextSize(18);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        TextView message = new TextView(context);
        message.setText("无需账号，一键登录本机用户");
        message.setTextSize(14);
        message.setTextColor(Color.parseColor("#666666"));
        message.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = pad / 2;
        root.addView(message, messageParams);

        TextView login = FufeiCommonXYDialog.button(context, "一键登录", Color.parseColor("#3A7BFF"), Color.WHITE, density);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                FufeiCommonDataUtil.login(context);
                dismiss();
                Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new FufeiCommonEventMessage<Object>(FufeiCommonEventMessage.Code.LOGIN_SUCCESS, false));
            }
        });
        LinearLayout.LayoutParams loginParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (42 * density));
        loginParams.topMargin = pad;
        root.addView(login, loginParams);

        TextView cancel = FufeiCommonXYDialog.button(context, "取消", Color.parseColor("#EEEEEE"), Color.parseColor("#666666"), density);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (42 * density));
        cancelParams.topMargin = pad / 2;
        root.addView(cancel, cancelParams);

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
