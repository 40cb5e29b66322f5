package com.braredor.common.http.bean;

/**
 * Speech translation answer: the recognised text, its translation and base64 of the
 * translation's speech (mp3).
 */
public class VoiceTranslateBean {

    public String source;

    public String target;

    public String target_tts;
}
