/*
 * Shows the first guide page. Unlike the other guide pages, it extends BaseFragment, and in
 * initData it sets the first guide background on the bound image. A private helper switches the
 * activity window between layout-fullscreen and hidden navigation.
 */
package com.jk.translation.excellent.guide;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.jk.translation.excellent.R;
import com.braredor.common.base.BaseFragment;

public class GuideOneFragment extends BaseFragment {


    @BindView(R.id.iv_img_bg)
    ImageView ivImgBg;

    public GuideOneFragment() {
    }

    @Override
    public void initData() {
        // Depends on ivImgBg having been bound from fragment_guide; an unbound field makes this
        // throw.
        ivImgBg.setImageResource(R.mipmap.ic_fragment_guide_one_bg);
    }

    @Override
    protected void initView(ViewGroup container, Bundle savedInstanceState) {
        isImmersionBarEnabled = false;
    }

    /**
     * setSystemUiVisibility replaces the whole flag set, so each branch drops the other's flags.
     * getActivity() must be non-null, so the fragment has to be attached.
     */
    private void controlBottomNavigation(boolean isShow) {
        if (isShow){
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }else {
            //隐藏虚拟按键
            View decorView = getActivity().getWindow().getDecorView();
            // IMMERSIVE keeps the navigation bar hidden until the user swipes from the screen
            // edge, rather than showing it again on the first touch.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }


    @Override
    public void initListener() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_guide;
    }


}
