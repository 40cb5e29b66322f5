/*
 * Feeds a ViewPager from a fixed fragment list: getCount and getItem read the list directly, and
 * getPageTitle reads the parallel titles array at the same position.
 */
package com.braredor.common.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a fixed list of fragments. Page titles come from titles, which may be null.
 */
public class XFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final String[] titles;

    public XFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        // With this behaviour only the page on screen is resumed; neighbouring pages the pager
        // keeps alive stop at the started state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // A null list becomes an empty one, so the pager shows zero pages instead of failing in
        // getCount.
        this.fragments = fragments == null ? new ArrayList<Fragment>() : fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A titles array shorter than the fragment list leaves the later pages untitled: with 3
        // fragments and 2 titles, position 2 returns null.
        if (titles != null && position < titles.length) {
            return titles[position];
        }
        return null;
    }
}
