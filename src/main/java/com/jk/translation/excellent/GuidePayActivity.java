/*
 * Shows the VIP purchase screen. init() binds views, fills three RecyclerViews from parallel
 * resource arrays, loads price plans into the pay view and then wires the pay view's callback,
 * which records the plan the user picks in currentPriceBean. Paying needs a login: without one the
 * login page opens, and the LOGIN_SUCCESS event later pays the stored plan. finish() is overridden
 * as the exit gate: unless the user is VIP or isBack is set, it may show a retention dialog
 * instead of closing, and both closing paths start MainActivity. getResources() also forces the
 * default font scale on every call.
 */
package com.jk.translation.excellent;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.jk.fufeicommon.base.VipBaseActivity;
import com.jk.fufeicommon.bean.FufeiCommonPlanBean;
import com.jk.fufeicommon.event.FufeiCommonEventMessage;
import com.jk.fufeicommon.livedata.FufeiCommonHttpRequest;
import com.jk.fufeicommon.utils.FufeiCommonDataUtil;
import com.jk.fufeicommon.views.FufeiCommonPayView;
import com.jk.translation.excellent.bean.CommonModel;
import com.jk.translation.excellent.dialog.DetainmentDialog;
import com.braredor.common.adapter.CommonBaseRVAdapter;
import com.braredor.common.selectpicture.view.ItemDecoration;
import com.braredor.common.utils.DisplayUtil;
import com.braredor.common.utils.StartActivityUtil;
import com.braredor.common.utils.UserConfigUtils;
import com.braredor.common.view.MyToolbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：购买会员
 */


