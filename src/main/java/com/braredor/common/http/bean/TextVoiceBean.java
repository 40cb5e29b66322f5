package com.braredor.common.http.bean;

/**
 * Speech of a text: base64 of an mp3 (no line breaks). Its byte length is a multiple of 3, so the
 * base64 of several pieces can be joined before decoding.
 */
public class TextVoiceBean {

    public String base64;
}
