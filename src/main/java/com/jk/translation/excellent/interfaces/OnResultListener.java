/*
 * Reports int progress and one of three endings: success carrying an Object, an exception, or a
 * failure.
 */
package com.jk.translation.excellent.interfaces;

public interface OnResultListener {
    void onProgress(int progress);
    void onSuccess(Object obj);
    void onException();
    void onFail();
}
