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
  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    // 列表点击触发
    if (fragment.showHeader) {

      // With a header, list position 0 is the header, so position i maps to hotelList index i - 1;
      // tapping position 3 opens hotel 2.
      ActivityNavigator.startHotelHomeActivity(fragment.activity, fragment.hotelList.get(i - 1));

    } else {

      ActivityNavigator.startHotelHomeActivity(fragment.activity, fragment.hotelList.get(i));
    }
  }
}
