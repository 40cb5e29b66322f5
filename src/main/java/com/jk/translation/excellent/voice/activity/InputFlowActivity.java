/*
 * Shows an import guide whose title, texts and images depend on a type number received in the
 * starting intent. initView reads the type from the "bundle" extra and picks one of two layouts.
 * WX and QQ get a three-picture walkthrough with their own title and first-step text. Every other
 * type gets the alternative layout, titled for QYWX or DD. The back button finishes the screen,
 * and the online text passes this activity to FufeiCommonKFUtil.openCustom.
 */
package com.jk.translation.excellent.voice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jk.fufeicommon.utils.FufeiCommonKFUtil;
import com.jk.translation.excellent.R;
import com.braredor.common.Constant;
import com.braredor.common.base.BaseActivity;
import com.braredor.common.view.CustomTextView;

public class InputFlowActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_wx_or_qq_layout)
    LinearLayout llWxOrQqLayout;
    @BindView(R.id.ll_wx_or_dd_layout)
    LinearLayout llWxOrDdLayout;
    @BindView(R.id.tv_one_text)
    TextView tvOneText;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.ct_online_kf)
    CustomTextView ctOnlineKf;
    /**
     * Stays 0 when no bundle was passed, since initView returns before assigning it.
     */
    int inputType;

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without the bundle no branch runs, so the screen keeps whatever visibility and texts the
        // layout file defines.
        if (bundle == null) return;
        inputType = bundle.getInt("file_Type");
        if (inputType == Constant.inputWX) {
            llWxOrQqLayout.setVisibility(View.VISIBLE);
            llWxOrDdLayout.setVisibility(View.GONE);
            tvTitle.setText(getResources().getString(R.string.str_wx_input));
            // Only the WX and QQ branches set the first-step text and the three images; the other
            // layout's views are left as they are.
            tvOneText.setText(getResources().getString(R.string.str_wx_input_one_text));
            ivOne.setImageResource(R.mipmap.ic_wx_one);
            ivTwo.setImageResource(R.mipmap.ic_wx_two);
            ivThree.setImageResource(R.mipmap.ic_wx_three);
        } else if (inputType == Constant.inputQQ) {
            llWxOrQqLayout.setVisibility(View.VISIBLE);
            llWxOrDdLayout.setVisibility(View.GONE);
            tvTitle.setText(getResources().getString(R.string.str_qq_input));
            tvOneText.setText(getResources().getString(R.string.str_qq_input_one_text));
            ivOne.setImageResource(R.mipmap.ic_qq_one);
            ivTwo.setImageResource(R.mipmap.ic_qq_two);
            ivThree.setImageResource(R.mipmap.ic_qq_three);
        } else {
            llWxOrQqLayout.setVisibility(View.GONE);
            llWxOrDdLayout.setVisibility(View.VISIBLE);
            if (inputType == Constant.inputQYWX) {
                tvTitle.setText(getResources().getString(R.string.str_qy_wx_input));
            } else {
                tvTitle.setText(getResources().getString(R.string.str_dd_input));
            }
        }
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ctOnlineKf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FufeiCommonKFUtil.openCustom(InputFlowActivity.this);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.input_file_flow;
    }
}
