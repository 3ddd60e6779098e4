/*
 * Handles replies to the hotel home screen's requests, keyed by the `what` code. Image data (code
 * 1) and the room-type list (code 2) go to the activity's asynchronous parsers. A single-product
 * reply (code 4) is parsed here. If that product is available, the order-entry screen opens with
 * the stored dates, the selected product and the hotel info. Every failure hides both the progress
 * dialog and the loading view.
 */
package com.caltetec.zkthotel.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.maning.logger.Logger;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.api.ApiResultListener;
import com.caltetec.zkthotel.bean.HotelProductByProID;
import com.caltetec.zkthotel.util.ActivityNavigator;
import com.caltetec.zkthotel.util.SnackBarUtils;

class HotelHomeCallback implements ApiResultListener {
  final HotelHomeActivity activity;

  HotelHomeCallback(HotelHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFail(int what, String message) {
    if (!activity.isFinishing()) {
      activity.dismissProgressDialog();
      activity.dismissLoading(true);
      //房型列表请求失败时显示无房提示
      if (what == 2) {
        // A failed room-type request shows the no-rooms label and never shows the server message.
        activity.tv_no_house_show.setVisibility(View.VISIBLE);
      } else {
        if (!TextUtils.isEmpty(message)) {
          SnackBarUtils.makeSnackBarRed(activity.ivActionBarBack, message);
        }
      }
    }
  }

  @Override
  public void onSuccess(int what, String result) {
    //界面已关闭则只关闭进度框，否则更新界面
    if (activity.isFinishing()) {
      // While the screen is closing, only the progress dialog is dismissed and nothing else is
      // updated.
      activity.dismissProgressDialog();
    } else {
      Logger.i("HotelHomeActivity----myCallBack----- what: " + what + "---result:" + result);
      switch (what) {
        case 1:
          Logger.i("HotelHomeActivity----获取酒店图片---:" + result);
          //解析图片
          activity.parseImagesAsync(result);
          break;
        //酒店房型列表
        case 2:
          Logger.i("HotelHomeActivity----酒店房型列表---:" + result);
          Logger.json(result);

          activity.parseProductsAsync(result);
          break;
        //返回HotelProduct，检查合法性
        case 4:
          Logger.i("HotelHomeActivity----房间信息---:" + result);
          activity.dismissProgressDialog();

          HotelProductByProID product = null;
          try {
            Logger.json(result);
            // A parse exception leaves product null, which falls through to the not-available
            // snackbar below.
            product = JSONObject.parseObject(result, HotelProductByProID.class);
            Logger.i("产品信息：" + product);
          } catch (JSONException e) {
            Logger.e("JSONException：" + e.toString());
          }

          //产品可用则进入订单填写页面，否则提示
          if (product != null && product.isAvailable()) {
            // activity.context is cast to HotelHomeActivity to read the dates, so it must be that
            // activity; any other context type throws ClassCastException.
            ActivityNavigator.startOrderWriteActivity(activity.context,
                    ((HotelHomeActivity) activity.context).checkInDate,
                ((HotelHomeActivity) activity.context).checkOutDate, activity.selectedProduct,
                activity.hotelInfo, product);
          } else {
            SnackBarUtils.makeSnackBarBlue(activity.barTitle,
                activity.getString(R.string.hotel_no_available_product));
          }
          break;

        default:
          break;
      }
    }
  }
}
