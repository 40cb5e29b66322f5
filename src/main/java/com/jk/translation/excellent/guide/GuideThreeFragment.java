/*
 * Shows the third guide page. It inflates the shared fragment_guide layout, and initData loads the
 * third guide background into the single bound ImageView.
 */
package com.jk.translation.excellent.guide;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.jk.translation.excellent.R;
import com.braredor.common.base.BaseCommonFragment;

public class GuideThreeFragment extends BaseCommonFragment {


    @BindView(R.id.iv_img_bg)
    ImageView ivImgBg;

    @Override
    public void initData() {
        // Works only after ivImgBg has been bound; otherwise it throws a NullPointerException.
        ivImgBg.setImageResource(R.mipmap.ic_fragment_guide_three_bg);
    }

    @Override
    protected void initView(ViewGroup container, Bundle savedInstanceState) {
        isImmersionBarEnabled = false;
    }


    @Override
    public void initListener() {

    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_guide;
    }


}
