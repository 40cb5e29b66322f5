/*
 * Hands out lazily built OkHttpApi clients for the server address read from manifest meta-data.
 * One process-wide instance caches two clients: a regular one with a 60-second read/write timeout
 * and a shadow one with 120 seconds. A client is rebuilt whenever the address read at call time
 * differs from the one it was built with. Both clients parse bodies with Gson and deliver
 * callbacks through an executor that posts to the main looper.
 */
package com.braredor.common.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.braredor.common.utils.AppKitUtil;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the translation server. The server's address is the manifest
 * meta-data SERVER_URL. Every answer is handed to its callback on the main thread.
 */
public class OkHttpService {

    private static final String META_SERVER_URL = "SERVER_URL";

    /**
     * volatile is what makes the double-checked locking in getInstance work: no thread can see a
     * reference to a half-constructed instance.
     */
    private static volatile OkHttpService instance;

    private final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Posting to the main looper is what puts every Retrofit callback on the UI thread; a
            // new Handler is made for each callback.
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    /**
     * The addresses the cached clients were built for, compared against the current meta-data
     * value to decide on a rebuild.
     */
    private String apiUrl, imageShadowUrl;
    private OkHttpApi api, imageShadowApi;

    private OkHttpService() {
    }

    public static OkHttpService getInstance() {
        if (instance == null) {
            synchronized (OkHttpService.class) {
                if (instance == null) {
                    instance = new OkHttpService();
                }
            }
        }
        return instance;
    }

    /**
     * synchronized so that two threads cannot both build the client and overwrite each other's
     * cached fields.
     */
    public synchronized OkHttpApi apiService(Context context) {
        String url = getServerUrl(context);
        if (api == null || !url.equals(apiUrl)) {
            apiUrl = url;
            api = create(url, 60);
        }
        return api;
    }

    /**
     * The shadow service sends whole pictures as base64, so it waits longer than the other calls.
     */
    public synchronized OkHttpApi apiImageShadowService(Context context) {
        String url = getServerUrl(context);
        if (imageShadowApi == null || !url.equals(imageShadowUrl)) {
            imageShadowUrl = url;
            imageShadowApi = create(url, 120);
        }
        return imageShadowApi;
    }

    /**
     * The connect timeout stays at 15 s; only the read and write timeouts take timeoutSeconds, for
     * example 60 or 120.
     */
    private OkHttpApi create(String url, long timeoutSeconds) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .callbackExecutor(mainExecutor)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(OkHttpApi.class);
    }

    private static String getServerUrl(Context context) {
        String url = AppKitUtil.getAppMetaData(context, META_SERVER_URL);
        if (TextUtils.isEmpty(url)) {
            // A missing or empty value fails right here with a clear message, before Retrofit ever
            // sees the base URL.
            throw new IllegalStateException("manifest meta-data " + META_SERVER_URL + " is not set");
        }
        return url.endsWith("/") ? url : url + "/";
    }
}
