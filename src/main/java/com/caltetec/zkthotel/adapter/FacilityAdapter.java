/*
 * Lists a hotel's facilities, one row per FacilityEntity with a small icon and a description. Rows
 * are recycled through a FacilityViewHolder stored as the view tag. Each bind overwrites both the
 * text and the icon, so nothing from the previous facility remains.
 */
package com.caltetec.zkthotel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.caltetec.library_base.util.DensityUtils;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.api.ApiConstants;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.bean.HotelInfo;

import java.util.List;

public class FacilityAdapter extends BaseAdapter {
    private Context context;
    /**
     * Must be non-null, because getCount and getItem read it directly.
     */
    List<HotelInfo.FacilityEntity> facilities;
    LayoutInflater inflater;

    public FacilityAdapter(Context context, List<HotelInfo.FacilityEntity> facilities) {
        this.context = context;
        this.facilities = facilities;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return facilities.size();
    }

    @Override
    public Object getItem(int position) {
        return facilities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FacilityViewHolder holder;
        if (convertView == null) {
            holder = new FacilityViewHolder();
            convertView = inflater.inflate(R.layout.item_hotel_facility, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.ic_type);
            holder.descText = (TextView) convertView.findViewById(R.id.tv_facility_desc);
            convertView.setTag(holder);
        } else {
            holder = (FacilityViewHolder) convertView.getTag();
        }
        // Reads the entity through getItem, which uses the same list and position.
        HotelInfo.FacilityEntity entity = (HotelInfo.FacilityEntity) getItem(position);
        holder.descText.setText(entity.getDesc());
        String iconurl = entity.getIco();
        // The icon is loaded only when a URL is present. Picasso cancels any earlier request bound
        // to the same ImageView; without a URL that request is cancelled and the icon cleared.
        if (!TextUtils.isEmpty(iconurl)) {
            // The path goes through ApiConstants.getImageUrl, and the image is scaled to a 20 dp
            // square with centerInside, so the whole icon fits without cropping.
            Picasso.with(BaseApplication.getIntstance())
                    .load(ApiConstants.getImageUrl(iconurl))
                    .centerInside()
                    .resize(DensityUtils.dip2px(context, 20), DensityUtils.dip2px(context, 20))
                    .into(holder.icon);
        } else {
            Picasso.with(BaseApplication.getIntstance()).cancelRequest(holder.icon);
            holder.icon.setImageDrawable(null);
        }
        return convertView;

    }
}
