package com.braredor.common.utils;

import android.content.Context;

import com.braredor.BaseCommonApplication;
import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog;
import com.jk.fufeicommon.utils.FufeiCommonDataUtil;

/**
 * The user's sign-in and VIP state, as the pay library keeps it, and the way to its sign-in page.
 */
public class UserConfigUtils {

    public static boolean isVip() {
        return FufeiCommonDataUtil.isVip(BaseCommonApplication.getInstance());
    }

    public static boolean isLogin() {
        return FufeiCommonDataUtil.isLogin(BaseCommonApplication.getInstance());
    }

    /**
     * Opens the pay library's sign-in dialog; a sign-in there posts LOGIN_SUCCESS.
     */
    public static void jumpLoginDialogPage(Context context) {
        new FufeiCommonLoginDialog(context).show();
    }
}
