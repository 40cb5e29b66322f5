/*
 * Single callback, run when a dialog's confirm action happens.
 */
package com.jk.translation.excellent.interfaces;

public interface OnDialogClickListener {
    void onConfirm();
}
