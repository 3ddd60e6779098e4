/*
 * Shows a pager of hotel photos from a list of image paths. Each page is inflated fresh from
 * item_hotel_home_pic and removed again on destroy. An empty path shows the default picture; any
 * other path is resolved through ApiConstants.getImageUrl and loaded with Picasso. Every image
 * gets a HotelPicClickListener that carries this adapter and its page position.
 */
package com.caltetec.zkthotel.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.api.ApiConstants;
import com.caltetec.zkthotel.application.BaseApplication;

import java.util.ArrayList;

public class HotelHomePicAdapter extends PagerAdapter {
    Context mContext;
    ArrayList<String> mDatas;
    private LayoutInflater inflater;
    String HotelName;


    public HotelHomePicAdapter(Context context, ArrayList<String> datas, String hotelName) {
        mContext = context;
        mDatas = datas;
        HotelName = hotelName;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // mDatas must not be null; its size is the page count.
        return mDatas.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_hotel_home_pic, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_hotel_pic);

        String HotelPicUrl = mDatas.get(position);
        // A null or empty path skips the network load. Because default_pic is also Picasso's error
        // image, a failed load looks the same as a missing path.
        if (TextUtils.isEmpty(HotelPicUrl)) {
            imageView.setImageResource(R.mipmap.default_pic);
        } else {
            // RGB_565 stores two bytes per pixel instead of four, which halves bitmap memory but
            // gives up transparency.
            Picasso.with(BaseApplication.getIntstance()).load(ApiConstants.getImageUrl(HotelPicUrl)).
                    error(R.mipmap.default_pic).
                    config(Bitmap.Config.RGB_565).into(imageView);
        }

        imageView.setOnClickListener(new HotelPicClickListener(this, position));
        container.addView(view, 0);
        // The returned view is the page key, which isViewFromObject matches by identity.
        return view;
    }
}
