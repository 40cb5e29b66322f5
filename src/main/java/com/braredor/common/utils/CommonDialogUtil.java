/*
 * Builds the shared dialogs on demand from one lazily created instance that keeps no other state.
 * Every dialog answers through the caller's listener, and a null listener means the choice is
 * simply dropped. The language popup is shown through XPopup with the name lists held in Constant.
 * The rename and position dialogs are AlertDialogs tied to the given activity.
 */
package com.braredor.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.braredor.common.Constant;
import com.braredor.common.R;
import com.braredor.common.dialog.LanguageSelectorPopup;
import com.lxj.xpopup.XPopup;

/**
 * Shared dialogs: the language-pair popup, renaming a file and choosing where added pages go.
 */
public class CommonDialogUtil {

    private static CommonDialogUtil instance;

    /**
     * Synchronized so that two threads asking at the same moment still get the same instance.
     */
    public static synchronized CommonDialogUtil getInstance() {
        if (instance == null) {
            instance = new CommonDialogUtil();
        }
        return instance;
    }

    /**
     * isHideAuto leaves 自动检测 out of the source wheel; the target wheel never has it.
     */
    public void onShowVoiceLanguagePopup(Context context, String from, String to, boolean isHideAuto,
                                         LanguageSelectorPopup.OnLanguageSelectorListener listener) {
        // With isHideAuto the source wheel reuses the target list, which is how the auto entry is
        // left out. from and to are passed on as the starting selections.
        String[] fromList = isHideAuto ? Constant.languageTranslateToName : Constant.languageTranslateFromName;
        new XPopup.Builder(context)
                .asCustom(new LanguageSelectorPopup(context, fromList, Constant.languageTranslateToName, from, to, listener))
                .show();
    }

    /**
     * Opens the same popup under another name, so both entry points behave alike.
     */
    public void onShowChooseLanguagePopup(Context context, String from, String to, boolean isHideAuto,
                                          LanguageSelectorPopup.OnLanguageSelectorListener listener) {
        onShowVoiceLanguagePopup(context, from, to, isHideAuto, listener);
    }

    public void editFileName(Activity activity, String fileName, final onChangeFileNameListener listener) {
        final EditText editText = new EditText(activity);
        editText.setSingleLine(true);
        editText.setText(fileName);
        // Puts the cursor after the current name, so typing adds to it.
        editText.setSelection(editText.getText().length());
        new AlertDialog.Builder(activity)
                .setTitle(R.string.str_rename)
                .setView(editText)
                .setNegativeButton(R.string.str_cancel, null)
                .setPositiveButton(R.string.str_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The name is trimmed, so a name of only spaces counts as empty. In that
                        // case a toast is shown and the listener is not called, while the dialog
                        // still closes as AlertDialog buttons do by default.
                        String name = editText.getText().toString().trim();
                        if (TextUtils.isEmpty(name)) {
                            ToastUtil.toast(activity.getString(R.string.str_file_name_empty));
                        } else if (listener != null) {
                            listener.onChangeFileNameSuccess(name);
                        }
                    }
                })
                .show();
    }

    /**
     * The chosen position is an insertion index: before the current page, after it, or at the end.
     */
    public void addImagePosition(Activity activity, final int currentPosition, final int pageCount,
                                 final onItemClickListener listener) {
        String[] items = {activity.getString(R.string.str_add_before), activity.getString(R.string.str_add_after),
                activity.getString(R.string.str_add_last)};
        new AlertDialog.Builder(activity)
                .setTitle(R.string.str_add_page)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Maps the chosen row to an index. With currentPosition 2 and pageCount 5,
                        // "before" gives 2, "after" gives 3 and "last" gives 5, which is one past
                        // the final page.
                        int position = which == 0 ? currentPosition : which == 1 ? currentPosition + 1 : pageCount;
                        if (listener != null) {
                            listener.onAddImagePosition(position);
                        }
                    }
                })
                .setNegativeButton(R.string.str_cancel, null)
                .show();
    }

    public interface onChangeFileNameListener {
        void onChangeFileNameSuccess(String fileName);
    }

    public interface onItemClickListener {
        void onAddImagePosition(int position);
    }
}
