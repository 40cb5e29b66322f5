/*
 * Runs a four-page guide that ends by opening MainActivity. initData stores true under the
 * "isGuide" key, fills a ViewPager with four fragments and, once the pager is laid out, shows page
 * 0's title, image and tips. Every later page change goes through onPageSelected to setPageView,
 * which also keeps pageNum in step with the pager. The next button walks pageNum forward and
 * leaves from the last page, the skip button leaves from any page, and the back key is consumed,
 * so these two buttons are the ways out.
 */
package com.jk.translation.excellent;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jk.translation.excellent.guide.GuideFourFragment;
import com.jk.translation.excellent.guide.GuideOneFragment;
import com.jk.translation.excellent.guide.GuideThreeFragment;
import com.jk.translation.excellent.guide.GuideTwoFragment;
import com.braredor.common.adapter.XFragmentAdapter;
import com.braredor.common.base.BaseActivity;
import com.braredor.common.utils.SpUtil;
import com.braredor.common.utils.StartActivityUtil;
import com.braredor.common.view.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.ct_jump)
    CustomTextView ctJump;
    @BindView(R.id.ct_next)
    CustomTextView ctNext;
    private List<Fragment> fragmentList;
    private ImageView[] imageViews;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    ImmersionBar mImmersionBar;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    XFragmentAdapter myViewPageAdapter;
    /**
     * Index of the page on screen; setPageView sets it from the pager and the next button raises
     * it by one.
     */
    int pageNum;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private boolean isGetConfig = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView(Bundle bundle) {
    }

    @Override
    public void initData() {
        // The flag is written as soon as the guide opens, not when it is finished or skipped.
        SpUtil.saveBoolean(this, "isGuide", true);
        this.fragmentList = new ArrayList<>();
        this.fragmentList.add(new GuideOneFragment());
        this.fragmentList.add(new GuideTwoFragment());
        this.fragmentList.add(new GuideThreeFragment());
        this.fragmentList.add(new GuideFourFragment());
        setupWithPager(this.fragmentList, null);
        // A limit of 4 with four pages keeps every page's fragment alive, so swiping back never
        // rebuilds one.
        this.mViewPager.setOffscreenPageLimit(this.fragmentList.size());
        // Posted so page 0's texts and bar styling are applied after layout; the pager does not
        // fire onPageSelected for the page it starts on.
        this.mViewPager.post(new Runnable() {
            @Override
            public void run() {
                GuideActivity.this.setPageView(0);
                GuideActivity.this.setImmersionBar();
            }
        });
    }

    @Override
    public void initListener() {
        // Each page change, by swipe or by setCurrentItem from the next button, updates the texts
        // and pageNum and re-applies the bar styling.
        this.mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                GuideActivity.this.setPageView(i);
                GuideActivity.this.setImmersionBar();
            }
        });
        this.ctNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the last page (index 3 of the four fragments) the next button opens
                // MainActivity and closes the guide instead of advancing.
                if (GuideActivity.this.pageNum == GuideActivity.this.fragmentList.size() - 1) {
                    StartActivityUtil.startActivity(GuideActivity.this, MainActivity.class);
                    GuideActivity.this.finish();
                    return;
                }
                // The branch above takes index 3, so here pageNum is 0 to 2 and always rises; for
                // example 2 becomes 3, and the next press leaves.
                if (GuideActivity.this.pageNum < GuideActivity.this.fragmentList.size()) {
                    GuideActivity.this.pageNum++;
                }
                // Jumps without animation; the resulting onPageSelected call runs setPageView,
                // which stores the same index in pageNum again.
                if (GuideActivity.this.myViewPageAdapter != null) {
                    GuideActivity.this.mViewPager.setCurrentItem(GuideActivity.this.pageNum, false);
                }
            }
        });
        // Leaves from whichever page is showing, the same way as the last-page next press.
        this.ctJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivityUtil.startActivity(GuideActivity.this, MainActivity.class);
                GuideActivity.this.finish();
            }
        });
    }

    /**
     * Shows the title, picture and tips for page i and records i as pageNum; an index outside 0 to
     * 3 still sets pageNum but leaves the views unchanged.
     */
    private void setPageView(int i) {
        this.pageNum = i;
        if (i == 0) {
            this.tvTitle.setText(getResources().getText(R.string.str_fragment_guide_one_title));
            this.ivImg.setImageResource(R.mipmap.ic_fragment_guide_one);
            this.tvTips.setText(getResources().getText(R.string.str_fragment_guide_one_title_tips));
        } else if (i == 1) {
            this.tvTitle.setText(getResources().getText(R.string.str_fragment_guide_two_title));
            this.ivImg.setImageResource(R.mipmap.ic_fragment_guide_two);
            this.tvTips.setText(getResources().getText(R.string.str_fragment_guide_two_title_tips));
        } else if (i == 2) {
            this.tvTitle.setText(getResources().getText(R.string.str_fragment_guide_three_title));
            this.ivImg.setImageResource(R.mipmap.ic_fragment_guide_three);
            this.tvTips.setText(getResources().getText(R.string.str_fragment_guide_three_title_tips));
        } else if (i != 3) {
        } else {
            this.tvTitle.setText(getResources().getText(R.string.str_fragment_guide_four_title));
            this.ivImg.setImageResource(R.mipmap.ic_fragment_guide_four);
            this.tvTips.setText(getResources().getText(R.string.str_fragment_guide_four_title_tips));
        }
    }

    /**
     * Rebuilt on every page change: dark status-bar text over transparent status and navigation
     * bars, with layout overlap fitting on and keyboard handling off.
     */
    private void setImmersionBar() {
        this.mImmersionBar = ImmersionBar.with(this);
        this.mImmersionBar.statusBarDarkFont(true).keyboardEnable(false).fitsLayoutOverlapEnable(true).statusBarColor(R.color.transparent).navigationBarColor(R.color.transparent).init();
    }

    private void setupWithPager(List<Fragment> list, String[] strArr) {
        this.myViewPageAdapter = new XFragmentAdapter(getSupportFragmentManager(), list, strArr);
        this.mViewPager.setAdapter(this.myViewPageAdapter);
    }

    // Swallows the back key so the guide cannot be left that way.
    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Key code 4 is KeyEvent.KEYCODE_BACK; returning true for both its down and up events
        // keeps super from ever handling them.
        if (keyEvent.getKeyCode() == 4) {
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }
}
