package com.jk.fufeicommon.event;

/**
 * Stand-in for the maker's pay library (com.jk.fufeicommon): the event it posts on the default
 * EventBus when the user's sign-in or VIP state changes or the mine page asks for the VIP page.
 */
public class FufeiCommonEventMessage<T> {

    public enum Code {
        VIP_EXPIRED,
        LOGIN_OVERDUE,
        MINE_GOVIP,
        LOGIN_SUCCESS,
        PAY_SUCCESS,
        LOGOUT
    }

    private final Code code;
    private final T data;

    public FufeiCommonEventMessage(Code code, T data) {
        this.code = code;
        this.data = data;
    }

    public Code getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
