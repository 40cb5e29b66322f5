package com.braredor.common.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * JSON conversion with Gson.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    /** The bean read from json, or null when json is empty or not valid for the class. */
    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
