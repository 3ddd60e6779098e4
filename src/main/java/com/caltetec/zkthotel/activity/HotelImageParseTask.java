/*
 * Parses a JSON array of image names for HotelHomeActivity and stores them in a new hotelImages
 * list. It then posts HotelImageShowTask to the application handler to update the views.
 */
package com.caltetec.zkthotel.activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.maning.logger.Logger;
import com.caltetec.zkthotel.application.BaseApplication;

import java.util.ArrayList;

class HotelImageParseTask implements Runnable {
    final HotelHomeActivity activity;
    final String json;

    HotelImageParseTask(HotelHomeActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {
        JSONArray imagesJSONArray = null;
        try {
            imagesJSONArray = JSONArray.parseArray(json);
        } catch (JSONException e) {
            Logger.e("JSONException：" + e.toString());
        }

        // A null, failed or empty array posts nothing, so the screen keeps any images it already
        // had.
        if (imagesJSONArray != null && imagesJSONArray.size() > 0) {
            activity.hotelImages = new ArrayList<>();
            for (int i = 0; i < imagesJSONArray.size(); i++) {
                // Each element must be a JSON string for this cast to hold.
                String image = (String) imagesJSONArray.get(i);
                activity.hotelImages.add(image);

            }
            BaseApplication.getHandler().post(new HotelImageShowTask(this));
        }
    }
}
