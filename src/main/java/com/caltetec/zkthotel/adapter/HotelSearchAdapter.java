/*
 * Fills the rows of a hotel search result list from HotelInfoWithSearch items. getView inflates a
 * row once and keeps its ViewHolder in the view's tag. It then rewrites every widget on each call,
 * because a recycled row still shows the previous hotel's state. The isOrderByDistance flag and
 * the distance label decide whether the location line shows city and district or a distance.
 * updataDatas replaces the list, the flag and the label together and then asks the list to redraw.
 * Cover images and facility icons load asynchronously through Picasso.
 */
package com.caltetec.zkthotel.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.caltetec.library_base.util.DensityUtils;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.api.ApiConstants;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.bean.HotelInfoWithSearch;
import com.caltetec.zkthotel.view.CornerType;
import com.caltetec.zkthotel.view.RoundedTransformation;

import java.util.List;

/**
 * 搜索酒店Adapter
 */
public class HotelSearchAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Kept by reference from the constructor or updataDatas. getCount, getItem and getView all
     * read it directly.
     */
    private List<HotelInfoWithSearch> mHotels;
    private boolean isOrderByDistance;
    /**
     * Label placed inside the distance text. It is read only when isOrderByDistance is true.
     */
    private String distance;//距离标签

    public HotelSearchAdapter(Context mContext, List<HotelInfoWithSearch> mHotels, boolean isOrderByDistance, String distance) {
        this.mContext = mContext;
        this.mHotels = mHotels;
        this.isOrderByDistance = isOrderByDistance;
        this.distance = distance;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mHotels.size();
    }

    @Override
    public Object getItem(int position) {
        return mHotels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and tagged with its holder. A recycled row gets its holder back
        // from the tag, so findViewById-style lookups run once per row view.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_show_hotel, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        HotelInfoWithSearch hotalInfo = mHotels.get(position);
        //酒店名称
        String hotelName = hotalInfo.getHotel_name();
        viewHolder.tvHotelName.setText(hotelName);
        // Made visible again on every bind, since the sold-out branch below may have hidden it on
        // this recycled row.
        viewHolder.tvYuan.setVisibility(View.VISIBLE);
        int avgPrice = hotalInfo.getAvg_price();
        // A price of 999999 or more is a sold-out marker. For example, 999999 shows 满房 and hides
        // the yuan suffix, while 350 shows "350" followed by the suffix.
        if (avgPrice >= 999999) {//返回值>=999999时标识满房
            viewHolder.tvHotelMinPrice.setText("满房");
            viewHolder.tvYuan.setVisibility(View.GONE);
        } else {
            //房间最小价格
            viewHolder.tvHotelMinPrice.setText(String.valueOf(avgPrice));
        }
        //酒店标签
        if (hotalInfo.isFollow()) {//true代表关注
            viewHolder.ivHotelFlag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivHotelFlag.setVisibility(View.GONE);
        }
        // Area mode with city C and district D shows "C/D". Distance mode with label L and
        // distance X shows "距离L:X".
        if (!isOrderByDistance) {//如果当前列表显示的是根据区域排序而来的数据时
            viewHolder.tvTotelAreaOrDistance.setText(hotalInfo.getCity() + "/" + hotalInfo.getDistrict());//显示区域（市/区）
        } else {
            viewHolder.tvTotelAreaOrDistance.setText("距离" + distance + ":" + hotalInfo.getDistance());//显示距离
        }
        //酒店星级
        String hotelClassificationName = hotalInfo.getStar();
        // The text is cleared explicitly on an empty star value, so a recycled row does not keep
        // the previous hotel's star text.
        if (!TextUtils.isEmpty(hotelClassificationName)) {
            viewHolder.tvTotelType.setText(hotelClassificationName);
        } else {
            viewHolder.tvTotelType.setText("");
        }
        //酒店封面图
        String hotelCover = hotalInfo.getCover();
        // With an empty cover, the bundled default image loads at 100x80 dp with rounded corners.
        // Otherwise the remote URL from ApiConstants.getImageUrl loads, with that default as
        // placeholder and error image, center-cropped to the same size.
        if (TextUtils.isEmpty(hotelCover)) {
            Picasso.with(BaseApplication.getIntstance()).load(R.mipmap.iv_default_cover).resize(DensityUtils.dip2px(BaseApplication.getIntstance(), 100), DensityUtils.dip2px(BaseApplication.getIntstance(), 80)).config(Bitmap.Config.RGB_565).transform(new RoundedTransformation(16, 0, CornerType.ALL)).into(viewHolder.ivHotelShow);
        } else {
            Picasso.with(BaseApplication.getIntstance()).load(ApiConstants.getImageUrl(hotelCover)).placeholder(R.mipmap.iv_default_cover).error(R.mipmap.iv_default_cover).centerCrop().transform(new RoundedTransformation(16, 0, CornerType.ALL)).config(Bitmap.Config.RGB_565).resize(DensityUtils.dip2px(BaseApplication.getIntstance(), 100), DensityUtils.dip2px(BaseApplication.getIntstance(), 80)).into(viewHolder.ivHotelShow);
        }
        //设置酒店的设施
        List<HotelInfoWithSearch.FacilityEntity> hotelfacilities = hotalInfo.getFacility();
        // Old icons must be removed first, or a recycled row would pile up icons from every hotel
        // it has shown.
        viewHolder.llHotelFacility.removeAllViews();
        if (hotelfacilities != null && hotelfacilities.size() > 0) {
            for (int i = 0; i < hotelfacilities.size(); i++) {
                String image = hotelfacilities.get(i).getIco();
                // Each facility gets one 14x14 dp ImageView with a 4 dp right margin. A facility
                // with an empty ico still adds a blank slot, which keeps the icon count equal to
                // the facility count.
                ImageView facilityImage = new ImageView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout
                        .LayoutParams(DensityUtils.dip2px(BaseApplication.getIntstance(), 14), DensityUtils.dip2px(BaseApplication.getIntstance(), 14));
                layoutParams.setMargins(0, 0, DensityUtils.dip2px(BaseApplication.getIntstance(), 4f), 0);
                facilityImage.setLayoutParams(layoutParams);
                if (!TextUtils.isEmpty(image)) {
                    // The icon is decoded at 20x20 dp with centerInside, then laid out in the 14
                    // dp view.
                    Picasso.with(BaseApplication.getIntstance()).load(ApiConstants.getImageUrl(image)).centerInside().resize
                            (DensityUtils.dip2px(BaseApplication.getIntstance(), 20), DensityUtils.dip2px(BaseApplication.getIntstance(), 20))
                            .into(facilityImage);
                }
                viewHolder.llHotelFacility.addView(facilityImage);
            }
        }
        return convertView;
    }

    /**
     * 更新数据
     *
     * @param mHotels
     */
    public void updataDatas(List<HotelInfoWithSearch> mHotels, boolean isOrderByDistance, String distance) {
        // The new list is held by reference. notifyDataSetChanged makes the list call getView
        // again, so visible rows pick up the new data and display mode.
        this.mHotels = mHotels;
        this.isOrderByDistance = isOrderByDistance;
        this.distance = distance;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's widgets. ButterKnife.bind fills the annotated fields from the inflated row,
     * so a holder is valid only for the view it was built with.
     */
    static class ViewHolder {
        @Bind(R.id.iv_hotel_show)
        ImageView ivHotelShow;//酒店图片
        @Bind(R.id.iv_hotel_flag)
        ImageView ivHotelFlag;//关注标签
        @Bind(R.id.tv_hotel_name)
        TextView tvHotelName;//酒店名称
        @Bind(R.id.tv_totel_type)
        TextView tvTotelType;//酒店星级
        @Bind(R.id.tv_totel_area_or_distance)
        TextView tvTotelAreaOrDistance;//酒店地址(区域)或者距离
        @Bind(R.id.ll_hotel_facility)
        LinearLayout llHotelFacility;//酒店设施列表
        @Bind(R.id.tv_hotel_min_price)
        TextView tvHotelMinPrice;//酒店最小价格
        @Bind(R.id.tv_yuan)
        TextView tvYuan;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
