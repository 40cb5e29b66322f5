/*
 * Binds saved certificate records into list rows that show a name and a cover image, and wires
 * three taps on each row. Tapping the row or its detail label opens the detail screen with the
 * whole record. Tapping share either runs the membership login step or exports the record. The
 * share path reads the adapter's context, so the adapter must be hosted inside a BaseActivity.
 */
package com.jk.translation.excellent.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.activity.CertificatesDetailActivity;
import com.braredor.common.base.BaseActivity;
import com.braredor.common.utils.FileTypeSharePopupUtils;
import com.braredor.common.utils.StartActivityUtil;
import com.braredor.common.weight.model.GeneralTableModel;

import java.util.List;

//证件适配器
public class CertificatesAdapter extends BaseQuickAdapter<GeneralTableModel, BaseViewHolder> {
    public CertificatesAdapter(int layoutResId, @Nullable List<GeneralTableModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GeneralTableModel item) {
        ImageView iv_img_bg = holder.getView(R.id.iv_img_bg);
        TextView tv_type_name = holder.getView(R.id.tv_type_name);
        ImageView ic_card = holder.getView(R.id.ic_card);
        TextView tv_detail = holder.getView(R.id.tv_detail);
        TextView tv_share = holder.getView(R.id.tv_share);
        ImageView checkbox = holder.getView(R.id.checkbox);
        // Both views are hidden on every bind, so a recycled row never shows them for a saved
        // record.
        checkbox.setVisibility(View.GONE);
        ic_card.setVisibility(View.GONE);
        tv_type_name.setText(item.getFileName());
        Glide.with(mContext).load(item.getCoverPic()).into(iv_img_bg);
        // One listener instance serves both the row and the detail label, so both taps send the
        // same record under the key filePictureList.
        View.OnClickListener openDetail = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("filePictureList", item);
                StartActivityUtil.startActivity(mContext, CertificatesDetailActivity.class, bundle);
            }
        };
        holder.itemView.setOnClickListener(openDetail);
        tv_detail.setOnClickListener(openDetail);
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast throws ClassCastException if the adapter's context is not a
                // BaseActivity. The export runs only when isVipIntercept returns false.
                BaseActivity activity = (BaseActivity) mContext;
                if (activity.isVipIntercept()) {
                    activity.dealVipLogin();
                } else {
                    FileTypeSharePopupUtils.getInstance().exportFile(mContext, item);
                }
            }
        });
    }
}
