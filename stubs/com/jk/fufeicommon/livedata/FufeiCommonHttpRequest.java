package com.jk.fufeicommon.livedata;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.jk.fufeicommon.bean.FufeiCommonHttpErrorBean;
import com.jk.fufeicommon.bean.FufeiCommonPlanBean;
import com.jk.fufeicommon.event.FufeiCommonEventMessage;
import com.jk.fufeicommon.utils.FufeiCommonDataUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's pay library (com.jk.fufeicommon): its server requests, answered on this
 * device. The app config keeps pay mode on, the sign-in check reads the stored user, and the plan
 * list is the library's three plans. Answers are posted to the main thread like a network reply.
 */
public class FufeiCommonHttpRequest extends ViewModel {

    private final MutableLiveData<String> configData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> checkLoginData = new MutableLiveData<>();
    private final MutableLiveData<List<FufeiCommonPlanBean.PlanData>> planListData = new MutableLiveData<>();
    private final MutableLiveData<FufeiCommonHttpErrorBean> errorEvent = new MutableLiveData<>();

    public LiveData<String> getConfigData() {
        return configData;
    }

    public LiveData<Boolean> getCheckLoginData() {
        return checkLoginData;
    }

    public LiveData<List<FufeiCommonPlanBean.PlanData>> getPlanListData() {
        return planListData;
    }

    /** Failed requests; every request here is answered on the device, so none is posted. */
    public LiveData<FufeiCommonHttpErrorBean> getErrorEvent() {
        return errorEvent;
    }

    /**
     * The app's config as JSON: pay mode on ("vip"), text and file translation and multi-page
     * scans for members, the free text trial on, no red packet.
     */
    public void getConfig(Activity activity) {
        JsonObject config = new JsonObject();
        config.addProperty("vip", true);
        config.addProperty("duozhang_vip", true);
        config.addProperty("isTextOrExcel_Vip", true);
        config.addProperty("shareMore", "0");
        config.addProperty("show_redpacket", false);
        config.addProperty("text_trial", true);
        configData.postValue(config.toString());
    }

    /** Answers whether a user is signed in. */
    public void checkLogin(Activity activity) {
        checkLoginData.postValue(FufeiCommonDataUtil.isLogin(activity));
    }

    /** Re-reads the stored VIP state; a membership that was on at the last check and is now off
     *  is reported as VIP_EXPIRED. */
    public void checkVip(Activity activity) {
        if (FufeiCommonDataUtil.checkVipExpired(activity)) {
            EventBus.getDefault().post(new FufeiCommonEventMessage<Object>(FufeiCommonEventMessage.Code.VIP_EXPIRED, null));
        }
    }

    /** The plans on sale (prices in fen, the yearly one selected first), cached for the pay pages. */
    public void getPlanList(Activity activity) {
        List<FufeiCommonPlanBean.PlanData> list = new ArrayList<>();
        list.add(new FufeiCommonPlanBean.PlanData(1, "月度会员", 2800, 3800, 0, 0, 0));
        list.add(new FufeiCommonPlanBean.PlanData(2, "季度会员", 6800, 9800, 0, 0, 0));
        list.add(new FufeiCommonPlanBean.PlanData(3, "年度会员", 12800, 19800, 0, 0, 1));
        FufeiCommonDataUtil.savePlanList(activity, list);
        planListData.postValue(list);
    }
}
