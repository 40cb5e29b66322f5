package com.braredor.common.bean;

/**
 * A language row of the alphabetical list: its name and the letters it is sorted and grouped by.
 */
public class SortModel {
    private String name;
    private String letters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
