package com.braredor.common.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logcat output helpers.
 */
public class LogcatUtils {

    /** Logs json indented, one line per log entry; text that is not JSON is logged as it is. */
    public static void printJson(String tag, String json) {
        String text = json;
        if (json != null) {
            String trimmed = json.trim();
            try {
                if (trimmed.startsWith("{")) {
                    text = new JSONObject(trimmed).toString(4);
                } else if (trimmed.startsWith("[")) {
                    text = new JSONArray(trimmed).toString(4);
                }
            } catch (JSONException e) {
                text = json;
            }
        }
        if (text == null) {
            Log.d(tag, "null");
            return;
        }
        for (String line : text.split("\n")) {
            Log.d(tag, line);
        }
    }
}
