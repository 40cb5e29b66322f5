package com.braredor.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Quick adapter over one row layout. Subclasses bind each row in convertData.
 */
public abstract class CommonBaseRVAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonBaseRVAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        convertData(helper, item);
    }

    protected abstract void convertData(BaseViewHolder helper, T item);
}
