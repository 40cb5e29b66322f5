/*
 * Shows language pickers as lists attached below a RadioGroup, using XPopup, and reports the pick
 * or the dismissal through OnLanguageChooseListener. Both public methods share one setup: no
 * dimmed background, touches passing through outside the popup, a centred width of screen width
 * minus 182dp, and a height of 195dp. They differ only in the name list they show. Callers reach
 * them through a single instance that is created lazily.
 */
package com.jk.translation.excellent.utils;

import android.content.Context;
import android.widget.RadioGroup;

import com.jk.translation.excellent.R;
import com.braredor.common.Constant;
import com.braredor.common.utils.UIUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class CommonLanguageUtils {

    /**
     * Created on the first getInstance call. The class holds no other state, so one instance
     * serves every caller.
     */
    private static CommonLanguageUtils commonLanguageUtils;

    private CommonLanguageUtils() {
    }

    public static CommonLanguageUtils getInstance() {
        // Locking on the class for every call means concurrent first calls still share one
        // instance.
        synchronized (CommonLanguageUtils.class) {
            if (commonLanguageUtils == null) {
                commonLanguageUtils = new CommonLanguageUtils();
            }
            return commonLanguageUtils;
        }
    }

    /**
     * check chooses both the entries and the item layout. false lists
     * Constant.languageTranslateFromName, and true lists languageTranslateToName and uses
     * layout_translate_from_selector for the items. listener must be non-null, because selection
     * and dismissal both call it.
     */
    public void showLanguagePopup(Context context, RadioGroup group, boolean check, OnLanguageChooseListener listener) {
        new XPopup.Builder(context)
                .hasShadowBg(false)
                .isClickThrough(true)
                .setPopupCallback(new XPopupCallback() {
                    @Override public void onShow(BasePopupView popupView) {
                    }
                    // Runs on every dismissal, whatever closed the popup, so onCancel does not by
                    // itself mean nothing was selected.
                    @Override public void onDismiss(BasePopupView popupView) {
                        listener.onCancel();
                    }
                    @Override public void beforeShow(BasePopupView popupView) {
                    }
                    @Override public void beforeDismiss(BasePopupView popupView) {
                    }
                    // Returning false leaves the back key to the popup's default handling.
                    @Override public boolean onBackPressed(BasePopupView popupView) {
                        return false;
                    }
                    @Override
                    public void onKeyBoardStateChanged(BasePopupView popupView, int height) {
                    }
                    @Override
                    public void onClickOutside(BasePopupView popupView) {
                    }
                    @Override
                    public void onCreated(BasePopupView popupView) {
                    }
                    @Override
                    public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {
                    }
                })
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .isCenterHorizontal(true)
                .popupWidth(UIUtils.getScreenWidth(context)- UIUtils.dp2px(context, 182))
                .popupHeight(UIUtils.dp2px(context, 195))
                .offsetY(5)
                .popupPosition(PopupPosition.Bottom)//手动指定位置
                .atView(group)  // 依附于所点击的View
                .asAttachList(!check ? Constant.languageTranslateFromName : Constant.languageTranslateToName, null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // Passes on the chosen entry's text and its index in the shown
                                // list, in the listener's (text, position) order.
                                listener.onSelected(text,position);
                            }
                        },
                        check ? R.layout.layout_translate_from_selector : R.layout.layout_translate_selector,
                        0)
                .show();
    }

    /**
     * Same popup as showLanguagePopup, except the entries always come from
     * Constant.voiceLanguageName; check only chooses the item layout.
     */
    public void showVoiceLanguagePopup(Context context, RadioGroup group, boolean check, OnLanguageChooseListener listener) {
        new XPopup.Builder(context)
                .hasShadowBg(false)
                .isClickThrough(true)
                .setPopupCallback(new XPopupCallback() {
                    @Override public void onShow(BasePopupView popupView) {
                    }
                    @Override public void onDismiss(BasePopupView popupView) {
                        listener.onCancel();
                    }
                    @Override public void beforeShow(BasePopupView popupView) {
                    }
                    @Override public void beforeDismiss(BasePopupView popupView) {
                    }
                    @Override public boolean onBackPressed(BasePopupView popupView) {
                        return false;
                    }
                    @Override
                    public void onKeyBoardStateChanged(BasePopupView popupView, int height) {
                    }
                    @Override
                    public void onClickOutside(BasePopupView popupView) {
                    }
                    @Override
                    public void onCreated(BasePopupView popupView) {
                    }
                    @Override
                    public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {
                    }
                })
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .isCenterHorizontal(true)
                .popupWidth(UIUtils.getScreenWidth(context)- UIUtils.dp2px(context, 182))
                .popupHeight(UIUtils.dp2px(context, 195))
                .offsetY(5)
                .popupPosition(PopupPosition.Bottom)//手动指定位置
                .atView(group)  // 依附于所点击的View
                .asAttachList(Constant.voiceLanguageName, null,
                        new OnSelectListener() {
                            @Override public void onSelect(int position, String text) {
                                listener.onSelected(text,position);
                            }
                        },
                        check ? R.layout.layout_translate_from_selector : R.layout.layout_translate_selector,
                        0)
                .show();
    }

    /**
     * Callback pair used by both popups: onSelected gets the picked text and index, and onCancel
     * runs on each dismissal.
     */
    public interface OnLanguageChooseListener{
        void onSelected(String text, int position);
        void onCancel();
    }

}
