package com.braredor.common.utils;

import android.content.Context;

import com.braredor.BaseCommonApplication;
import com.braredor.common.Constant;
import com.braredor.common.R;

/**
 * Icon of a language in the language list: mipmap "ic_language_" + the language's server code
 * (Constant.getLanguageType), or ic_language_default when there is no such icon.
 */
public class LanguageIConUtils {

    public static int getLanguageIcon(String name) {
        Context context = BaseCommonApplication.getInstance();
        if (context != null && name != null) {
            int id = context.getResources().getIdentifier("ic_language_" + Constant.getLanguageType(name),
                    "mipmap", context.getPackageName());
            if (id != 0) {
                return id;
            }
        }
        return R.mipmap.ic_language_default;
    }
}
