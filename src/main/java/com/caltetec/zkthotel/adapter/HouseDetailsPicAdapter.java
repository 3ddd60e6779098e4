/*
 * Supplies the pages of an image pager for a room type. Each page is an inflated layout whose
 * ImageView loads one image URL at the fixed pixel width and height given to the constructor.
 * instantiateItem adds the page to the container and returns the page view as the page's key.
 * destroyItem removes that view again, and isViewFromObject matches by identity. Tapping an image
 * hands the adapter and the page position to PicClickListener.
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
import com.caltetec.zkthotel.bean.HotelProduct;

import java.util.List;

public class HouseDetailsPicAdapter extends PagerAdapter {
    String hotelName;
    Context mContext;
    List<HotelProduct.ImagesEntity> images;
    private LayoutInflater inflater;
    /**
     * Pixel sizes passed unchanged to Picasso's resize for every page.
     */
    private int width;
    private int height;

    public HouseDetailsPicAdapter(Context mContext, List<HotelProduct.ImagesEntity> images, String name, int width, int height) {
        this.mContext = mContext;
        this.images = images;
        this.hotelName = name;
        this.width = width;
        this.height = height;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_house_details_pic, container, false);
        ImageView houseImage = (ImageView) view.findViewById(R.id.iv_house_image);
        String url = images.get(position).getUrl();
        // With an empty URL, Picasso is never called and the ImageView keeps whatever the layout
        // defines.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(mContext).load(ApiConstants.getImageUrl(url)).placeholder(R.mipmap.iv_default_cover).error(R.mipmap.iv_default_cover).centerCrop().config(Bitmap.Config.RGB_565).resize(width, height).into(houseImage);
        }
        houseImage.setOnClickListener(new PicClickListener(this, position));
        container.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as its key.
        return view == object;
    }
}
