package com.jk.fufeicommon.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog;
import com.jk.fufeicommon.event.FufeiCommonEventMessage;
import com.jk.fufeicommon.utils.FufeiCommonDataUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Stand-in for the maker's pay library (com.jk.fufeicommon): the "mine" tab. It shows who is signed
 * in (or "未登录" with a sign-in button) and, in pay mode, the VIP state with a "开通VIP" entry
 * that posts MINE_GOVIP for the app to open its VIP page. A signed-in user can sign out (LOGOUT).
 */
public class FufeiCommonMineFragment extends Fragment {

    public static final Companion Companion = new Companion();

    private static final String ARG_IS_PAY = "is_pay";
    private static final String ARG_TITLE = "title";

    private TextView tvUser;
    private TextView tvLogin;
    private TextView tvVipState;
    private TextView tvGoVip;
    private TextView tvLogout;

    public static final class Companion {
        private Companion() {
        }

        /**
         * isPay shows the VIP part; an empty title reads "我的". The other arguments pick among the
         * maker's layouts, and this stand-in has one layout.
         */
        public FufeiCommonMineFragment getInstance(boolean showBack, boolean isPay, Object extra,
                                                   int style, String title, boolean showSetting) {
            FufeiCommonMineFragment fragment = new FufeiCommonMineFragment();
            Bundle args = new Bundle();
            args.putBoolean(ARG_IS_PAY, isPay);
            args.putString(ARG_TITLE, title);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        String title = getArguments() == null ? null : getArguments().getString(ARG_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad * 3, pad, pad);
        root.setBackgroundColor(Color.parseColor("#F5F6F8"));

        TextView tvTitle = text(context, TextUtils.isEmpty(title) ? "我的" : title, 20, "#333333");
        root.addView(tvTitle);

        LinearLayout userCard = card(context, density);
        tvUser = text(context, "", 17, "#333333");
        userCard.addView(tvUser);
        tvLogin = action(context, "登录", "#3A7BFF", density);
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new FufeiCommonLoginDialog(requireActivity()).show();
            }
        });
        userCard.addView(tvLogin, actionParams(density));
        root.addView(userCard, cardParams(pad));

        LinearLayout vipCard = card(context, density);
        tvVipState = text(context, "", 16, "#8A5A00");
        vipCard.addView(tvVipState);
        tvGoVip = action(context, "开通VIP", "#F5A623", density);
        tvGoVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new FufeiCommonEventMessage<Object>(FufeiCommonEventMessage.Code.MINE_GOVIP, null));
            }
        });
        vipCard.addView(tvGoVip, actionParams(density));
        root.addView(vipCard, cardParams(pad));
        vipCard.setVisibility(isPay() ? View.VISIBLE : View.GONE);

        tvLogout = action(context, "退出登录", "#999999", density);
        tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FufeiCommonDataUtil.logout(requireContext());
                EventBus.getDefault().post(new FufeiCommonEventMessage<Object>(FufeiCommonEventMessage.Code.LOGOUT, null));
            }
        });
        LinearLayout.LayoutParams logoutParams = actionParams(density);
        logoutParams.topMargin = pad * 2;
        root.addView(tvLogout, logoutParams);

        ScrollView scroll = new ScrollView(context);
        scroll.setFillViewport(true);
        scroll.addView(root);
        refresh();
        return scroll;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tvUser = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(FufeiCommonEventMessage<Object> event) {
        switch (event.getCode()) {
            case LOGIN_SUCCESS:
            case PAY_SUCCESS:
            case LOGOUT:
            case VIP_EXPIRED:
                refresh();
                break;
            default:
                break;
        }
    }

    private boolean isPay() {
        return getArguments() != null && getArguments().getBoolean(ARG_IS_PAY);
    }

    private void refresh() {
        if (tvUser == null || getContext() == null) {
            return;
        }
        Context context = getContext();
        boolean login = FufeiCommonDataUtil.isLogin(context);
        if (login) {
            tvUser.setText(FufeiCommonDataUtil.getUserName(context) + "（ID:" + FufeiCommonDataUtil.getUserId(context) + "）");
        } else {
            tvUser.setText("未登录");
        }
        tvLogin.setVisibility(login ? View.GONE : View.VISIBLE);
        tvLogout.setVisibility(login ? View.VISIBLE : View.GONE);
        boolean vip = FufeiCommonDataUtil.isVip(context);
        tvVipState.setText(vip ? "VIP会员" : "未开通VIP");
        tvGoVip.setVisibility(vip ? View.GONE : View.VISIBLE);
    }

    private static TextView text(Context context, String text, int sp, String color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(Color.parseColor(color));
        return view;
    }

    private static TextView action(Context context, String text, String color, float density) {
        TextView view = text(context, text, 15, "#FFFFFF");
        view.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor(color));
        bg.setCornerRadius(20 * density);
        view.setBackground(bg);
        return view;
    }

    private static LinearLayout card(Context context, float density) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * density);
        card.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * density);
        card.setBackground(bg);
        return card;
    }

    private static LinearLayout.LayoutParams cardParams(int pad) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = pad;
        return params;
    }

    private static LinearLayout.LayoutParams actionParams(float density) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density));
        params.topMargin = (int) (12 * density);
        return params;
    }
}
