package com.jk.fufeicommon.base;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jk.fufeicommon.bean.FufeiCommonPlanBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Stand-in for the maker's pay library (com.jk.fufeicommon): the base of the pay pages. Billing is
 * not rebuilt: every payment answers unpaid, so paySuccess() is never reached and no PAY_SUCCESS is
 * posted. Subscribers among the subclasses are registered on the default EventBus while the page
 * lives.
 */
public abstract class VipBaseActivity extends AppCompatActivity {

    private WebView webView;
    private String mAgency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setContentViewId());
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // The subclass has no @Subscribe method: nothing to deliver to it.
        }
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected abstract int setContentViewId();

    protected abstract void init();

    /** Called after a completed payment. */
    protected void paySuccess() {
    }

    public int setPayTypeCode() {
        return 0;
    }

    public int setPaySuccessDialogType() {
        return 0;
    }

    /** The page's web view, where the maker's pay page would load. */
    public void setWebview(WebView webView) {
        this.webView = webView;
    }

    /** The payment agency chosen in the pay view. */
    public void setMAgency(String agency) {
        this.mAgency = agency;
    }

    /** Starts paying for the plan; there is no billing, so the payment is not completed. */
    public void pay(FufeiCommonPlanBean.PlanData plan) {
        if (plan == null) {
            return;
        }
        Toast.makeText(this, "支付未完成", Toast.LENGTH_SHORT).show();
    }
}
