/** Stand-in for XPopup: the side of the anchor view an attach popup opens on (the project asks for Bottom only). */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Bottom
}
