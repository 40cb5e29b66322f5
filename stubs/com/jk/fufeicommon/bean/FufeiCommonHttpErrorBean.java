package com.jk.fufeicommon.bean;

/**
 * Stand-in for the maker's pay library (com.jk.fufeicommon): a failed request, named by the
 * request method that failed.
 */
public class FufeiCommonHttpErrorBean {

    private final String methodName;
    private final String error;

    public FufeiCommonHttpErrorBean(String methodName, String error) {
        this.methodName = methodName;
        this.error = error;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getError() {
        return error;
    }
}
