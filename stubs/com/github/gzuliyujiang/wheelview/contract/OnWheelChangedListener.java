/** Stand-in for WheelView (com.github.gzuliyujiang): told when the wheel settles on an item. */
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface OnWheelChangedListener {
    void onWheelSelected(WheelView view, int position);
}
