/*
 * Shows the fourth guide page. The fragment uses the shared fragment_guide layout, and in initData
 * it puts the fourth guide background into its one bound image view.
 */
package com.jk.translation.excellent.guide;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.jk.translation.excellent.R;
import com.braredor.common.base.BaseCommonFragment;

/**
 * 引导欢迎
 */
public class GuideFourFragment extends BaseCommonFragment {

    @BindView(R.id.iv_img_bg)
    ImageView ivImgBg;

    @Override
    public void initData() {
        // ivImgBg must already be bound from fragment_guide; if this runs before binding, the call
        // throws a NullPointerException.
        ivImgBg.setImageResource(R.mipmap.ic_fragment_guide_four_bg);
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
