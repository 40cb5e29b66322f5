package com.jk.translation.excellent;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.jk.translation.excellent";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "yxfyvivo";
    public static final boolean LOG_DEBUG = false;
    public static final int VERSION_CODE = 21;
    public static final String VERSION_NAME = "3.0.1";
}
