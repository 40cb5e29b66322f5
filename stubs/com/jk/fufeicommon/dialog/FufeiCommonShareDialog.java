package com.jk.fufeicommon.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;
import java.util.Locale;

/**
 * Stand-in for the maker's pay library (com.jk.fufeicommon): its share dialog. setFilePath only
 * takes the file; show() hands it to the system's share chooser (ACTION_SEND).
 */
public class FufeiCommonShareDialog {

    private final Context context;
    private String filePath;

    public FufeiCommonShareDialog(Context context) {
        this.context = context;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void show() {
        File file = TextUtils.isEmpty(filePath) ? null : new File(filePath);
        if (file == null || !file.isFile()) {
            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(mimeType(file));
        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, "分享");
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The app declares no FileProvider, so the file:// uri is let through StrictMode's
        // exposure check for this one start.
        StrictMode.VmPolicy policy = StrictMode.getVmPolicy();
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        try {
            context.startActivity(chooser);
        } finally {
            StrictMode.setVmPolicy(policy);
        }
    }

    private static String mimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null : MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type == null ? "*/*" : type;
    }
}
