/*
 * Declares the Retrofit endpoint methods that OkHttpService turns into a live client. Each method
 * returns a Call whose body is parsed into a BaseBean envelope around that endpoint's own result
 * type. Every endpoint is a POST. Form-encoded ones take a field map. Multipart ones take a part
 * map plus one file part, or a list of file parts for image clearing. Nothing is sent until the
 * caller executes or enqueues the returned Call.
 */
package com.braredor.common.http;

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

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * The translation server's endpoints. Paths are relative to the manifest meta-data SERVER_URL.
 * Form posts carry the callers' maps as they are; multipart posts carry the callers' parts plus
 * the files under the part name "file".
 */
public interface OkHttpApi {

    /**
     * Each map entry becomes one form field. Retrofit rejects a null map, key or value with an
     * exception when the request is built.
     */
    @FormUrlEncoded
    @POST("api/translate")
    Call<BaseBean<TranslateBean>> translate(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/tts")
    Call<BaseBean<TextVoiceBean>> getTextToVoice(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/voice/translate")
    Call<BaseBean<VoiceTranslateBean>> getVoiceTranslate(@FieldMap Map<String, Object> params);

    @Multipart
    @POST("api/upload")
    Call<BaseBean<UpLoadFileBean>> upLoadFile(@PartMap Map<String, RequestBody> parts, @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("api/image/shadow")
    Call<BaseBean<ShadowBean>> getImageShadow(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/image/shadow/check")
    Call<BaseBean<ShadowResultBean>> getImageShadowCheck(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/ocr/accurate")
    Call<BaseBean<ReadReportBean>> accurate(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/ocr/excel")
    Call<BaseBean<FileOCRExcelResultBean>> imageToExcel(@FieldMap Map<String, Object> params);

    @Multipart
    @POST("api/image/translate")
    Call<BaseBean<ImgTranslateBean>> imgTranslate(@PartMap Map<String, RequestBody> parts, @Part MultipartBody.Part file);

    /**
     * Several pictures go in one request, one part each, and the answer holds a single zip address
     * for all of them.
     */
    @Multipart
    @POST("api/image/clear")
    Call<BaseBean<TestPaperBean>> imageClear(@PartMap Map<String, RequestBody> parts, @Part List<MultipartBody.Part> files);

    /**
     * The answer carries only a job id; the translated document is fetched later through
     * getFileTranslateResult.
     */
    @Multipart
    @POST("api/file/translate")
    Call<BaseBean<FileTranslateBean>> getFileTranslate(@PartMap Map<String, RequestBody> parts, @Part MultipartBody.Part file);

    /**
     * Meant to be polled with the id from getFileTranslate until the returned status reports the
     * job done.
     */
    @FormUrlEncoded
    @POST("api/file/translate/result")
    Call<BaseBean<FileTranslateResultBean>> getFileTranslateResult(@FieldMap Map<String, Object> params);
}
