package com.braredor.common.http.bean;

/**
 * Envelope of every server answer: code 200 is success, other codes (102 still processing, 4xx
 * bad request or nothing found, 500 server failure) are failures with msg telling why.
 */
public class BaseBean<T> {

    public static final int CODE_SUCCESS = 200;

    private int code;

    private String msg;

    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
