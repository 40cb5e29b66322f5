/*
 * Shows one scan result that the launching screen passes in. initView binds the details layout
 * into the page, initData fills it from the bean or switches to the empty state, and initListener
 * wires the copy button. The details binding is created in initView, so initData and initListener
 * need initView to have run first. The copy click reads the qrCodeBean field, which initData sets.
 */
package com.braredor.common.ui.qrcode;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.braredor.common.R;
import com.braredor.common.base.BaseCommonActivity;
import com.braredor.common.bean.BaseConstant;
import com.braredor.common.bean.QrCodeBean;
import com.braredor.common.databinding.ActivityQrCodeResultBinding;
import com.braredor.common.databinding.LayoutQrCodeDetailsBinding;
import com.braredor.common.utils.XTimeUtil;
import com.braredor.common.view.MyToolbar;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.Collections;

/**
 * 扫描结果: the code's picture, its content (copyable), its type and the scan time, from the
 * QrCodeBean under "data" in the "bundle" extra.
 */
public class QrCodeResultActivity extends BaseCommonActivity {
    private LayoutQrCodeDetailsBinding details;
    private QrCodeBean qrCodeBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr_code_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarUp((MyToolbar) findViewById(R.id.toolbar), getString(R.string.str_qr_result_title));
        // Binds to the first child of the content frame, the root view inflated from getLayoutId,
        // so the binding wraps the views already on screen instead of inflating new ones.
        ActivityQrCodeResultBinding binding = ActivityQrCodeResultBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // Inflated with attach set to true, so the details views become children of slideLayout
        // and exist when initData runs.
        details = LayoutQrCodeDetailsBinding.inflate(LayoutInflater.from(this), binding.slideLayout, true);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getBundleExtra(BaseConstant.BUNDLE);
        qrCodeBean = bundle == null ? null : (QrCodeBean) bundle.getSerializable("data");
        // A missing bundle, a missing bean and empty content all lead to the empty state, and the
        // picture strip is hidden as well.
        if (qrCodeBean == null || TextUtils.isEmpty(qrCodeBean.getName())) {
            details.banner.setVisibility(View.GONE);
            details.switchLayoutRoot.showEmpty();
            return;
        }
        details.switchLayoutRoot.showContent();
        details.tvQrStr.setText(qrCodeBean.getName());
        details.tvQrSpecification.setText(qrCodeBean.getType());
        details.tvQrTime.setText(XTimeUtil.timeYMDHMinSFigure(qrCodeBean.getTime()));
        // With no picture path the strip is hidden. Otherwise it holds a single item, the file
        // decoded at full size when it is bound.
        if (TextUtils.isEmpty(qrCodeBean.getPath())) {
            details.banner.setVisibility(View.GONE);
        } else {
            details.banner.setAdapter(new BannerImageAdapter<String>(Collections.singletonList(qrCodeBean.getPath())) {
                @Override
                public void onBindView(BannerImageHolder holder, String path, int position, int size) {
                    holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    holder.imageView.setImageBitmap(BitmapFactory.decodeFile(path));
                }
            });
        }
    }

    @Override
    public void initListener() {
        details.tvQrCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the content as plain text; "qr" is only the clip's label.
                clipboard.setPrimaryClip(ClipData.newPlainText("qr", qrCodeBean.getName()));
                Toast.makeText(mContext, R.string.str_qr_copy_success, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
