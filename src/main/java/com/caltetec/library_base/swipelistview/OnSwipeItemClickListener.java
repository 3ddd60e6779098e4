/*
 * Callback for a tap on a swipe-menu item, reporting menu and index.
 */
package com.caltetec.library_base.swipelistview;

public interface OnSwipeItemClickListener {
    void onItemClick(SwipeMenuLayout view, SwipeMenu menu, int index);
}
