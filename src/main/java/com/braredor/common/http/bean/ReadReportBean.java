package com.braredor.common.http.bean;

import java.util.List;

/**
 * Text recognition answer: one entry per line of the picture, top to bottom, with the line's box
 * in the picture's pixels. The entries are also stored as JSON and read back with fastjson.
 */
public class ReadReportBean {

    private List<WordsResultDTO> words_result;

    public List<WordsResultDTO> getWordsResult() {
        return words_result;
    }

    public void setWordsResult(List<WordsResultDTO> wordsResult) {
        this.words_result = wordsResult;
    }

    public static class WordsResultDTO {

        private String words;

        /** The recognised text when words holds its translation (picture translation). */
        private String originalText;

        private LocationDTO location;

        public WordsResultDTO() {
        }

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }

        public String getOriginalText() {
            return originalText;
        }

        public void setOriginalText(String originalText) {
            this.originalText = originalText;
        }

        public LocationDTO getLocation() {
            return location;
        }

        public void setLocation(LocationDTO location) {
            this.location = location;
        }

        public static class LocationDTO {

            private int left;

            private int top;

            private int width;

            private int height;

            public LocationDTO() {
            }

            public int getLeft() {
                return left;
            }

            public void setLeft(int left) {
                this.left = left;
            }

            public int getTop() {
                return top;
            }

            public void setTop(int top) {
                this.top = top;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }
        }
    }
}
