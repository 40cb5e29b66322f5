package com.braredor.common.utils;

/**
 * The app's loading dialog (showLoadingDialog / closeLoadingDialog) under the common module's
 * name: one dialog and one state for both.
 */
public class LoadingDialogUtil extends com.jk.translation.excellent.utils.LoadingDialogUtil {
}
