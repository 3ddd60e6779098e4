package com.caltetec.zkthotel.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.caltetec.zkthotel.util.ActivityNavigator;

class HotelItemClickListener implements AdapterView.OnItemClickListener {
  private HomeFragment fragment;

  HotelItemClickListener(HomeFragment fragment) {

    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    // 列表点击触发
    if (fragment.showHeader) {

      // With a header, list position 0 is the header, so position maps to hotelList index
      // position - 1; tapping position 3 opens hotel 2.
      ActivityNavigator.startHotelHomeActivity(fragment.activity, fragment.hotelList.get(position - 1));

    } else {

      ActivityNavigator.startHotelHomeActivity(fragment.activity, fragment.hotelList.get(position));
    }
  }
}
