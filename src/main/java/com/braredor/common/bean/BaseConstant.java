package com.braredor.common.bean;

import com.braredor.common.Constant;

/**
 * Keys shared by the common screens.
 */
public class BaseConstant {
    /** Intent extra that wraps every bundle sent through StartActivityUtil. */
    public static final String BUNDLE = Constant.BUNDLE;
    /** Result key of the picture picker. */
    public static final String SELECTED_RESULT_LIST = Constant.SELECTED_RESULT_LIST;

    /**
     * Server language code of a language name, the same mapping as Constant.getLanguageType.
     */
    public static String getLanguageType(String language) {
        return Constant.getLanguageType(language);
    }
}
