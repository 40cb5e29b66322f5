/*
 * Builds a modal dialog, centered and 60dp narrower than the screen, that starts a looping Lottie
 * animation from app assets as soon as it is constructed. Touches outside and the back key do not
 * close it, so only a tap on the close view dismisses it.
 */
package com.jk.translation.excellent.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.airbnb.lottie.LottieAnimationView;
import com.jk.translation.excellent.R;
import com.braredor.common.utils.UIUtils;
import com.braredor.common.view.CustomTextView;

/**
 * 图片内文字识别
 */
public class TextOcrAnimationDialog extends Dialog {

    LottieAnimationView lottieAnim;
    CustomTextView imgClose;

    private Context mContext = null;
    private LayoutInflater layoutInflater = null;

    public TextOcrAnimationDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init();
    }

    private void init() {
        View view = layoutInflater.inflate(R.layout.dialog_text_ocr_animation, null);
        setContentView(view);
        // With both set to false, neither an outside touch nor the back key cancels the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Leaves 60dp of total side margin: on a 1080px-wide screen where dp2px gives 180 for
        // 60dp, the width is 1080 - 180 = 900px.
        lp.width = UIUtils.getScreenWidth(getContext()) - UIUtils.dp2px(mContext, 60);
        dialogWindow.setAttributes(lp);
        //初始化控件
        lottieAnim = view.findViewById(R.id.lottie_anim);
        imgClose = view.findViewById(R.id.ct_close);
        //设置动画

        lottieAnim.setAnimation("animation/ocr.json");
        // Images referenced by the animation JSON are looked up under this assets folder.
        lottieAnim.setImageAssetsFolder("animation/images/");
        lottieAnim.loop(true);
        lottieAnim.playAnimation();
        //设置点击监听器
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


}
