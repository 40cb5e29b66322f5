package com.braredor.common.http.util;

/**
 * Answer of one server call, always delivered on the main thread. onSucc gets an answer whose code
 * is 200, onFail a parsed answer with any other code, onNetError a failed exchange or an answer
 * that could not be read.
 */
public interface NetWorkListener<T> {

    void onSucc(T result);

    void onFail(T result);

    void onNetError(Throwable e);
}
