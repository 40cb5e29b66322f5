/** Stand-in for XPopup: the settings a Builder hands to the popup it shows. */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean isClickThrough = false;
    public boolean autoOpenSoftInput = false;
    public boolean isViewMode = false;
    public boolean isDestroyOnDismiss = false;
    public boolean isCenterHorizontal = false;
    public int popupWidth;
    public int popupHeight;
    public int offsetY;
    public View atView;
    public PopupPosition popupPosition;
    public PopupAnimation popupAnimation;
    public XPopupCallback xPopupCallback;
}
