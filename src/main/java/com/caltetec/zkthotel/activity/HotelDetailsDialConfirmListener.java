package com.caltetec.zkthotel.activity;

import com.caltetec.library_base.view.ListSelectionListener;
import com.caltetec.zkthotel.util.InputUtils;

import java.util.List;

class HotelDetailsDialConfirmListener implements ListSelectionListener {
  final HotelDetailsActivity activity;
  final List items;
  final String prefix;

  HotelDetailsDialConfirmListener(HotelDetailsActivity activity, String prefix, List items) {
    this.activity = activity;
    this.prefix = prefix;
    this.items = items;
  }

  @Override
  public void doConfirm(int which) {
    // which indexes into items, and every item must be a String. The prefix goes in front: prefix
    // "0" with item "123" dials "0123".
    String phone = prefix + (String) items.get(which);
    InputUtils.dial(phone);
  }
}
