/*
 * Serializable record of two texts, originatesText and translateText, plus a voice file path, a
 * target language string, a translation URL string and two flags. Both constructors leave every
 * field they do not take at null or false, and all later changes go through the setters.
 */
package com.jk.translation.excellent.bean;

import java.io.Serializable;

public class VoiceToTextBean implements Serializable {
    private String originatesText;
    private String translateText;
    private String voicePath;
    private boolean isFlag;
    private String toLanguage;
    private String urlTranslate;
    /**
     * Read by VoiceToTextEntity to decide whether an entry is a section header; it stays false
     * unless setShowResult is called.
     */
    private boolean isShowResult;

    public String getOriginatesText() {
        return originatesText;
    }

    public void setOriginatesText(String originatesText) {
        this.originatesText = originatesText;
    }

    public String getTranslateText() {
        return translateText;
    }

    public void setTranslateText(String translateText) {
        this.translateText = translateText;
    }

    public boolean isFlag() {
        return isFlag;
    }

    public void setFlag(boolean flag) {
        isFlag = flag;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public String getToLanguage() {
        return toLanguage;
    }

    public void setToLanguage(String toLanguage) {
        this.toLanguage = toLanguage;
    }

    public String getUrlTranslate() {
        return urlTranslate;
    }

    public void setUrlTranslate(String urlTranslate) {
        this.urlTranslate = urlTranslate;
    }

    public boolean isShowResult() {
        return isShowResult;
    }

    public void setShowResult(boolean showResult) {
        isShowResult = showResult;
    }

    /**
     * Sets only the two texts; voicePath, toLanguage and urlTranslate stay null and both flags
     * stay false.
     */
    public VoiceToTextBean(String originatesText, String translateText) {
        this.originatesText = originatesText;
        this.translateText = translateText;
    }

    public VoiceToTextBean() {
    }
}
