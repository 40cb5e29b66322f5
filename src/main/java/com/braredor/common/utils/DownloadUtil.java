/*
 * Keeps one OkHttp client for all downloads, with a 30 s connect and a 60 s read timeout, and one
 * handler on the main looper through which every listener call is posted. download queues the
 * request, and the response is streamed to disk on OkHttp's thread. Progress, success and failure
 * reach the listener in the order they were posted, because all of them go through that same
 * handler. A null listener is allowed, and each post then does nothing.
 */
package com.braredor.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL to a file on OkHttp's background threads. The listener is called on the main
 * thread: onDownloading with the percentage, then onDownloadSuccess or onDownloadFailed.
 */
public class DownloadUtil {

    private static volatile DownloadUtil instance;
    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DownloadUtil() {
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public static DownloadUtil get() {
        if (instance == null) {
            synchronized (DownloadUtil.class) {
                if (instance == null) {
                    instance = new DownloadUtil();
                }
            }
        }
        return instance;
    }

    /** Downloads url into saveDir/fileName, replacing an earlier file of that name. */
    public void download(Context context, String url, final String saveDir, final String fileName,
                         final OnDownloadListener listener) {
        // Only http and https addresses are requested. An empty address or any other scheme fails
        // at once, and the failure is still posted so the caller sees the same threading as for a
        // network error.
        if (TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"))) {
            failed(listener);
            return;
        }
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body counts as a failure. The response is closed
                // here because the streaming block that would close it later is never reached.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    failed(listener);
                    return;
                }
                File dir = new File(saveDir);
                // Creates the folder and any missing parents. If the folder cannot be made,
                // opening the file throws an IOException, which takes the failure branch.
                dir.mkdirs();
                File file = new File(dir, fileName);
                // OkHttp reports -1 when the length is unknown, and in that case no percentages
                // are sent while reading.
                long total = body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int lastPercent = -1;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        if (total > 0) {
                            // Gives the percent of bytes written, for example 25 when total is
                            // 200000 and done is 50000. A value is posted only when it changes, so
                            // at most 101 progress posts are queued however small the chunks are.
                            int percent = (int) (done * 100 / total);
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                progress(listener, percent);
                            }
                        }
                    }
                    out.flush();
                } catch (IOException e) {
                    // Deletes the partly written file so a failed download leaves nothing under
                    // fileName. The finally block still closes the response.
                    file.delete();
                    failed(listener);
                    return;
                } finally {
                    response.close();
                }
                // When the length was unknown, the listener gets a single 100 just before success,
                // so progress always ends at full.
                if (total <= 0) {
                    progress(listener, 100);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onDownloadSuccess();
                        }
                    }
                });
            }
        });
    }

    private void progress(final OnDownloadListener listener, final int percent) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDownloading(percent);
                }
            }
        });
    }

    private void failed(final OnDownloadListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDownloadFailed();
                }
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
