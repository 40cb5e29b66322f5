/*
 * Splits a local audio file into 60-second WAV segments, sends each segment for speech
 * translation, and joins the answers into one text-and-audio result for a listener. A call to
 * getVoiceSegmentation on the shared instance resets the run state and hands off to
 * divisionVoiceFileSize, which runs setClip for each segment on a worker thread. Each finished
 * segment then goes through getVoiceTranslateRequest. Once every segment has an answer,
 * RefreshLoad joins the texts in segment order and merges the spoken audio through mergeVoice. The
 * call settings, the answer map and the segment list are static, so a new call replaces those of a
 * run still in progress, and isLoading, cleared on any failure, stops the remaining steps.
 */
package com.jk.translation.excellent.utils;

import android.app.Activity;
import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.text.TextUtils;
import android.util.Log;

import com.jk.camera.MyExecutor;
import com.jk.fufeicommon.utils.FufeiCommonDataUtil;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.bean.VoiceToTextBean;
import com.jk.translation.excellent.voice.util.Utils;
import com.braredor.common.Constant;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.http.Cb_NetApi;
import com.braredor.common.http.OkHttpApi;
import com.braredor.common.http.bean.BaseBean;
import com.braredor.common.http.bean.VoiceTranslateBean;
import com.braredor.common.http.util.NetWorkListener;
import com.braredor.common.utils.AppKitUtil;
import com.braredor.common.utils.MD5ToolsUtil;
import com.braredor.common.utils.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoiceSegmentationUtils {

    private Context mContext;
    private String TAG = "VoiceSegmentationUtils";
    /**
     * Single shared instance; all callers go through getInstance and share the per-run fields
     * below.
     */
    private static VoiceSegmentationUtils mVoiceSegmentationUtils;
    /**
     * These are set by each getVoiceSegmentation call and read later by worker tasks and network
     * callbacks.
     */
    private static String voicePath;
    private static String fromLanguage;
    private static String toLanguage;
    private static OkHttpApi okHttpApi;
    private static onRecordResultListener listener;
    /**
     * This is set once when the class loads, so every run in the process builds the same segment
     * file names and overwrites the previous run's files.
     */
    private static String flag = System.currentTimeMillis() + "";
    /**
     * This is the one stop signal. loadingDialogCancel clears it, and the split loop, new requests
     * and RefreshLoad all check it before going on.
     */
    private static boolean isLoading = true;
    /**
     * Answers are keyed by segment position. RefreshLoad finishes the run when its size equals the
     * number of segment files.
     */
    private static Map<Integer, VoiceTranslateBean> fyMap = new HashMap<>();
    /**
     * Read from Utils.getVoiceDuration; it is the upper bound of the split loop.
     */
    long progressMaxValue;//单位毫秒
    /**
     * currentIndex, start and end are reset at the start of each call on the shared instance.
     */
    int currentIndex = 0;
    int segmentSeconds = 60;//切割时长 单位秒
    long start = 0;
    long end = 0;
    /**
     * This holds the WAV paths in segment order. setClip appends to it on the worker thread, and
     * the UI-thread check and RefreshLoad read it.
     */
    private static List<String> divisionList;

    public VoiceSegmentationUtils(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The Context of the latest call is kept and replaces the previous one.
     */
    public static VoiceSegmentationUtils getInstance(Context mContext) {
        // The lock covers both the first creation and the Context swap, so two callers can't
        // create two instances.
        synchronized (VoiceSegmentationUtils.class) {
            if (mVoiceSegmentationUtils == null) {
                mVoiceSegmentationUtils = new VoiceSegmentationUtils(mContext);
            }
            mVoiceSegmentationUtils.mContext = mContext;
            return mVoiceSegmentationUtils;
        }
    }

    /**
     * Starts a run and returns at once. The result arrives later through listener.voiceToText, and
     * the loading dialog stays up until the run ends.
     */
    public void getVoiceSegmentation(String voicePath, String fromLanguage, String toLanguage, OkHttpApi okHttpApi, onRecordResultListener listener) {
        this.voicePath = voicePath;
        this.fromLanguage = fromLanguage;
        this.toLanguage = toLanguage;
        this.okHttpApi = okHttpApi;
        this.listener = listener;
        isLoading = true;
        // The answers of an earlier run are dropped, so RefreshLoad counts only this run's
        // segments.
        fyMap.clear();
        currentIndex = 0;
        start = 0;
        end = 0;
        progressMaxValue = Utils.getVoiceDuration(voicePath);
        LoadingDialogUtil.showLoadingDialog(mContext, mContext.getResources().getString(R.string.str_loading));
        // The limit is 3,600,000 ms; a file of exactly 60 minutes passes.
        if (progressMaxValue > 1000 * 60 * 60) {//音频文件时长超过60分钟直接提示
            ToastUtil.toast("音频文件时长不能超过60分钟！");
            loadingDialogCancel();
            return;
        }
        divisionVoiceFileSize();
    }

    /**
     * This ends the progress view and clears isLoading, which both success and every failure path
     * use to end the run.
     */
    private void loadingDialogCancel() {
        LoadingDialogUtil.getInstance().setEndProgressView();
        isLoading = false;
    }

    private void divisionVoiceFileSize() {
        MyExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                // A fresh list per run; setClip appends to it as segments succeed.
                divisionList = new ArrayList<>();
                while (start < progressMaxValue) {
                    // A cancelled run stops splitting before the next segment.
                    if (!isLoading) {
                        return;
                    }
                    // For a 150,000 ms file the segments are 0–60,000, 60,000–120,000 and
                    // 120,000–150,000 ms, and currentIndex ends at 3.
                    end = Math.min(start + (segmentSeconds * 1000), progressMaxValue);
                    currentIndex++;
                    // The index is padded to two digits, so segment 3 is flag + "03.wav" and
                    // segment 12 is flag + "12.wav".
                    String outFileName = FileCommonUtils.getRootImagePath(true) + flag + (currentIndex < 10 ? "0" + currentIndex : "" + currentIndex) + ".wav";
                    Log.e("test", "=====startTime======" + start);
                    Log.e("test", "====endTime=======" + end);
                    // setClip adds the path only when decoding and WAV conversion succeed; on
                    // failure the list stays shorter than currentIndex.
                    setClip(voicePath, outFileName, currentIndex, start, end);
                    start = end;
                }
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (divisionList == null || divisionList.size() <= 0) {
                            ToastUtil.toast("语音获取失败！");
                            loadingDialogCancel();
                        } else {
                            // Equal counts mean every segment produced a file. One missing segment
                            // fails the whole run instead of sending a partial set.
                            if (currentIndex == divisionList.size()) {
                                for (int i = 0; i < divisionList.size(); i++) {
                                    // All requests start together. Position i ties each answer
                                    // back to divisionList order, whatever order the answers
                                    // arrive in.
                                    getVoiceTranslateRequest(divisionList.get(i), i, true);
                                }
                            } else {
                                ToastUtil.toast("语音获取失败！");
                                loadingDialogCancel();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * When isAgain is true, an empty answer or a server failure sends the same segment once more
     * with isAgain false. The second failure is final.
     */
    private void getVoiceTranslateRequest(final String filePath, final int position, final boolean isAgain) {
        if (!isLoading) {
            return;
        }
        MyExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                Map map = new HashMap<>();
                // The whole WAV file is sent as one base64 string.
                String voice = FileUtils.fileToBase64(new File(filePath));
                map.put("soft", AppKitUtil.getAppMetaData(mContext, "SOFT"));
                map.put("jwt", FufeiCommonDataUtil.getJWT(mContext));
                map.put("voice", voice);
                // The sign is the MD5 of the file's MD5 with a fixed suffix appended.
                String md5str = MD5ToolsUtil.getFileMD5(new File(filePath)) + "YOUR_SIGN_KEY";
                String sign = MD5ToolsUtil.getMD5(md5str);
                map.put("sign", sign);
                map.put("from", Constant.getLanguageType(fromLanguage));
                map.put("to", Constant.getLanguageType(toLanguage));
                map.put("format", "pcm");
                Cb_NetApi.getVoiceTranslate(okHttpApi, map, new NetWorkListener<BaseBean<VoiceTranslateBean>>() {
                    @Override
                    public void onSucc(BaseBean<VoiceTranslateBean> data) {
                        // A reply with no recognised source text counts as empty.
                        if (data == null || data.getData() == null || TextUtils.isEmpty(data.getData().source)) {
                            if (isAgain) {
                                getVoiceTranslateRequest(filePath, position, false);
                            } else {
                                // After the retry, an empty bean is stored so the answer count
                                // still reaches the total and the run finishes with this segment
                                // left blank.
                                fyMap.put(position, new VoiceTranslateBean());
                                RefreshLoad();
                            }
                        } else {
                            fyMap.put(position, data.getData());
                            RefreshLoad();
                        }
                    }

                    @Override
                    public void onNetError(Throwable error) {
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.toast("语音获取失败！");
                                loadingDialogCancel();
                            }
                        });
                    }

                    @Override
                    public void onFail(BaseBean<VoiceTranslateBean> error) {
                        // A server-reported failure gets one retry, then ends the run.
                        if (isAgain) {
                            getVoiceTranslateRequest(filePath, position, false);
                        } else {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.toast("语音获取失败！");
                                    loadingDialogCancel();
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * This is called after each stored answer and does nothing until every segment has one. It
     * then builds the result once.
     */
    private void RefreshLoad() {
        if (!isLoading) {
            return;
        }
        int size = fyMap.size();
        // The sizes match only after the last answer arrives, whatever order the answers come in.
        if (size == divisionList.size()) {
            StringBuffer source = new StringBuffer();
            StringBuffer target = new StringBuffer();
            List<String> list = new ArrayList<>();
            // Cleared so an earlier run's audio path is not reused.
            url_translate = null;
            // Texts are joined by position, so the output follows the audio's order even though
            // answers arrive in any order.
            for (int i = 0; i < size; i++) {
                if (fyMap.containsKey(i)) {
                    VoiceTranslateBean data = fyMap.get(i);
                    if (!TextUtils.isEmpty(data.source)) {
                        source.append(data.source);
                    }
                    if (!TextUtils.isEmpty(data.target)) {
                        target.append(data.target);
                    }
                    if (!TextUtils.isEmpty(data.target_tts)) {
                        // Each spoken translation is decoded to its own file; the index keeps
                        // names apart within the same millisecond.
                        String audio_translation_path = FileCommonUtils.getRootImagePath(true) + System.currentTimeMillis() + "_" + i + ".ts";
                        FileUtils.decoderBase64File(data.target_tts, audio_translation_path);
                        list.add(audio_translation_path);
                        // The last decoded clip is kept here; it is the result when there is
                        // exactly one clip.
                        url_translate = audio_translation_path;
                    }
                }
            }
            try {
                // With one clip that file is used as is. With none, url_translate stays null.
                if (list.size() > 1) {
                    String fileMerge = FileCommonUtils.getRootImagePath(true) + "合并_" + System.currentTimeMillis() + ".ts";
                    File fileZong = new File(fileMerge);
                    if (!fileZong.exists()) {
                        fileZong.createNewFile();
                    }
                    // The muxer state is reset, so the first mergeVoice call opens a new muxer on
                    // fileMerge.
                    mMediaMuxer = null;
                    muxerStarted = false;
                    mergedTimeUs = 0;
                    try {
                        for (int i = 0; i < list.size(); i++) {
                            mergeVoice(list.get(i), fileMerge);
                        }
                    } finally {
                        // Every clip went into one muxer; it is closed once, after the last.
                        if (mMediaMuxer != null) {
                            if (muxerStarted) {
                                mMediaMuxer.stop();
                            }
                            mMediaMuxer.release();
                        }
                    }
                    Log.e("test", "==mergeVoice====" + fileMerge);
                    url_translate = fileMerge;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            VoiceToTextBean bean = new VoiceToTextBean(source.toString(), target.toString());
            bean.setVoicePath(voicePath);
            bean.setToLanguage(toLanguage);
            bean.setUrlTranslate(url_translate);
            // The dialog is ended, and isLoading cleared, before the listener gets the result.
            loadingDialogCancel();
            listener.voiceToText(bean);
        }
    }

    /**
     * Path of the translated audio handed to the listener, or null when no segment returned
     * speech.
     */
    private static String url_translate;

    /**
     * Muxer state shared by the mergeVoice calls of one merge; RefreshLoad resets it before each
     * merge.
     */
    MediaMuxer mMediaMuxer = null;
    MediaExtractor mediaExtractor;
    MediaFormat format;
    long frameRate = 0;
    int mAudioTrackIndex = 0;
    /**
     * Once the muxer has started, later clips add no new track and write into the first clip's
     * track.
     */
    boolean muxerStarted = false;
    /**
     * Timestamp reached by the previous clip, so the next clip continues from it.
     */
    long mergedTimeUs = 0;

    /**
     * This appends the audio samples from originalPath to the MP4 muxer at targetPath, which the
     * first clip opens and RefreshLoad closes. Timestamps are rebuilt at a fixed step taken from
     * the gap between the first two samples and go on from the previous clip. For example,
     * samples at 0 and 23,220 µs give a step of 23,220 µs per written sample.
     */
    private void mergeVoice(String originalPath, String targetPath) {
        if (TextUtils.isEmpty(originalPath)) {
            return;
        }
        try {
            // Only the first clip opens the muxer; later clips reuse it.
            if (mMediaMuxer == null) {
                mMediaMuxer = new MediaMuxer(targetPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            }
            mediaExtractor = new MediaExtractor();
            mediaExtractor.setDataSource(originalPath);
            for (int index = 0; index < mediaExtractor.getTrackCount(); index++) {
                format = mediaExtractor.getTrackFormat(index);
                String mime = format.getString(MediaFormat.KEY_MIME);
                // The step is measured from each audio track, and only the first clip's format is
                // added to the muxer.
                if (mime.startsWith("audio")) {
                    ByteBuffer byteBuffer = ByteBuffer.allocate(100 * 1024);
                    mediaExtractor.selectTrack(index);
                    mediaExtractor.readSampleData(byteBuffer, 0);
                    long firstStampUs = mediaExtractor.getSampleTime();
                    mediaExtractor.advance();
                    long secondStampUs = mediaExtractor.getSampleTime();
                    // If the track has a single sample, the second time is -1 and the step comes
                    // from that gap.
                    frameRate = Math.abs(secondStampUs - firstStampUs);
                    mediaExtractor.unselectTrack(index);
                    mediaExtractor.selectTrack(index);
                    if (!muxerStarted) {
                        mAudioTrackIndex = mMediaMuxer.addTrack(format);
                    }
                }
            }
            // A muxer accepts tracks only before start, so it starts once after the first clip's
            // track is added.
            if (!muxerStarted) {
                mMediaMuxer.start();
                muxerStarted = true;
            }
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            // Numbering starts from the previous clip's last timestamp and is raised before each
            // write. If one clip of 100 samples at 23,220 µs ends at 2,322,000 µs, the next clip's
            // first sample is written at 2,345,220 µs.
            bufferInfo.presentationTimeUs = mergedTimeUs;
            ByteBuffer byteBuffer = ByteBuffer.allocate(100 * 1024);
            while (true) {
                int sampleSize = mediaExtractor.readSampleData(byteBuffer, 0);
                if (sampleSize <= 0) {
                    break;
                }
                bufferInfo.offset = 0;
                bufferInfo.size = sampleSize;
                bufferInfo.flags = mediaExtractor.getSampleFlags();
                bufferInfo.presentationTimeUs += frameRate;
                mMediaMuxer.writeSampleData(mAudioTrackIndex, byteBuffer, bufferInfo);
                mediaExtractor.advance();
            }
            // Kept for the next clip.
            mergedTimeUs = bufferInfo.presentationTimeUs;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The extractor is released even after an IOException; the muxer stays open for the
            // next clip.
            mediaExtractor.release();
        }
    }

    /**
     * 切割音频文件
     */
    public void setClip(String vedioPath, String outFileName, int currentIndex, long startTimeMs, long endTimeMs) {
        // A reversed range logs and returns without adding a file, which makes the run fail its
        // count check.
        if (endTimeMs < startTimeMs) {
            Log.e("test", "endTimeMs < startTimeMs");
            return;
        }
        //MediaExtractor 的时间单位为微秒
        long startTimeUs = startTimeMs * 1000;
        // For example, 60,000 ms becomes 60,000,000 µs.
        long endTimeUs = endTimeMs * 1000;
        FileChannel fc = null;
        MediaExtractor mediaExtractor = null;
        MediaCodec codec = null;
        try {
            // The decoded PCM goes to a file named like the WAV, flag plus the padded index,
            // ending in .pcm.
            final String pcmFilePath = FileCommonUtils.getRootImagePath(true) + flag + (currentIndex < 10 ? "0" + currentIndex : "" + currentIndex) + ".pcm";
            //存储截取的pcm音频文件
            fc = new FileOutputStream(new File(pcmFilePath)).getChannel();//将一个流导入到channel里面
            //数据读取提取器
            mediaExtractor = new MediaExtractor();
            //添加数据源
            mediaExtractor.setDataSource(vedioPath);
            //选择音频轨道
            int audioTrackIndex = selectTrack(mediaExtractor);
            // A file with no audio track adds no segment.
            if (audioTrackIndex == -1) {
                Log.e("test", "audioTrackIndex=-1");
                return;
            }
            //选中音频轨道
            mediaExtractor.selectTrack(audioTrackIndex);
            //跳到開始時間的位置
            mediaExtractor.seekTo(startTimeUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC);

            //音频轨道格式对象
            MediaFormat format = mediaExtractor.getTrackFormat(audioTrackIndex);
            Log.e("test", "format======" + format);
            // This size is used when the track doesn't state its largest sample.
            int maxInputSize = 100000;
            if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                maxInputSize = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
                Log.e("test", "KEY_MAX_INPUT_SIZE");
            }
            Log.e("test", "maxBufferSize=====" + maxInputSize);
            ByteBuffer buffer = ByteBuffer.allocateDirect(maxInputSize);

            //解码器
            String mime = format.getString(MediaFormat.KEY_MIME);
            // The decoder is chosen from the track's MIME type and fed compressed samples from the
            // extractor.
            codec = MediaCodec.createDecoderByType(mime);//创建解码器
            codec.configure(format, null, null, 0);
            codec.start();
            //数据缓冲信息对象
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();


            //开始读取数据核心 （上面的和其他的都是为这里准备）
            boolean inputDone = false;
            boolean outputDone = false;
            while (!outputDone) {
                //1.从输入队列中拿数据 input buffer
                int inputIndex = inputDone ? -1 : codec.dequeueInputBuffer(101000);//参数为超时时间
                if (inputIndex >= 0) {
                    long sampleTimeUs = mediaExtractor.getSampleTime();//样本时间
                    //判断一下
                    if (sampleTimeUs == -1) {
                        Log.e("test", "-1 break");
                        codec.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    } else if (sampleTimeUs <= endTimeUs) {

                        // A sample before the start moves the extractor one sample forward before
                        // reading.
                        if (sampleTimeUs < startTimeUs) {

                            mediaExtractor.advance();
                            sampleTimeUs = mediaExtractor.getSampleTime();

                        }

                        //PTS
                        bufferInfo.presentationTimeUs = sampleTimeUs;
                        bufferInfo.flags = mediaExtractor.getSampleFlags();

                        //读取样本数据
                        bufferInfo.size = mediaExtractor.readSampleData(buffer, 0);

                        byte[] buf = new byte[buffer.remaining()];
                        buffer.get(buf);
                        //获取到buffer
                        ByteBuffer inputBuffer = codec.getInputBuffer(inputIndex);
                        inputBuffer.clear();
                        inputBuffer.put(buf);

                        //进入输入队列
                        codec.queueInputBuffer(inputIndex, 0, bufferInfo.size, bufferInfo.presentationTimeUs, bufferInfo.flags);

                        //移动到下一帧
                        mediaExtractor.advance();

                    } else {
                        Log.e("test", "sampleTimeUs > endTimeUs break");
                        // The first sample past the end closes the input, so decoding stops at the
                        // segment boundary.
                        codec.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    }
                }

                //2.从缓冲（输出）队列中拿数据
                //outputIndex 就是缓冲队列的下标
                int outputIndex = codec.dequeueOutputBuffer(bufferInfo, 101000);
                // Every ready output buffer is drained before more input is fed. Only the first
                // wait blocks; later ones don't wait.
                while (outputIndex >= 0) {
                    //取出解析后的数据
                    ByteBuffer outputBuffer = codec.getOutputBuffer(outputIndex);

                    // Decoded PCM bytes are appended to the .pcm file in output order.
                    fc.write(outputBuffer);
                    codec.releaseOutputBuffer(outputIndex, false);
                    // The end-of-stream flag on output means the decoder has flushed everything
                    // queued, so the loop ends.
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        outputDone = true;
                        break;
                    }
                    outputIndex = codec.dequeueOutputBuffer(bufferInfo, 0);
                }


            }

            fc.close();
            codec.stop();
            codec.release();
            mediaExtractor.release();
            // The WAV header takes the source track's sample rate and channel count.
            int sampleRateInHz = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);//采样率
            int channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            Log.e("test", "pcm -> WAV sampleRate:" + sampleRateInHz);
            Log.e("test", "pcm -> WAV channelCount:" + channelCount);
            File file = new File(outFileName);
            // The PCM is wrapped as 16-bit WAV.
            PcmToWavUtil pcmToWavUtil = new PcmToWavUtil(sampleRateInHz, channelCount, 16);
            pcmToWavUtil.pcmToWav(pcmFilePath, file.getAbsolutePath());
            Log.e("test", "pcm -> WAV done:" + file);
            // Only a fully converted segment is listed, which keeps the list size equal to the
            // number of good segments.
            divisionList.add(file.getAbsolutePath());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fc != null) {
                try {
                    fc.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (codec != null) {
                codec.release();
            }
            if (mediaExtractor != null) {
                mediaExtractor.release();
            }
        }
    }

    /**
     * Returns the index of the first track whose MIME type starts with "audio/", or -1 when there
     * is none.
     */
    private int selectTrack(MediaExtractor extractor) {
        int trackCount = extractor.getTrackCount();
        for (int i = 0; i < trackCount; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (!TextUtils.isEmpty(mime) && mime.startsWith("audio/")) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Gets the joined texts and audio path of a finished run through voiceToText.
     */
    public interface onRecordResultListener {
        void voiceToText(VoiceToTextBean bean);

        void onFailResult();
    }

}
