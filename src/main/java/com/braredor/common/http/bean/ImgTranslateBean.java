package com.braredor.common.http.bean;

import java.util.List;

/**
 * Picture translation answer: one item per recognised line, with its text, its translation and
 * its box as "left top width height" in the picture's pixels.
 */
public class ImgTranslateBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String src;

        private String dst;

        private String rect;

        public String getSrc() {
            return src;
        }

        public String getDst() {
            return dst;
        }

        public String getRect() {
            return rect;
        }
    }
}
