/*
 * Shows a list of nine image classification types and, on a tap, opens the app's camera screen for
 * the chosen type. initData builds the rows from getData. initListener maps the tapped row's
 * position to an entry of typeInts and packs it into a Bundle along with a fixed parent type and a
 * one-picture limit. The order in getData and the order of typeInts must stay aligned, since
 * position is the only link between them.
 */
package com.braredor.common.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.braredor.BaseCommonApplication;
import com.braredor.common.R;
import com.braredor.common.adapter.CommonBaseRVAdapter;
import com.braredor.common.base.BaseCommonActivity;
import com.braredor.common.bean.HomeFunctionBean;
import com.braredor.common.utils.StartActivityUtil;
import com.braredor.common.view.MyToolbar;

import java.util.ArrayList;
import java.util.List;

public class ChooseImageClassifyTypeActivity extends BaseCommonActivity {
    @BindView(4545)
    MyToolbar toolbar;
    @BindView(4365)
    RecyclerView recyclerView;

    private CommonBaseRVAdapter adapter;

    /**
     * Indexed by row position, so entry i is the subtype for the i-th item of getData. Both hold
     * nine entries, and reordering one without the other sends the wrong subtype.
     */
    private int[] typeInts = new int[]{1101, 1103, 1108, 1107, 1102, 1104, 1105, 1106, 1109};

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_certificate_type;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isImmersionBarEnabled = false;
        setToolbarUp(toolbar, getString(R.string.str_image_classify_title));
    }

    @Override
    public void initData() {
        adapter = new CommonBaseRVAdapter<HomeFunctionBean>(R.layout.adapter_certificate_choose_type, getData()) {
            @Override
            protected void convertData(@NonNull BaseViewHolder helper, HomeFunctionBean item) {
                if (item != null) {
                    // Rows are matched by their localized title, so the currency and red wine
                    // rows, the third and fourth items, get the hot badge.
                    if (item.getTitle().equals(getString(R.string.str_image_classify_currency)) || item.getTitle().equals(getString(R.string.str_image_classify_red_wine))) {
                        helper.setVisible(R.id.iv_hot,true);
                    }else {
                        helper.setGone(R.id.iv_hot,false);
                    }
                    helper.setText(R.id.tv_certificate_title, item.getTitle());
                    helper.setText(R.id.tv_certificate_desc, item.getDesc());
                    helper.setImageResource(R.id.iv_certificate_image, item.getDrawableId());
                }
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("file_Type", 0x0B);
                // For example, tapping the third row, position 2 (currency), sends 1108. A
                // position outside 0 to 8 would throw ArrayIndexOutOfBoundsException.
                bundle.putInt("fileType_child", typeInts[position]);
                // Limits the camera screen to a single picture.
                bundle.putInt("maxSelectPictureNum", 1);
                StartActivityUtil.startActivity(mContext, BaseCommonApplication.cameraClass, bundle);
            }
        });
    }

    /**
     * Each item carries a title, an icon resource and a description, which convertData reads back
     * through getTitle, getDrawableId and getDesc. The order of these calls defines the row
     * positions.
     */
    private List<HomeFunctionBean> getData() {
        List<HomeFunctionBean> dataList = new ArrayList<>();
        dataList.add(new HomeFunctionBean(getString(R.string.str_image_classify_general), R.mipmap.ic_image_classify_general, getString(R.string.str_image_classify_general_desc)));
        dataList.add(new HomeFunctionBean(getString(R.string.str_image_classify_plant), R.mipmap.ic_image_classify_plant, getString(R.string.str_image_classify_plant_desc)));
        dataList.add(new HomeFunctionBean(getString(R.string.str_image_classify_currency), R.mipmap.ic_image_classify_currency, getString(R.string.str_image_classify_currency_desc)));
        dataList.add(new HomeFunctionBean(getString(R.string.str_image_classify_red_wine), R.mipmap.ic_image_classify_red_wine, getString(R.string.str_image_classify_red_wine_desc)));
        dataList.add(new HomeFunctionBean(getString(R.string.str_image_classify_animal), R.mipmap.ic_image_classify_animal, getString(R.string.str_image_classify_animal_desc)));
        dataList.add(new HomeFunctionBean(getString(R.string.str_image_classify_logo), R.mipmap.ic_image_classify_logo, getString(R.string.str_image_classify_logo_desc)));
        dataList.add(new HomeFunctionBean(getString(R.string.str_image_classify_vegetables), R.mipmap.ic_image_classify_vegetables, getString(R.string.str_image_classify_vegetables_desc)));
        dataList.add(new HomeFunctionBean(getString(R.string.str_image_classify_cuisine), R.mipmap.ic_image_classify_cuisine, getString(R.string.str_image_classify_cuisine_desc)));
        dataList.add(new HomeFunctionBean(getString(R.string.str_image_classify_landmark), R.mipmap.ic_image_classify_landmark, getString(R.string.str_image_classify_landmark_desc)));
        return dataList;
    }

}
