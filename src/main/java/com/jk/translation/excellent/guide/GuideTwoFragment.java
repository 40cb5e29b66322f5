/*
 * Shows the second guide page. It uses the same fragment_guide layout as the others, and initData
 * shows the second guide background in the bound image.
 */
package com.jk.translation.excellent.guide;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.jk.translation.excellent.R;
import com.braredor.common.base.BaseCommonFragment;

public class GuideTwoFragment extends BaseCommonFragment {


    @BindView(R.id.iv_img_bg)
    ImageView ivImgBg;

    @Override
    public void initData() {
        // Relies on ivImgBg having been bound already; a null field makes this line throw.
        ivImgBg.setImageResource(R.mipmap.ic_fragment_guide_two_bg);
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
