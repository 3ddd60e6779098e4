package com.caltetec.library_base.swipelistview;

/**
 * Fills each new row's menu with its items.
 */
public interface MenuCreator {

    void create(SwipeMenu menu);
}
