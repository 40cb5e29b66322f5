/*
 * Shows two wheel pickers in a bottom popup laid out by popup_language_selector. Each wheel is
 * filled from its own list and preset to the incoming language. The middle button swaps the
 * current items only when each one fits the other wheel's list. Cancel just dismisses. Confirm
 * dismisses and then hands the two current items to the listener.
 */
package com.braredor.common.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.braredor.common.R;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.Arrays;
import java.util.List;

/**
 * Bottom popup with two wheels, source and target language; the middle button swaps them and
 * confirm hands the pair to the listener.
 */
public class LanguageSelectorPopup extends BottomPopupView {

    private final List<String> fromList;
    private final List<String> toList;
    private final String fromLanguage;
    private final String toLanguage;
    private final OnLanguageSelectorListener listener;

    public LanguageSelectorPopup(@NonNull Context context, String[] fromList, String[] toList,
                                 String fromLanguage, String toLanguage, OnLanguageSelectorListener listener) {
        super(context);
        // Arrays.asList wraps each array as a fixed-size list; the swap check calls contains on
        // these lists, and a null array throws here.
        this.fromList = Arrays.asList(fromList);
        this.toList = Arrays.asList(toList);
        this.fromLanguage = fromLanguage;
        this.toLanguage = toLanguage;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_language_selector;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final WheelView whFrom = findViewById(R.id.wh_from);
        final WheelView whTo = findViewById(R.id.wh_to);
        whFrom.setData(fromList);
        whTo.setData(toList);
        // The presets come after setData, so each wheel already holds its items when its default
        // is chosen.
        whFrom.setDefaultValue(fromLanguage);
        whTo.setDefaultValue(toLanguage);
        findViewById(R.id.iv_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String from = whFrom.getCurrentItem();
                String to = whTo.getCurrentItem();
                // A side that the other list lacks (自动检测 as a target) keeps its place.
                if (fromList.contains(to) && toList.contains(from)) {
                    // The swap re-selects by value. With English on the left and French on the
                    // right, the left wheel moves to French and the right to English.
                    whFrom.setDefaultValue(to);
                    whTo.setDefaultValue(from);
                }
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets what the wheels show at the tap, which can differ from the
                // presets after a swap or a scroll.
                dismiss();
                if (listener != null) {
                    listener.onConfirm(whFrom.<String>getCurrentItem(), whTo.<String>getCurrentItem());
                }
            }
        });
    }

    public interface OnLanguageSelectorListener {
        void onConfirm(String fromLanguage, String toLanguage);
    }
}
