package com.braredor.common.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The fragment pager adapter of com.braredor.common.adapter under the view package.
 */
public class XFragmentAdapter extends com.braredor.common.adapter.XFragmentAdapter {

    public XFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments, titles);
    }
}
