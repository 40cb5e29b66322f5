/*
 * Each public method turns its arguments into a Retrofit call on the given OkHttpApi and enqueues
 * it with a NetCallback. A non-2xx status or an empty body goes to onNetError as an IOException,
 * and a transport failure goes there too. Otherwise CODE_SUCCESS goes to onSucc, and any other
 * code runs the beforeFail hook and then goes to onFail. Plain-field calls pass their map through
 * fields; multipart calls wrap each File with filePart. Both shadow calls override beforeFail to
 * stamp their own id into a failed answer.
 */
package com.braredor.common.http;

import android.text.TextUtils;

import com.braredor.common.bean.ShadowBean;
import com.braredor.common.bean.ShadowResultBean;
import com.braredor.common.http.bean.BaseBean;
import com.braredor.common.http.bean.FileOCRExcelResultBean;
import com.braredor.common.http.bean.FileTranslateBean;
import com.braredor.common.http.bean.FileTranslateResultBean;
import com.braredor.common.http.bean.ImgTranslateBean;
import com.braredor.common.http.bean.ReadReportBean;
import com.braredor.common.http.bean.TestPaperBean;
import com.braredor.common.http.bean.TextVoiceBean;
import com.braredor.common.http.bean.TranslateBean;
import com.braredor.common.http.bean.UpLoadFileBean;
import com.braredor.common.http.bean.VoiceTranslateBean;
import com.braredor.common.http.util.NetWorkListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The server calls of the app. Each one sends the caller's parameters as they are and sorts the
 * answer into the listener's onSucc (code 200), onFail (any other code) or onNetError, on the main
 * thread.
 */
public class Cb_NetApi {

    /** Part name of the files sent with the multipart calls. */
    private static final String PART_FILE = "file";

    /**
     * Entries with a null key or value are dropped by fields before sending.
     */
    public static void translate(OkHttpApi api, Map<String, ?> params, NetWorkListener<BaseBean<TranslateBean>> listener) {
        api.translate(fields(params)).enqueue(new NetCallback<>(listener));
    }

    public static void getTextToVoice(OkHttpApi api, Map<String, ?> params, NetWorkListener<BaseBean<TextVoiceBean>> listener) {
        api.getTextToVoice(fields(params)).enqueue(new NetCallback<>(listener));
    }

    public static void getVoiceTranslate(OkHttpApi api, Map<String, ?> params, NetWorkListener<BaseBean<VoiceTranslateBean>> listener) {
        api.getVoiceTranslate(fields(params)).enqueue(new NetCallback<>(listener));
    }

    /**
     * The caller's parts are sent as given; the file's bytes are read when OkHttp writes the
     * request, not at this point.
     */
    public static void upLoadFile(OkHttpApi api, Map<String, RequestBody> parts, File file, NetWorkListener<BaseBean<UpLoadFileBean>> listener) {
        api.upLoadFile(parts, filePart(file)).enqueue(new NetCallback<>(listener));
    }

    /**
     * index is the caller's page number: a failed answer always carries it in data.index, so the
     * caller knows which page to treat another way.
     */
    public static void getImageShadow(OkHttpApi api, Map<String, ?> params, final int index, NetWorkListener<BaseBean<ShadowBean>> listener) {
        // The anonymous subclass hooks only the failure path; a failed answer may arrive with no
        // data, hence the empty ShadowBean.
        api.getImageShadow(fields(params)).enqueue(new NetCallback<ShadowBean>(listener) {
            @Override
            void beforeFail(BaseBean<ShadowBean> answer) {
                if (answer.getData() == null) {
                    answer.setData(new ShadowBean());
                }
                // This overwrites any index the server put in a failed answer.
                answer.getData().setIndex(index);
            }
        });
    }

    /**
     * id is the job being polled: a failed answer (102 while the job runs) always carries it in
     * data.imgId.
     */
    public static void getImageShadowCheck(OkHttpApi api, Map<String, ?> params, final String id, NetWorkListener<BaseBean<ShadowResultBean>> listener) {
        api.getImageShadowCheck(fields(params)).enqueue(new NetCallback<ShadowResultBean>(listener) {
            @Override
            void beforeFail(BaseBean<ShadowResultBean> answer) {
                if (answer.getData() == null) {
                    answer.setData(new ShadowResultBean());
                }
                // Unlike index, imgId is filled in only when it is blank, so an id the server sent
                // takes precedence over the caller's.
                if (TextUtils.isEmpty(answer.getData().getImgId())) {
                    answer.getData().setImgId(id);
                }
            }
        });
    }

