package com.jk.fufeicommon.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jk.fufeicommon.bean.FufeiCommonPlanBean;
import com.jk.fufeicommon.utils.FufeiCommonDataUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the maker's pay library (com.jk.fufeicommon): the pay panel. It lists the plans
 * (the default one selected first), the payment agency, a pay button and a "not now" link, and
 * counts down the time-limited offer. Choices are reported through {@link PayViewCallback}.
 */
public class FufeiCommonPayView extends LinearLayout {

    public interface PayViewCallback {
        void countdownEnd();

        void finishActivity();

        void getAgency(String agency);

        void clickItem(FufeiCommonPlanBean.PlanData data);

        void defaultItem(FufeiCommonPlanBean.PlanData data);

        void clickPayButton(FufeiCommonPlanBean.PlanData data);
    }

    private static final String AGENCY_WECHAT = "wxpay";
    private static final String AGENCY_ALIPAY = "alipay";

    private final float density;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView tvCountdown;
    private final LinearLayout planContainer;
    private final List<View> planRows = new ArrayList<>();
    private List<FufeiCommonPlanBean.PlanData> planList = new ArrayList<>();
    private FufeiCommonPlanBean.PlanData selected;
    private String agency = AGENCY_WECHAT;
    private PayViewCallback callback;
    private boolean counting;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long end = FufeiCommonDataUtil.INSTANCE.getTimeLimitStartTime(getContext())
                    + FufeiCommonDataUtil.INSTANCE.getTimeLimitDuration(getContext());
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                counting = false;
                tvCountdown.setVisibility(GONE);
                if (callback != null) {
                    callback.countdownEnd();
                }
                return;
            }
            long seconds = left / 1000;
            tvCountdown.setText(String.format(Locale.ROOT, "限时优惠 剩余 %02d:%02d:%02d",
                    seconds / 3600, seconds / 60 % 60, seconds % 60));
            handler.postDelayed(this, 1000 - left % 1000);
        }
    };

    public FufeiCommonPayView(Context context) {
        this(context, null);
    }

    public FufeiCommonPayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FufeiCommonPayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        int pad = dp(12);
        setOrientation(VERTICAL);
        setPadding(pad, pad, pad, pad);
        setBackgroundColor(Color.WHITE);

        tvCountdown = text(context, "", 14, "#E64340");
        tvCountdown.setGravity(Gravity.CENTER);
        tvCountdown.setVisibility(GONE);
        addView(tvCountdown);

        planContainer = new LinearLayout(context);
        planContainer.setOrientation(VERTICAL);
        addView(planContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RadioGroup agencyGroup = new RadioGroup(context);
        agencyGroup.setOrientation(HORIZONTAL);
        RadioButton wechat = new RadioButton(context);
        wechat.setId(View.generateViewId());
        wechat.setText("微信支付");
        RadioButton alipay = new RadioButton(context);
        alipay.setId(View.generateViewId());
        alipay.setText("支付宝");
        agencyGroup.addView(wechat);
        agencyGroup.addView(alipay);
        agencyGroup.check(wechat.getId());
        final int alipayId = alipay.getId();
        agencyGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                agency = checkedId == alipayId ? AGENCY_ALIPAY : AGENCY_WECHAT;
                if (callback != null) {
                    callback.getAgency(agency);
                }
            }
        });
        LayoutParams agencyParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        agencyParams.topMargin = pad;
        addView(agencyGroup, agencyParams);

        TextView payButton = text(context, "立即开通", 17, "#FFFFFF");
        payButton.setGravity(Gravity.CENTER);
        GradientDrawable payBg = new GradientDrawable();
        payBg.setColor(Color.parseColor("#F5A623"));
        payBg.setCornerRadius(dp(22));
        payButton.setBackground(payBg);
        payButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.clickPayButton(selected);
                }
            }
        });
        LayoutParams payParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44));
        payParams.topMargin = pad;
        addView(payButton, payParams);

        TextView notNow = text(context, "暂不开通", 13, "#999999");
        notNow.setGravity(Gravity.CENTER);
        notNow.setPadding(0, dp(8), 0, 0);
        notNow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.finishActivity();
                }
            }
        });
        addView(notNow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Lists the plans and selects the default one (is_default 1, else the first). */
    public void setPlanList(Activity activity, List<FufeiCommonPlanBean.PlanData> list) {
        planList = list == null ? new ArrayList<FufeiCommonPlanBean.PlanData>() : list;
        planContainer.removeAllViews();
        planRows.clear();
        selected = null;
        for (final FufeiCommonPlanBean.PlanData plan : planList) {
            if (plan == null) {
                continue;
            }
            TextView row = text(activity, plan.getName() + "    ¥" + price(plan.getPrice())
                    + "    原价¥" + price(plan.getOriginal_price()), 16, "#333333");
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(14), 0, dp(14), 0);
            row.setTag(plan);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(plan);
                    if (callback != null) {
                        callback.clickItem(plan);
                    }
                }
            });
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52));
            params.topMargin = dp(8);
            planContainer.addView(row, params);
            planRows.add(row);
            if (selected == null || plan.is_default() == 1) {
                selected = plan;
            }
        }
        select(selected);
        if (selected != null && callback != null) {
            callback.defaultItem(selected);
        }
        startCountdown();
    }

    /** Takes the page's callback and tells it the current plan and agency. */
    public void setPayViewCallback(PayViewCallback callback) {
        this.callback = callback;
        if (callback != null) {
            callback.getAgency(agency);
            if (selected != null) {
                callback.defaultItem(selected);
            }
        }
    }

    /** Stops the countdown. */
    public void release() {
        counting = false;
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    private void startCountdown() {
        if (counting || FufeiCommonDataUtil.getIndexPayTimeLimitIsOver(getContext())) {
            return;
        }
        counting = true;
        tvCountdown.setVisibility(VISIBLE);
        tick.run();
    }

    private void select(FufeiCommonPlanBean.PlanData plan) {
        selected = plan;
        for (View row : planRows) {
            boolean on = row.getTag() == plan;
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor(on ? "#FFF3D6" : "#F5F5F5"));
            bg.setStroke(dp(on ? 2 : 1), Color.parseColor(on ? "#F5A623" : "#DDDDDD"));
            bg.setCornerRadius(dp(8));
            row.setBackground(bg);
            row.setSelected(on);
        }
    }

    private static String price(int fen) {
        return fen % 100 == 0 ? String.valueOf(fen / 100) : String.valueOf(fen / 100.0);
    }

    private TextView text(Context context, String text, int sp, String color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(Color.parseColor(color));
        return view;
    }

    private int dp(int value) {
        return (int) (value * density);
    }
}
