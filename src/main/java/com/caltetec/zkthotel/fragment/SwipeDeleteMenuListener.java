/*
 * Handles a tap on a hotel row's swipe menu by asking for confirmation. It builds a ConfirmDialog
 * naming the hotel, stores it in the fragment's deleteDialog, and hands it a DeleteConfirmListener
 * that carries the same position.
 */
package com.caltetec.zkthotel.fragment;

import android.view.View;

import com.caltetec.library_base.swipelistview.OnMenuItemClickListener;
import com.caltetec.library_base.swipelistview.SwipeMenu;
import com.caltetec.library_base.view.ConfirmDialog;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.bean.HotelInfo;

class SwipeDeleteMenuListener implements OnMenuItemClickListener {

  /**
   * Package-private so that DeleteConfirmListener can reach the fragment and its list view.
   */
  final HomeFragment fragment;

  SwipeDeleteMenuListener(HomeFragment fragment) {

    this.fragment = fragment;
  }

  @Override
  public boolean onMenuItemClick(final int position, SwipeMenu menu, int index, View view) {

    // position is used as a hotelList index with no header offset; DeleteConfirmListener adds one
    // when the header is shown.
    HotelInfo info = fragment.hotelList.get(position);

    // 弹出的dialog
    fragment.deleteDialog = new ConfirmDialog(fragment.activity, R.layout.dialog,
        "您确认要删除" + info.getHotel_name() + "吗？", fragment.context.getString(R.string.do_confirm),
        fragment.context.getString(R.string.do_cancel), new DeleteConfirmListener(this, position));

    fragment.deleteDialog.show();
    // Only shows the confirm dialog, kept in deleteDialog. Removal happens in
    // DeleteConfirmListener.doConfirm.
    return false;
  }
}
