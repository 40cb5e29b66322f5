/*
 * Fills rows of home tool entries, each taking its icon resource and title straight from a
 * CommonModel's drawableId and intro fields. Null items are left unbound.
 */
package com.jk.translation.excellent.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jk.translation.excellent.R;
import com.braredor.common.bean.CommonModel;

import java.util.List;

public class HomeToolsAdapter extends BaseQuickAdapter<CommonModel, BaseViewHolder> {
    public HomeToolsAdapter(int layoutResId, @Nullable List<CommonModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonModel item) {
        if (item != null) {
            holder.setImageResource(R.id.iv_img, item.drawableId);
            holder.setText(R.id.tv_title, item.intro);
        }
    }
}
