/** Stand-in for XPopup: the side of the anchor view an attach popup opens on. */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
