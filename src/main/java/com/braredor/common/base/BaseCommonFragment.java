package com.braredor.common.base;

/**
 * The common module's name for the base fragment: the same template as BaseFragment.
 */
public abstract class BaseCommonFragment extends BaseFragment {
}
