/*
 * Hosts three counting-type pages in a ViewPager with matching tabs. setViewData builds the tab
 * titles and fragments, hands both to an adapter, and then links the tabs to the pager.
 */
package com.braredor.common.ui.count;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.braredor.common.R;
import com.braredor.common.base.BaseCommonActivity;
import com.braredor.common.view.MyToolbar;
import com.braredor.common.view.XFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class CountTypeChooseActivity extends BaseCommonActivity {

    @BindView(4545)
    MyToolbar toolbar;
    @BindView(4488)
    TabLayout tablayout;
    @BindView(4686)
    ViewPager viewPager;

    /**
     * Filled only by setViewData, and each call appends three more fragments, so it must run once,
     * from initData.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] title = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_count_type_choose;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarUp(toolbar, getString(R.string.str_count_type_choose));
    }

    @Override
    public void initData() {
        setViewData();
    }

    private void setViewData() {
        // Titles pair with fragments by index: construction site goes with CountTypeOneFragment,
        // common with CountTypeTwoFragment, and life with CountTypeThreeFragment.
        title = new String[]{getString(R.string.str_count_construction_site), getString(R.string.str_count_common), getString(R.string.str_count_life)};

        fragments.add(new CountTypeOneFragment());
        fragments.add(new CountTypeTwoFragment());
        fragments.add(new CountTypeThreeFragment());

        XFragmentAdapter adapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, title);
        viewPager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewPager);  //将TabLayout和ViewPager关联起来。
        // A limit equal to the page count, here 3, keeps all three pages within the pager's
        // offscreen range, so none is torn down while switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void initListener() {
    }

}
