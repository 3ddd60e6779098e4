/*
 * Carries out the data side of a hotel deletion once the row's removal animation ends. It takes
 * the hotel out of the fragment's hotelList and refreshes the adapter. It then sends a delete
 * request with code 2, whose result goes to the fragment's apiCallback, and writes the shortened
 * list back to the user's hotel cache. It reads and writes HomeFragment state directly and keeps
 * only the row position of its own.
 */
package com.caltetec.zkthotel.fragment;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alibaba.fastjson.JSONArray;
import com.maning.logger.Logger;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.api.ServerApi;
import com.caltetec.zkthotel.bean.HotelInfo;
import com.caltetec.zkthotel.util.AppCache;

class DeleteAnimationListener implements Animation.AnimationListener {

  private HomeFragment fragment;
  private final int position;

  DeleteAnimationListener(final HomeFragment fragment, final int position) {

    this.fragment = fragment;
    this.position = position;
  }

  @Override
  public void onAnimationStart(Animation animation) {

  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // 删除动画执行完毕后执行
    // 将删除的数据从本地以及服务器删除
    Animation animationNext =
        AnimationUtils.loadAnimation(fragment.context, R.anim.fade_in_next_item);

    HotelInfo info;
    // position is a list row, not a list index: with the header at row 0, row 3 is hotelList index
    // 2; without the header, row 3 is index 3.
    if (fragment.showHeader) {
      info = fragment.hotelList.get(position - 1);
      fragment.hotelList.remove(position - 1);
    } else {
      info = fragment.hotelList.get(position);
      fragment.hotelList.remove(position);
    }

    fragment.adapter.notifyDataSetChanged();

    Logger.i("需要删除的酒店信息：" + info.getHotel_name() + "," + info.getHotel_id());

    // The call handle is kept in pendingCall, and request code 2 sends the server's reply to the
    // code 2 branch of the fragment's callback.
    fragment.pendingCall = ServerApi.deleteHotel(info.getHotel_id(), 2, fragment.apiCallback);

    Logger.i("所有酒店信息：" + fragment.hotelList.toString());

    // 第二步，从缓存中删除
    String jsonString = JSONArray.toJSONString(fragment.hotelList);
    // The cache is rewritten from the list as it stands after removal, so the hotel leaves the
    // cache before the server has answered.
    AppCache.putHotelInfosByUser(jsonString);
    Logger.json(jsonString);

  }

  @Override
  public void onAnimationRepeat(Animation animation) {

  }


}
