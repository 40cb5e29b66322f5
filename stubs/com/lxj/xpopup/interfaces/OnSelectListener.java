/** Stand-in for XPopup: called with the index and text of the list entry the user picked. */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
