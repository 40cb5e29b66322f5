package com.braredor.common.utils;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.braredor.common.R;
import com.braredor.common.dialog.CommonDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * Asks for the permissions a function needs. When they are all granted the listener runs at once;
 * otherwise a small dialog explains why they are needed, the system request follows, and the
 * listener runs once every one of them has been granted.
 */
public class RequestPermissionDialogUtils {

    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] CAMERA_AND_STORAGE = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] RECORD = {Manifest.permission.RECORD_AUDIO};

    /** The request that is waiting for an answer, if any. */
    private static OnResultListener pendingListener;

    private final AppCompatActivity activity;

    private RequestPermissionDialogUtils(AppCompatActivity activity) {
        this.activity = activity;
    }

    public static RequestPermissionDialogUtils getInstance(AppCompatActivity activity) {
        return new RequestPermissionDialogUtils(activity);
    }

    public void requestCameraAndStoragePermissionDialog(OnResultListener listener) {
        request(CAMERA_AND_STORAGE, activity.getString(R.string.str_permission_camera_storage_tips), listener);
    }

    public void requestStoragePermissionDialog(OnResultListener listener) {
        request(STORAGE, activity.getString(R.string.str_permission_storage_tips), listener);
    }

    public void requestReCordPermissionDialog(OnResultListener listener) {
        request(RECORD, activity.getString(R.string.str_permission_record_tips), listener);
    }

    /**
     * Called when all-files access has been granted from the system settings page: the waiting
     * request succeeds.
     */
    public static void onManagePermissionCallBack() {
        OnResultListener listener = pendingListener;
        pendingListener = null;
        if (listener != null) {
            listener.onSuccess();
        }
    }

    private void request(final String[] permissions, String tips, final OnResultListener listener) {
        if (isGranted(permissions)) {
            if (listener != null) {
                listener.onSuccess();
            }
            return;
        }
        pendingListener = listener;
        CommonDialog dialog = new CommonDialog(activity, tips, new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (!confirm) {
                    pendingListener = null;
                    return;
                }
                XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, boolean all) {
                        if (all) {
                            pendingListener = null;
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> denied, boolean never) {
                        pendingListener = null;
                        ToastUtil.toast(activity.getString(R.string.str_permission_denied_tips));
                    }
                });
            }
        });
        dialog.setTitle(activity.getString(R.string.str_permission_title));
        dialog.show();
    }

    private boolean isGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public interface OnResultListener {
        void onSuccess();
    }
}
