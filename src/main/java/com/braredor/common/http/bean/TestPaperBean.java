package com.braredor.common.http.bean;

/**
 * Handwriting removal answer: result.zip is the address of a zip holding the cleaned pictures.
 */
public class TestPaperBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String zip;

        public String getZip() {
            return zip;
        }
    }
}
