/*
 * Lists two counting targets and, on a tap, opens the camera screen with the counting type, the
 * tapped row's subtype from typeInts and a one-picture limit. The order of getData and typeInts
 * must stay aligned, because position is the only link between them.
 */
package com.braredor.common.ui.count;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.braredor.BaseCommonApplication;
import com.braredor.common.R;
import com.braredor.common.adapter.CommonBaseRVAdapter;
import com.braredor.common.base.BaseCommonFragment;
import com.braredor.common.bean.HomeFunctionBean;
import com.braredor.common.utils.StartActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class CountTypeThreeFragment extends BaseCommonFragment {
    @BindView(4365)
    RecyclerView recyclerView;

    private CommonBaseRVAdapter adapter;
    /**
     * Two entries, matching getData's two rows: position 0 (pearl) maps to 910 and position 1
     * (fabric roll) maps to 908.
     */
    private int[] typeInts = new int[]{910, 908};

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_count_type;
    }

    @Override
    protected void initView(ViewGroup viewGroup, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        adapter = new CommonBaseRVAdapter<HomeFunctionBean>(R.layout.adapter_count_type, getData()) {
            @Override
            protected void convertData(@NonNull BaseViewHolder helper, HomeFunctionBean item) {
                // A null item is skipped, leaving the recycled row's views as they were last
                // bound.
                if (item != null) {
                    helper.setText(R.id.tv_title, item.getTitle());
                    helper.setText(R.id.tv_desc, item.getDesc());
                    helper.setImageResource(R.id.iv_image, item.getDrawableId());
                }
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("file_Type", 0x09);
                // A position of 2 or more would throw ArrayIndexOutOfBoundsException, so any row
                // added in getData needs a matching entry here.
                bundle.putInt("fileType_child", typeInts[position]);
                bundle.putInt("maxSelectPictureNum", 1);
                // Uses the hosting activity as the context, and getActivity returns null once the
                // fragment is detached.
                StartActivityUtil.startActivity(getActivity(), BaseCommonApplication.cameraClass, bundle);
            }
        });
    }

    /**
     * These rows appear on the chooser's third tab, and their order fixes their positions.
     */
    private List<HomeFunctionBean> getData() {
        List<HomeFunctionBean> dataList = new ArrayList<>();
        dataList.add(new HomeFunctionBean(getString(R.string.str_pearl), R.mipmap.ic_steel_tube_pearl, getString(R.string.str_pearl_desc)));
        dataList.add(new HomeFunctionBean(getString(R.string.str_fabric_roll), R.mipmap.ic_steel_tube_roll, getString(R.string.str_fabric_roll_desc)));
        return dataList;
    }

}
