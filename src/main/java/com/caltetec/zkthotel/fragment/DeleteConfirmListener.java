/*
 * Runs when the user confirms a hotel deletion. With a network it starts the row's removal
 * animation through the fragment's animateItem; without one it shows a red network-unavailable
 * snackbar and leaves the list untouched.
 */
package com.caltetec.zkthotel.fragment;

import com.caltetec.library_base.util.NetworkUtils;
import com.caltetec.library_base.view.ConfirmDialogListener;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.util.SnackBarUtils;

class DeleteConfirmListener implements ConfirmDialogListener {

  private final SwipeDeleteMenuListener menuListener;
  private final int position;

  DeleteConfirmListener(SwipeDeleteMenuListener menuListener, final int position) {

    this.menuListener = menuListener;
    this.position = position;
  }

  @Override
  public void doConfirm() {

    if (NetworkUtils.isNetworkConnected(BaseApplication.getIntstance())) {

      // position is a hotelList index, and a shown header pushes every row down by one, so index 2
      // becomes row 3. getChildAt takes the index among the visible children, which is the row
      // minus the first visible row: row 3 with row 1 at the top gives child 2. A row scrolled off
      // screen gives null.
      if (menuListener.fragment.showHeader) {
        menuListener.fragment.animateItem(menuListener.fragment.swipeMenuListView.getChildAt(
            (position + 1) - menuListener.fragment.swipeMenuListView.getFirstVisiblePosition()),
            position + 1);
      } else {
        menuListener.fragment.animateItem(
            menuListener.fragment.swipeMenuListView.getChildAt(position
                - menuListener.fragment.swipeMenuListView.getFirstVisiblePosition()), position);
      }
    } else {
      SnackBarUtils.makeSnackBarRed(menuListener.fragment.swipeMenuListView,
          menuListener.fragment.getString(R.string.network_unavailable));
    }
  }

  @Override
  public void doCancel() {

  }
}
