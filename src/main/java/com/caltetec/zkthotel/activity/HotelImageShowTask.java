/*
 * Applies parsed hotel images through the application handler: it shows the count, caches the raw
 * JSON under the hotel id and builds the image pager.
 */
package com.caltetec.zkthotel.activity;

import com.maning.logger.Logger;
import com.caltetec.zkthotel.util.AppCache;

class HotelImageShowTask implements Runnable {
    final HotelImageParseTask parseTask;

    HotelImageShowTask(HotelImageParseTask parseTask) {
        this.parseTask = parseTask;
    }

    @Override
    public void run() {
        if (parseTask.activity.hotelImages != null && parseTask.activity.hotelImages.size() > 0) {
            Logger.i("酒店图片信息：" + parseTask.activity.hotelImages.toString());
            // Five images show as "5张".
            parseTask.activity.tvShowNum.setText(parseTask.activity.hotelImages.size() + "张");
            // The JSON string, not the list, is cached, keyed by hotel_id.
            AppCache.putHotelImagesByHotelId(parseTask.activity.hotelInfo.getHotel_id(), parseTask.json);
            parseTask.activity.initImagePager();
        }
    }
}
