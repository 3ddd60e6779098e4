/*
 * Dials a number chosen from a selection list. When the user confirms, the prefix given at
 * construction is joined with the item at the confirmed index and passed to InputUtils.dial. An
 * index outside items throws from List.get.
 */
package com.caltetec.zkthotel.activity;

import com.caltetec.library_base.view.ListSelectionListener;
import com.caltetec.zkthotel.util.InputUtils;

import java.util.List;

class HotelDetailsDialConfirmListener implements ListSelectionListener {
  final HotelDetailsActivity activity;
  final List<String> items;
  final String prefix;

  HotelDetailsDialConfirmListener(HotelDetailsActivity activity, String prefix, List<String> items) {
    this.activity = activity;
    this.prefix = prefix;
    this.items = items;
  }

  @Override
  public void doConfirm(int which) {
    // which indexes into items. The prefix goes in front: prefix "0" with item "123" dials "0123".
    String phone = prefix + items.get(which);
    InputUtils.dial(phone);
  }
}
