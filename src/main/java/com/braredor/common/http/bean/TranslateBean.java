package com.braredor.common.http.bean;

/**
 * Text translation answer: the whole translated text, line by line as the source.
 */
public class TranslateBean {

    private String translation;

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }
}
