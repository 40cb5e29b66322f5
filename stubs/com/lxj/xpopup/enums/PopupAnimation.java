/**
 * Stand-in for XPopup's popup animations. The stand-in shows and hides popups at once, so the
 * chosen animation is kept in PopupInfo only.
 */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter
}
