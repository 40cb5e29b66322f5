/*
 * Lists eight counting targets and, when one is tapped, starts the app's camera screen. It passes
 * a Bundle naming the counting type, the chosen subtype and a one-picture limit. initData builds
 * the rows from getData, and initListener turns the tapped position into a subtype through
 * typeInts, so the orders of the two lists must stay aligned.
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

public class CountTypeOneFragment extends BaseCommonFragment {
    @BindView(4365)
    RecyclerView recyclerView;

    private CommonBaseRVAdapter adapter;

    /**
     * Entry i is the subtype for the i-th row from getData, and both have eight entries. The
     * values are not in numeric order, so any change to one list needs the same change to the
     * other.
     */
    private int[] typeInts = new int[]{901, 902, 903, 909, 907, 906, 904, 905};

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
                // The same parent type as the other two counting pages; only fileType_child tells
                // them apart.
                bundle.putInt("file_Type", 0x09);
                // For example, the fourth row, position 3 (wheel buckle), sends 909, not 904.
                bundle.putInt("fileType_child", typeInts[position]);
                bundle.putInt("maxSelectPictureNum", 1);
                // Uses the hosting activity as the context, since a fragment is not one.
                // getActivity returns null once the fragment is detached.
                StartActivityUtil.startActivity(getActivity(), BaseCommonApplication.cameraClass, bundle);
            }
        });
    }

    /**
     * The order of these add calls fixes each row's position, and so the typeInts entry that row
     * maps to.
     */
    private List<HomeFunctionBean> getData() {
        List<HomeFunctionBean> dataList = new ArrayList<>();
        dataList.add(new HomeFunctionBean(getString(R.string.str_steel_pipe), R.mipmap.ic_steel_tube_pipe, getString(R.string.str_steel_pipe_desc)));
        dataList.add(new HomeFunctionBean(getString(R.string.str_rebar), R.mipmap.ic_steel_tube_rebar, getString(R.string.str_rebar_desc)));
        dataList.add(new HomeFunctionBean(getString(R.string.str_slant), R.mipmap.ic_steel_tube_slant, getString(R.string.str_slant_desc)));
        dataList.add(new HomeFunctionBean(getString(R.string.str_wheel_buckle), R.mipmap.ic_steel_tube_buckle, getString(R.string.str_wheel_buckle_desc)));
        dataList.add(new HomeFunctionBean(getString(R.string.str_square_tube), R.mipmap.ic_steel_tube_square_tube, getString(R.string.str_square_tube_desc)));
        dataList.add(new HomeFunctionBean(getString(R.string.str_log), R.mipmap.ic_steel_tube_log, getString(R.string.str_log_desc)));
        dataList.add(new HomeFunctionBean(getString(R.string.str_square_wood), R.mipmap.ic_steel_tube_square_wood, getString(R.string.str_square_wood_desc)));
        dataList.add(new HomeFunctionBean(getString(R.string.str_rack), R.mipmap.ic_steel_tube_rack, getString(R.string.str_rack_desc)));
        return dataList;
    }


}
