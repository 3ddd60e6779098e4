package com.caltetec.library_base.swipelistview;

import android.view.View;

public interface OnMenuItemClickListener {
    /**
     * position is the row's adapter position (headers not counted), index the clicked item's
     * index in the menu, view the row's menu view. Return true to keep the menu open; false
     * closes it.
     */
    boolean onMenuItemClick(int position, SwipeMenu menu, int index, View view);
}
