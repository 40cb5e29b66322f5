package com.jk.translation.excellent.voice.bean;

/**
 * An audio file of the voice lists, with the translation made of it. It is cached as JSON in
 * SpUtil under the file's absolute path: afterTranslateText holds the recognised text,
 * beforeTranslateText its translation into toTranslateLanguage, voiceFilePath the translation's
 * audio.
 */
public class VoiceBean {
    public long size;
    public String filePath;
    public String name;
    /** Last modified (or added) time, in ms. */
    public long time;
    /** Duration in ms as the media store gives it. */
    public long length;
    /** Duration in ms as read from the file. */
    public long playtime;
    /** 1: the app's audio files, 2: the device's audio, 3: shared into the app. */
    public int type;
    public boolean isFirstTranslate;
    public boolean isContent;
    public String afterTranslateText;
    public String beforeTranslateText;
    public String toTranslateLanguage;
    public String suffix;
    public String voiceFilePath;

    public VoiceBean(long size, String filePath, String name, long time, long length) {
        this.size = size;
        this.filePath = filePath;
        this.name = name;
        this.time = time;
        this.length = length;
    }

    public VoiceBean(long playtime, String filePath, int type) {
        this.playtime = playtime;
        this.filePath = filePath;
        this.type = type;
    }

    public void setAfterTranslateText(String afterTranslateText) {
        this.afterTranslateText = afterTranslateText;
    }

    public void setBeforeTranslateText(String beforeTranslateText) {
        this.beforeTranslateText = beforeTranslateText;
    }

    public void setVoiceFilePath(String voiceFilePath) {
        this.voiceFilePath = voiceFilePath;
    }

    public void setFirstTranslate(boolean firstTranslate) {
        isFirstTranslate = firstTranslate;
    }

    public void setToTranslateLanguage(String toTranslateLanguage) {
        this.toTranslateLanguage = toTranslateLanguage;
    }
}
