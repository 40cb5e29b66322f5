package com.braredor.common.interfaces;

/**
 * Progress of the first-run file migration (FileCopyManager), called on the main thread.
 */
public interface OnFileCopyListener {
    void onFinish();

    /** @param progress bytes copied so far */
    void onProgress(long progress);
}
