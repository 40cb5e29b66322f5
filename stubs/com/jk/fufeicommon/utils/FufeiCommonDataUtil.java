package com.jk.fufeicommon.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jk.fufeicommon.bean.FufeiCommonPlanBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the maker's pay library (com.jk.fufeicommon): the signed-in user, the VIP flag, the
 * plan cache and the library's switches, kept in SharedPreferences on this device.
 * <p>
 * The user lives in the file "fufei_common_user": "login" (boolean), "user_id", "user_name",
 * "jwt" and "vip" (boolean). Nothing in this stand-in ever sets "vip" to true: there is no
 * billing, so the user is never VIP unless test code writes it.
 */
public final class FufeiCommonDataUtil {

    /** Kotlin-style object instance, for the members the callers reach through it. */
    public static final FufeiCommonDataUtil INSTANCE = new FufeiCommonDataUtil();

    private static final String USER_PREFS = "fufei_common_user";
    private static final String KEY_LOGIN = "login";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_JWT = "jwt";
    private static final String KEY_VIP = "vip";
    private static final String KEY_VIP_CHECKED = "vip_checked";

    private static final String DATA_PREFS = "fufei_common_data";
    private static final String KEY_PLAN_LIST = "plan_list";
    private static final String KEY_AUTO_CROP = "auto_crop";
    private static final String KEY_TIME_LIMIT_START = "time_limit_start";

    /** The start-screen offer runs for one day from the first time it is asked about. */
    private static final long TIME_LIMIT_DURATION = 24L * 60 * 60 * 1000;

    private FufeiCommonDataUtil() {
    }

    private static SharedPreferences user(Context context) {
        return context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
    }

    private static SharedPreferences data(Context context) {
        return context.getSharedPreferences(DATA_PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isLogin(Context context) {
        return user(context).getBoolean(KEY_LOGIN, false);
    }

    public static boolean isVip(Context context) {
        return user(context).getBoolean(KEY_VIP, false);
    }

    /**
     * Signs in a local user: no account, just a generated id and name kept until sign-out.
     */
    public static void login(Context context) {
        String userId = String.valueOf(10000000 + new Random().nextInt(90000000));
        user(context).edit()
                .putBoolean(KEY_LOGIN, true)
                .putString(KEY_USER_ID, userId)
                .putString(KEY_USER_NAME, "用户" + userId.substring(4))
                .putString(KEY_JWT, UUID.randomUUID().toString())
                .apply();
    }

    /** Signs out; the VIP flag belongs to the user and goes with it. */
    public static void logout(Context context) {
        user(context).edit().clear().apply();
    }

    /**
     * Records the VIP flag seen now and tells whether it was on at the previous check and is off
     * now, i.e. the membership ran out between two checks.
     */
    public static boolean checkVipExpired(Context context) {
        boolean vip = isVip(context);
        boolean wasVip = user(context).getBoolean(KEY_VIP_CHECKED, false);
        if (vip != wasVip) {
            user(context).edit().putBoolean(KEY_VIP_CHECKED, vip).apply();
        }
        return wasVip && !vip;
    }

    public static String getUserId(Context context) {
        return user(context).getString(KEY_USER_ID, "");
    }

    public static String getUserName(Context context) {
        return user(context).getString(KEY_USER_NAME, "");
    }

    /** Local users have no picture. */
    public static String getUserAvatar(Context context) {
        return "";
    }

    /** The signed-in user's token, empty when nobody is signed in. */
    public static String getJWT(Context context) {
        return user(context).getString(KEY_JWT, "");
    }

    /** The old pay flow is used, so the screens re-check VIP on every resume. */
    public static boolean isNewPay(Context context) {
        return false;
    }

    /** The start-screen pay page is switched on. */
    public static boolean getTimeLimitIndexPay(Context context) {
        return true;
    }

    /** No payment ever completes here, so no user holds a renewing membership. */
    public static boolean getUserIsRenew(Context context) {
        return false;
    }

    public static boolean getIndexPayTimeLimitIsOver(Context context) {
        return System.currentTimeMillis()
                >= INSTANCE.getTimeLimitStartTime(context) + INSTANCE.getTimeLimitDuration(context);
    }

    /** When the time-limited offer started: the first time anything asked about it. */
    public long getTimeLimitStartTime(Context context) {
        long start = data(context).getLong(KEY_TIME_LIMIT_START, 0);
        if (start == 0) {
            start = System.currentTimeMillis();
            data(context).edit().putLong(KEY_TIME_LIMIT_START, start).apply();
        }
        return start;
    }

    public long getTimeLimitDuration(Context context) {
        return TIME_LIMIT_DURATION;
    }

    /** The plans fetched last; empty until the plan list has been requested once. */
    public static List<FufeiCommonPlanBean.PlanData> getPlanList(Context context) {
        String json = data(context).getString(KEY_PLAN_LIST, "");
        if (!TextUtils.isEmpty(json)) {
            FufeiCommonPlanBean bean = new Gson().fromJson(json, FufeiCommonPlanBean.class);
            if (bean != null && bean.getData() != null) {
                return bean.getData();
            }
        }
        return new ArrayList<>();
    }

    /** The start-screen plans; this library serves one plan list for every pay page. */
    public static List<FufeiCommonPlanBean.PlanData> getPlanList(Context context, boolean isIndex) {
        return getPlanList(context);
    }

    public static void savePlanList(Context context, List<FufeiCommonPlanBean.PlanData> list) {
        data(context).edit().putString(KEY_PLAN_LIST, new Gson().toJson(new FufeiCommonPlanBean(list))).apply();
    }

    public static boolean isAutoCrop(Context context) {
        return data(context).getBoolean(KEY_AUTO_CROP, true);
    }

    public static void setIsAutoCrop(Context context, boolean autoCrop) {
        data(context).edit().putBoolean(KEY_AUTO_CROP, autoCrop).apply();
    }

    static String getStoredDeviceId(Context context) {
        String id = data(context).getString("device_id", "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            data(context).edit().putString("device_id", id).apply();
        }
        return id;
    }
}