    /**
     * position is the page's place in the caller's list, sent along with the picture.
     */
    public static void accurate(OkHttpApi api, String imageBase64, int position, NetWorkListener<BaseBean<ReadReportBean>> listener) {
        // This call skips fields, so both keys are always sent, with a null image turned into an
        // empty string.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("image", imageBase64 == null ? "" : imageBase64);
        params.put("position", position);
        api.accurate(params).enqueue(new NetCallback<>(listener));
    }

    public static void imageToExcel(OkHttpApi api, Map<String, ?> params, NetWorkListener<BaseBean<FileOCRExcelResultBean>> listener) {
        api.imageToExcel(fields(params)).enqueue(new NetCallback<>(listener));
    }

    public static void imgTranslate(OkHttpApi api, Map<String, RequestBody> parts, File file, NetWorkListener<BaseBean<ImgTranslateBean>> listener) {
        api.imgTranslate(parts, filePart(file)).enqueue(new NetCallback<>(listener));
    }

    /**
     * A null list throws here before any request is made; an empty list sends only the caller's
     * parts.
     */
    public static void imageClear(OkHttpApi api, Map<String, RequestBody> parts, List<File> images, NetWorkListener<BaseBean<TestPaperBean>> listener) {
        List<MultipartBody.Part> files = new ArrayList<>();
        for (File image : images) {
            files.add(filePart(image));
        }
        api.imageClear(parts, files).enqueue(new NetCallback<>(listener));
    }

    public static void getFileTranslate(OkHttpApi api, Map<String, RequestBody> parts, File file, NetWorkListener<BaseBean<FileTranslateBean>> listener) {
        api.getFileTranslate(parts, filePart(file)).enqueue(new NetCallback<>(listener));
    }

    public static void getFileTranslateResult(OkHttpApi api, Map<String, ?> params, NetWorkListener<BaseBean<FileTranslateResultBean>> listener) {
        api.getFileTranslateResult(fields(params)).enqueue(new NetCallback<>(listener));
    }

    /**
     * A form field cannot be null, so missing values are left out.
     */
    private static Map<String, Object> fields(Map<String, ?> params) {
        // LinkedHashMap keeps the caller's iteration order; a null params map produces an empty
        // form.
        Map<String, Object> fields = new LinkedHashMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    fields.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return fields;
    }

    private static MultipartBody.Part filePart(File file) {
        // Every file is sent as octet-stream whatever its type, and the server sees only the
        // file's own name.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        return MultipartBody.Part.createFormData(PART_FILE, file.getName(), body);
    }

    /**
     * T is the type of the data inside BaseBean, so each call shares this one sorting logic.
     */
    private static class NetCallback<T> implements Callback<BaseBean<T>> {
        private final NetWorkListener<BaseBean<T>> listener;

        NetCallback(NetWorkListener<BaseBean<T>> listener) {
            this.listener = listener;
        }

        /** Lets a call fill in what its caller reads from a failed answer. */
        void beforeFail(BaseBean<T> answer) {
        }

        @Override
        public void onResponse(Call<BaseBean<T>> call, Response<BaseBean<T>> response) {
            // With no listener the request is still made, but its reply is dropped.
            if (listener == null) {
                return;
            }
            BaseBean<T> answer = response.body();
            // isSuccessful covers HTTP 200 to 299; an empty body in that range is also treated as
            // a network error, and neither case reaches beforeFail.
            if (!response.isSuccessful() || answer == null) {
                listener.onNetError(new IOException("HTTP " + response.code() + " " + response.message()));
            } else if (answer.getCode() == BaseBean.CODE_SUCCESS) {
                listener.onSucc(answer);
            } else {
                // The hook runs before onFail, so the listener already sees the filled-in data.
                beforeFail(answer);
                listener.onFail(answer);
            }
        }

        @Override
        public void onFailure(Call<BaseBean<T>> call, Throwable t) {
            if (listener != null) {
                // Retrofit also routes a body that fails to convert here, not only lost
                // connections.
                listener.onNetError(t);
            }
        }
    }
}
