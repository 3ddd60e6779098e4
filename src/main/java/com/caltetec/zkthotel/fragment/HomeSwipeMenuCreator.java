package com.caltetec.zkthotel.fragment;

import com.caltetec.library_base.swipelistview.MenuCreator;
import com.caltetec.library_base.swipelistview.SwipeMenu;
import com.caltetec.library_base.swipelistview.SwipeMenuItem;
import com.caltetec.library_base.util.DensityUtils;

/**
 * Each row gets one delete item, 80 dp wide and converted to pixels for the screen density.
 */
class HomeSwipeMenuCreator implements MenuCreator {

  private HomeFragment fragment;

  HomeSwipeMenuCreator(final HomeFragment fragment) {

    this.fragment = fragment;
  }

  @Override
  public void create(SwipeMenu menu) {

    SwipeMenuItem deleteItem = new SwipeMenuItem(
        fragment.context);
    deleteItem.setTitle("删除  ");
    deleteItem.setTitleSize(18);
    // Opaque ARGB colour, alpha 0xFF.
    deleteItem.setTitleColor(0xFFFF5D5E);
    deleteItem.setWidth(DensityUtils.dip2px(fragment.context, 80));

    menu.addMenuItem(deleteItem);

  }
}
