/*
 * Wraps a VoiceToTextBean as a SectionEntity list item.
 */
package com.jk.translation.excellent.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;

public class VoiceToTextEntity extends SectionEntity implements Serializable {
    private VoiceToTextBean bean;

    public VoiceToTextBean getBean() {
        return bean;
    }

    public void setBean(VoiceToTextBean bean) {
        this.bean = bean;
    }


    public VoiceToTextEntity(VoiceToTextBean data) {
        // The header flag is the inverse of isShowResult, with an empty header title; a null data
        // throws NullPointerException here.
        super(!data.isShowResult(),"");
        bean = data;
    }
}
