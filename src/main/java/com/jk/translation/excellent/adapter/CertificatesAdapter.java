package com.jk.translation.excellent.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jk.translation.excellent.R;
import com.braredor.common.weight.model.GeneralTableModel;

import java.util.List;

//证件适配器
public class CertificatesAdapter extends BaseQuickAdapter<GeneralTableModel, BaseViewHolder> {
    /**
     * Binds GeneralTableModel rows. A null data list is replaced by an empty one inside
     * BaseQuickAdapter.
     */
    public CertificatesAdapter(int layoutResId, @Nullable List<GeneralTableModel> data) {
        super(layoutResId, data);
    }

    /**
     * Looks up each row's views by id. The layout passed to the constructor supplies these ids.
     */
    @Override
    protected void convert(BaseViewHolder holder, GeneralTableModel item) {
        ImageView iv_img_bg = holder.getView(R.id.iv_img_bg);
        TextView tv_type_name = holder.getView(R.id.tv_type_name);
        ImageView ic_card = holder.getView(R.id.ic_card);
        TextView tv_detail = holder.getView(R.id.tv_detail);
        TextView tv_share = holder.getView(R.id.tv_share);
        ImageView checkbox = holder.getView(R.id.checkbox);


    }
}