public class GuidePayActivity extends VipBaseActivity {
    Context mContext;
    /**
     * Replaced by getPriceDate() and by the network observer; setDefaultPlanDate() scans whatever
     * list it holds at that moment.
     */
    List<FufeiCommonPlanBean.PlanData> priceList = new ArrayList<>();
    /**
     * Last plan reported by the pay view (default, click or pay button); kept across a login so
     * onReceiveEvent can pay it.
     */
    private FufeiCommonPlanBean.PlanData currentPriceBean = null;
    /**
     * Plan flagged is_default() == 1; finish() reads its trial and first-month prices to decide
     * whether to show the retention dialog.
     */
    private FufeiCommonPlanBean.PlanData defaultCurrentPriceBean = null;
    boolean isShowView = false;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rv_user_vip)
    RecyclerView rvUserVip;
    @BindView(R.id.rv_vip_tool)
    RecyclerView rvVipTool;
    @BindView(R.id.line)
    View line;
    public ImmersionBar mImmersionBar;
    @BindView(R.id.payView)
    FufeiCommonPayView payView;
    private Unbinder unbinder;
    /**
     * When true, finish() closes straight to MainActivity without the retention dialog; set by the
     * pay view's finishActivity, by paySuccess and by quitting the dialog.
     */
    private boolean isBack=false;
    @Override
    protected int setContentViewId() {
        return R.layout.activity_guide_pay;
    }

    @Override
    protected void init() {
        setWebview((WebView) findViewById(R.id.webView));
        // Binding must happen before anything below touches line, payView or the RecyclerViews;
        // the Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        mContext = getApplicationContext();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .statusBarDarkFont(true)
                .keyboardEnable(false)
                .fitsLayoutOverlapEnable(true)
                .navigationBarColor(R.color.white)
                .init();
        // Posted so it runs after layout, when payView has a measured height; a 160px pay view
        // gives line a 160px bottom margin. The cast requires line's parent to be a LinearLayout.
        line.post(new Runnable() {
            @Override
            public void run() {
                int widgetHeight = DisplayUtil.getWidgetHeight(payView);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) line.getLayoutParams();
                params.setMargins(0,0,0,widgetHeight);
                line.setLayoutParams(params);
            }
        });

        setToolbarUp(toolbar, "VIP尊享会员");
        initData();
        initViewListener();
    }

    private void initData() {
        getPriceDate();
        initVipAdapter();
        initCommonAdapter();
        initVipToolAdapter();
    }

    /**
     * The back icon, title size and back click only apply when the toolbar is a MyToolbar; the
     * back item routes through onBackPressed.
     */
    public void setToolbarUp(Toolbar toolbar, String title) {//顶部导航栏
        setSupportActionBar(toolbar);
        toolbar.setTitle(title == null ? "" : title);
        toolbar.setTitleTextColor(getResources().getColor(R.color.color_333333));
        if (toolbar instanceof MyToolbar) {
            MyToolbar myToolbar = (MyToolbar) toolbar;
            myToolbar.setBackVisible(true);
            myToolbar.setBackTextDrawable(getResources().getDrawable(R.mipmap.ic_common_black_back));
            myToolbar.setTitleTextSize(16);
            myToolbar.setOnOptionItemClickListener(new MyToolbar.OnOptionItemClickListener() {
                @Override
                public void onOptionItemClick(View view) {
                    if (view.getId() == R.id.back) {
                        onBackPressed();
                    }
                }
            });
        }
    }

    /**
     * Three outcomes: a null list returns early, leaving the pay view and default plan untouched;
     * an empty list triggers a request whose observer replaces priceList and feeds the pay view
     * when data arrives; a non-empty list goes to the pay view at once. Also rerun when the pay
     * view's countdown ends.
     */
    private void getPriceDate() {
        priceList = FufeiCommonDataUtil.getPlanList(this, true);

        if (priceList == null) {
            return;
        }
        if (priceList.size() == 0) {
            FufeiCommonHttpRequest mPlanModel = ViewModelProviders.of(this).get(FufeiCommonHttpRequest.class);
            mPlanModel.getPlanListData().observe(this, new Observer<List<FufeiCommonPlanBean.PlanData>>() {
                @Override
                public void onChanged(List<FufeiCommonPlanBean.PlanData> list) {
                    priceList = list;
                    payView.setPlanList(GuidePayActivity.this, list);
                }
            });
            mPlanModel.getPlanList(this);
        }
        else {
            payView.setPlanList(GuidePayActivity.this, priceList);
        }
        // Runs synchronously, so in the empty-list case it scans the list as it stands before the
        // network result arrives.
        setDefaultPlanDate();
    }

    /**
     * Null entries are skipped; if several plans are flagged default the last one wins, and if
     * none is flagged the previous value stays.
     */
    private void setDefaultPlanDate() {//设置默认套餐项
        for (FufeiCommonPlanBean.PlanData planData : priceList) {
            if (planData == null)
                continue;
            if (planData.is_default() == 1) {
                defaultCurrentPriceBean = planData;
            }
        }
    }



    /**
     * The three arrays are read in parallel by index and the loop runs to the title array's
     * length, so the tips and image arrays need at least as many entries. Values are copied into
     * CommonModel before the arrays are recycled at the end.
     */
    private void initVipAdapter() {
        TypedArray typedArrayTitle = getResources().obtainTypedArray(R.array.vip_privilege_title);
        TypedArray typedArrayTitleTips = getResources().obtainTypedArray(R.array.vip_privilege_title_tips);
        TypedArray typedArrayImg = getResources().obtainTypedArray(R.array.vip_privilege_img);
        List<CommonModel> modelList = new ArrayList<>();
        for (int i = 0; i < typedArrayTitle.length(); i++) {
            CommonModel model = new CommonModel(typedArrayTitle.getString(i),
                    typedArrayImg.getResourceId(i, 0),
                    typedArrayTitleTips.getString(i));
            modelList.add(model);
        }
        CommonBaseRVAdapter adapter = new CommonBaseRVAdapter<CommonModel>(R.layout.item_vip_privilege, modelList) {
            @Override
            protected void convertData(BaseViewHolder helper, CommonModel item) {
                if (item != null) {
                    helper.setImageResource(R.id.iv_img, item.getDrawableId());
                    helper.setText(R.id.text, item.getIntro());
                    helper.setText(R.id.tips, item.getTips());
                }
            }
        };
        // Transparent colour, so the decoration only adds spacing, with borders on all four sides.
        ItemDecoration itemDecoration = new ItemDecoration(this, Color.TRANSPARENT, 15f, 22f);
        itemDecoration.setDrawBorderLeftAndRight(true);
        itemDecoration.setDrawBorderTopAndBottom(true);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(adapter);
        typedArrayTitle.recycle();
        typedArrayTitleTips.recycle();
        typedArrayImg.recycle();

    }

    /**
     * Same pattern as initVipAdapter but with two parallel arrays and no tips, using the
     * two-argument CommonModel constructor.
     */
    private void initCommonAdapter() {
        TypedArray typedArrayTitle = getResources().obtainTypedArray(R.array.user_vip_title);
        TypedArray typedArrayImg = getResources().obtainTypedArray(R.array.user_vip_img);
        List<CommonModel> modelList = new ArrayList<>();
        for (int i = 0; i < typedArrayTitle.length(); i++) {
            CommonModel model = new CommonModel(typedArrayTitle.getString(i), typedArrayImg.getResourceId(i, 0));
            modelList.add(model);
        }
        CommonBaseRVAdapter adapter = new CommonBaseRVAdapter<CommonModel>(R.layout.item_user_common, modelList) {
            @Override
            protected void convertData(BaseViewHolder helper, CommonModel item) {
                if (item != null) {
                    helper.setImageResource(R.id.iv_img, item.getDrawableId());
                    helper.setText(R.id.text, item.getIntro());
                }
            }
        };

        ItemDecoration itemDecoration = new ItemDecoration(this, Color.TRANSPARENT, 15f, 18f);
        itemDecoration.setDrawBorderLeftAndRight(true);
        itemDecoration.setDrawBorderTopAndBottom(true);
        rvUserVip.addItemDecoration(itemDecoration);
        rvUserVip.setAdapter(adapter);
        typedArrayTitle.recycle();
        typedArrayImg.recycle();
    }

    /**
     * Same as initCommonAdapter, fed from the tool title and tool image arrays into rvVipTool.
     */
    private void initVipToolAdapter() {
        TypedArray typedArrayTitle = getResources().obtainTypedArray(R.array.user_vip_tool);
        TypedArray typedArrayImg = getResources().obtainTypedArray(R.array.user_vip_tool_img);
        List<CommonModel> modelList = new ArrayList<>();
        for (int i = 0; i < typedArrayTitle.length(); i++) {
            CommonModel model = new CommonModel(typedArrayTitle.getString(i), typedArrayImg.getResourceId(i, 0));
            modelList.add(model);
        }
        CommonBaseRVAdapter adapter = new CommonBaseRVAdapter<CommonModel>(R.layout.item_user_common, modelList) {
            @Override
            protected void convertData(BaseViewHolder helper, CommonModel item) {
                if (item != null) {
                    helper.setImageResource(R.id.iv_img, item.getDrawableId());
                    helper.setText(R.id.text, item.getIntro());
                }
            }
        };

        ItemDecoration itemDecoration = new ItemDecoration(this, Color.TRANSPARENT, 15f, 18f);
        itemDecoration.setDrawBorderLeftAndRight(true);
        itemDecoration.setDrawBorderTopAndBottom(true);
        rvVipTool.addItemDecoration(itemDecoration);
        rvVipTool.setAdapter(adapter);
        typedArrayTitle.recycle();
        typedArrayImg.recycle();
    }


    /**
     * Maps pay view events onto activity state: plan choices update currentPriceBean, and exits
     * set isBack first so finish() skips the dialog.
     */
    private void initViewListener()
    {
        payView.setPayViewCallback(new FufeiCommonPayView.PayViewCallback() {
            @Override
            public void countdownEnd() {
                getPriceDate();
            }

            @Override
            public void finishActivity() {
                isBack=true;
                finish();
            }

            @Override
            public void getAgency(String account) {
                setMAgency(account);
            }

            @Override
            public void clickItem(FufeiCommonPlanBean.PlanData data) {
                currentPriceBean=data;
            }

            @Override
            public void defaultItem(FufeiCommonPlanBean.PlanData defaultPlan) {
                currentPriceBean=defaultPlan;
            }

            @Override
            public void clickPayButton(FufeiCommonPlanBean.PlanData data) {
                // A null plan is ignored; otherwise a logged-in user pays at once, and anyone else
                // is sent to the login page with the plan kept for LOGIN_SUCCESS.
                currentPriceBean=data;
                if (currentPriceBean == null) {
                    return;
                }
                if (UserConfigUtils.isLogin()) {
                    pay(currentPriceBean);
                } else {
                    UserConfigUtils.jumpLoginDialogPage(GuidePayActivity.this);
                }
            }
        });
    }


    /**
     * isBack is set first so finish() goes straight to MainActivity instead of offering the
     * retention dialog.
     */
    @Override
    protected void paySuccess()
    {
        isBack=true;
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pay view is released before unbind(), because unbind() sets payView to null.
        if(payView!=null)
        {
            payView.release();
        }
        if(unbinder!=null){
            unbinder.unbind();
        }
    }

    @Override
    public void finish() {
        // VIP users or a flagged exit leave at once, opening MainActivity first.
        if(UserConfigUtils.isVip()||isBack)
        {
            StartActivityUtil.startActivity(this, MainActivity.class);
            super.finish();
        }
        else
        {
            // Example: a default plan with trial price 0 and first-month price 0, and a pay time
            // limit that is over, skips the dialog and leaves; a trial price of 1, or a limit
            // still running, shows it instead.
            if ((defaultCurrentPriceBean != null && (defaultCurrentPriceBean.getTrial_price() > 0 || defaultCurrentPriceBean.getFirst_month_price() > 0)) || !FufeiCommonDataUtil.getIndexPayTimeLimitIsOver(this)) {
                DetainmentDialog detainmentDialog = new DetainmentDialog(this);
                detainmentDialog.setOnDialogClickListener(new DetainmentDialog.OnDialogClickListener() {
                    @Override
                    public void onClose(boolean isQuit) {
                        // Quitting sets isBack and re-enters finish(), which then takes the first
                        // branch.
                        if (isQuit) {
                            isBack=true;
                            finish();
                        }
                    }
                });
                if (!isFinishing()) {
                    detainmentDialog.show();
                }
            }
            else {
                StartActivityUtil.startActivity(this, MainActivity.class);
                super.finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FufeiCommonEventMessage<Object> eventMessage) {
        // Only LOGIN_SUCCESS is handled; a user who is already VIP leaves through finish(),
        // otherwise payment resumes with the stored plan, and nothing happens if no plan was
        // chosen.
        switch (eventMessage.getCode()) {
            case LOGIN_SUCCESS://登录成功
                if(UserConfigUtils.isVip())
                {
                    finish();
                }
                else if(currentPriceBean!=null)
                {
                    pay(currentPriceBean);
                }
                break;
        }
    }



    @Override
    public int setPayTypeCode() {
        return 1;
    }

    @Override
    public int setPaySuccessDialogType() {
        return 1;
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // getResources() is called only for its side effect of resetting the font scale; the
        // return value is ignored.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Each call resets a non-default font scale, e.g. a system scale of 1.3 becomes 1.0, by
        // applying a configuration set to defaults, so text sizes on this screen ignore the system
        // font setting.
        if (resources.getConfiguration().fontScale != 1) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();//设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        }
        return resources;
    }

}
