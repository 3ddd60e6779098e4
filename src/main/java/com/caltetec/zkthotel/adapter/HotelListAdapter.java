/*
 * Renders hotel cards, one per hotel. Each card shows the name, member level, city/district, a
 * price or a full-house marker, star text, a rounded cover image, a badge chosen by order count
 * and a strip of facility icons. Rows are recycled through a HotelListViewHolder kept in the view
 * tag, so each bind sets or clears every view it touches. Picasso loads the images with the
 * application context, and updataDatas swaps the hotel list as a whole.
 */
package com.caltetec.zkthotel.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.caltetec.library_base.util.DensityUtils;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.api.ApiConstants;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.bean.HotelInfo;
import com.caltetec.zkthotel.view.CornerType;
import com.caltetec.zkthotel.view.RoundedTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店列表 适配器
 *
 */
public class HotelListAdapter extends BaseAdapter {
    /**
     * Used for color resources and for creating the facility ImageViews, while the inflater and
     * Picasso use the application instead.
     */
    private Context        context;
    private LayoutInflater inflater;
    /**
     * updataDatas replaces this whole; getView reads it by position.
     */
    private ArrayList<HotelInfo> hotels;

    public HotelListAdapter(Context context, ArrayList<HotelInfo> hotels) {
        this.context = context;
        this.hotels = hotels;
        //使用BaseApplication获取全局ApplicationContext，而不是ActivityContext
        inflater = LayoutInflater.from(BaseApplication.getIntstance());
    }

    @Override
    public int getCount() {
        return hotels.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so getView reads hotels directly instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotelListViewHolder holder;
        if (convertView == null) {
            holder = new HotelListViewHolder();
            convertView = inflater.inflate(R.layout.item_hotel_list, parent, false);
            holder.coverImage = (ImageView) convertView.findViewById(R.id.item_cover_image);
            holder.badgeImage = (ImageView) convertView.findViewById(R.id.item_cover_image_badge);
            holder.levelText = (TextView) convertView.findViewById(R.id.hotel_level_text);
            holder.infoLayout = (LinearLayout) convertView.findViewById(R.id.linear_hotel_item_info);
            holder.cardView = (CardView) convertView.findViewById(R.id.card_image);
            holder.facilityLayout = (LinearLayout) convertView.findViewById(R.id.hotel_facility_layout);
            holder.starText = (TextView) convertView.findViewById(R.id.tv_hotel_star);
            holder.addressText = (TextView) convertView.findViewById(R.id.tv_hotel_address);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_hotel_name);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_hotel_price);
            holder.priceLabel = (TextView) convertView.findViewById(R.id.tv_lable_price);
            convertView.setTag(holder);
        } else {
            holder = (HotelListViewHolder) convertView.getTag();
        }
        // Card colors cycle in threes: position 0 is blue, 1 pink, 2 green and 3 blue again, since
        // (position + 1) % 3 gives 1, 2, 0. Every position hits one branch, so a recycled card
        // never keeps an old color.
        if ((position + 1) % 3 == 1) {
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorBlue));
        } else if ((position + 1) % 3 == 2) {
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorPink));
        } else if ((position + 1) % 3 == 0) {
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorGreen));
        }
        HotelInfo hotelInfo = hotels.get(position);
        holder.nameText.setText(hotelInfo.getHotel_name());
        holder.levelText.setText(hotelInfo.getMember_level_name());
        holder.addressText.setText(hotelInfo.getCity() + "/" + hotelInfo.getDistrict());
        // Reset first, because a recycled row may have had the label hidden for a full hotel.
        holder.priceLabel.setVisibility(View.VISIBLE);
        // A minimum price of 999999 or more means no rooms: the price shows 满房 and its label is
        // hidden.
        if (hotelInfo.getMin_price() >= 999999) {
            holder.priceText.setText("满房");
            holder.priceLabel.setVisibility(View.GONE);
        } else {
            holder.priceText.setText(String.valueOf(hotelInfo.getMin_price()));
        }
        String star = hotelInfo.getStar();
        if (!TextUtils.isEmpty(star)) {
            holder.starText.setText(star);
        } else {
            // Cleared explicitly so a recycled row does not keep the previous hotel's star text.
            holder.starText.setText("");
        }
        String imgurl = hotelInfo.getCover();
        // Without a cover URL the bundled drawable is drawn at 100×80 dp with the same rounded
        // corners, so both branches give the same size and shape.
        if (TextUtils.isEmpty(imgurl)) {
            Picasso.with(BaseApplication.getIntstance())
                    .load(R.drawable.ic_hotel)
                    .resize(DensityUtils.dip2px(BaseApplication.getIntstance(), 100), DensityUtils.dip2px(BaseApplication.getIntstance(), 80))
                    .config(Bitmap.Config.RGB_565)
                    .transform(new RoundedTransformation(16, 0, CornerType.ALL))
                    .into(holder.coverImage);
        } else {
            // The same drawable serves as the placeholder while loading and as the fallback on
            // error. RGB_565 stores two bytes per pixel instead of four and drops alpha.
            Picasso.with(BaseApplication.getIntstance())
                    .load(ApiConstants.getImageUrl(imgurl))
                    .placeholder(R.drawable.ic_hotel)
                    .error(R.drawable.ic_hotel)
                    .centerCrop()
                    .transform(new RoundedTransformation(16, 0, CornerType.ALL))
                    .config(Bitmap.Config.RGB_565)
                    .resize(DensityUtils.dip2px(BaseApplication.getIntstance(), 100), DensityUtils.dip2px(BaseApplication.getIntstance(), 80))
                    .into(holder.coverImage);
        }
        // Any order count above zero picks one badge; zero or a negative count picks the other.
        if (hotelInfo.getOrder_count() > 0) {
            holder.badgeImage.setImageResource(R.drawable.ic_badge_new_hotel);
        } else {
            holder.badgeImage.setImageResource(R.drawable.ic_delicate_hotel);
        }
        List<HotelInfo.FacilityEntity> facilities = hotelInfo.getFacility();
        // Cleared first because a recycled row still holds the previous hotel's icons, so without
        // this the strip would keep growing.
        holder.facilityLayout.removeAllViews();
        ImageView image = null;
        if (null != facilities && facilities.size() > 0) {
            for (int i = 0; i < facilities.size(); i++) {
                String url = facilities.get(i).getIco();
                // Makes a new 14 dp square view with a 4 dp right gap for each facility on every
                // bind.
                image = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dip2px(BaseApplication.getIntstance(), 14), DensityUtils.dip2px(BaseApplication.getIntstance(), 14));
                params.setMargins(0, 0, DensityUtils.dip2px(BaseApplication.getIntstance(), 4), 0);
                image.setLayoutParams(params);
                // A facility without an icon URL still adds its blank view and leaves a gap.
                // Loaded icons are resized to 20 dp and then shown in the 14 dp view.
                if (!TextUtils.isEmpty(url)) {
                    Picasso.with(BaseApplication.getIntstance())
                            .load(ApiConstants.getImageUrl(url))
                            .centerInside()
                            .resize(DensityUtils.dip2px(BaseApplication.getIntstance(), 20), DensityUtils.dip2px(BaseApplication.getIntstance(), 20))
                            .into(image);
                }
                holder.facilityLayout.addView(image);
            }
        }
        return convertView;
    }

    /**
     * Takes the new list by reference and rebinds the visible rows.
     */
    public void updataDatas(ArrayList<HotelInfo> hotels) {
        this.hotels = hotels;
        notifyDataSetChanged();
    }
}
