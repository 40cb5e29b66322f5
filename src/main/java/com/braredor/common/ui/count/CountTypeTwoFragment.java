/*
 * Lists four counting targets and, when one is tapped, opens the camera screen with the counting
 * type, the tapped row's subtype and a limit of one picture. Rows come from getData and subtypes
 * from typeInts, matched only by position, so their orders must agree.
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

public class CountTypeTwoFragment extends BaseCommonFragment {
    @BindView(4365)
    RecyclerView recyclerView;

    private CommonBaseRVAdapter adapter;
    /**
     * Entry i is the subtype for row i of getData: round is 911, square 912, bamboo stick 913 and
     * bamboo solid 914.
     */
    private int[] typeInts = new int[]{911, 912, 913, 914};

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
                // Shared with the other two counting pages, so fileType_child alone tells the
                // targets apart.
                bundle.putInt("file_Type", 0x09);
                // For example, tapping the third row, position 2 (bamboo stick), sends 913.
                bundle.putInt("fileType_child", typeInts[position]);
                bundle.putInt("maxSelectPictureNum", 1);
                // getActivity returns null once the fragment is detached, and it serves here as
                // the launch context.
                StartActivityUtil.startActivity(getActivity(), BaseCommonApplication.cameraClass, bundle);
            }
        });
    }

    /**
     * These rows make up the chooser's second tab, and the order of these four calls must match
     * typeInts.
     */
    private List<HomeFunctionBean> getData() {
        List<HomeFunctionBean> dataList = new ArrayList<>();
        dataList.add(new HomeFunctionBean(getString(R.string.str_round), R.mipmap.ic_steel_tube_round, getString(R.string.str_round_desc)));
        dataList.add(new HomeFunctionBean(getString(R.string.str_square), R.mipmap.ic_steel_tube_square, getString(R.string.str_square_desc)));
        dataList.add(new HomeFunctionBean(getString(R.string.str_bamboo_stick), R.mipmap.ic_steel_tube_stick, getString(R.string.str_bamboo_stick_desc)));
        dataList.add(new HomeFunctionBean(getString(R.string.str_bamboo_solid), R.mipmap.ic_steel_tube_solid, getString(R.string.str_bamboo_solid_desc)));
        return dataList;
    }

}
