/*
 * Wraps a single-choice AlertDialog that is built once in the constructor; show only displays it.
 * The arguments decide which list is offered and which row starts checked. A pick dismisses the
 * dialog and reports the whole language pair, with only the side being edited changed. The
 * negative button closes the dialog without any callback.
 */
package com.braredor.common.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.braredor.common.Constant;
import com.braredor.common.R;

import java.util.Arrays;

/**
 * Picks one side of the language pair from a list. Type TEXT_LANGUAGE_TYPE offers 自动检测 as a
 * source; every other type (voice, file) and every target list leaves it out.
 */
public class SelectLanguageDialog {

    private final AlertDialog dialog;

    public SelectLanguageDialog(Context context, final String fromLanguage, final String toLanguage,
                                final boolean isFromLanguage, int type, final onClickLanguageTextListener listener) {
        // && binds tighter than ?:, so the from-list is used only when editing the source side for
        // the text type; every other case uses the to-list.
        final String[] languages = isFromLanguage && type == Constant.TEXT_LANGUAGE_TYPE
                ? Constant.languageTranslateFromName : Constant.languageTranslateToName;
        // indexOf returns -1 when the current value is not in the list, for example a null, and -1
        // leaves no row checked.
        int checked = Arrays.asList(languages).indexOf(isFromLanguage ? fromLanguage : toLanguage);
        dialog = new AlertDialog.Builder(context)
                .setTitle(isFromLanguage ? R.string.str_from_language : R.string.str_to_language)
                .setSingleChoiceItems(languages, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        if (listener != null) {
                            String picked = languages[which];
                            // The side not being edited is passed back unchanged: editing the
                            // target of a pair (A, B) and picking C reports (A, C).
                            listener.onItemClickText(isFromLanguage ? picked : fromLanguage, isFromLanguage ? toLanguage : picked);
                        }
                    }
                })
                .setNegativeButton(R.string.str_cancel, null)
                .create();
    }

    public void show() {
        dialog.show();
    }

    public interface onClickLanguageTextListener {
        void onItemClickText(String fromLanguage, String toLanguage);
    }
}
