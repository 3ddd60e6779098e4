/*
 * Lists a user's coupons, one recycled row per UserCoupon. Each row shows the amount, origin and
 * expiry, type and count, and brand, plus a usage-limit line for coupons whose hotel id is -1. The
 * views are bound once through the ButterKnife-annotated ViewHolder when a row is inflated, and
 * the holder travels in the view tag.
 */
package com.caltetec.zkthotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.bean.UserCoupon;

import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;

public class MyRedPacketAdapter extends BaseAdapter {
    private Context context;
    private List<UserCoupon> coupons;
    private LayoutInflater inflater;


    public MyRedPacketAdapter(Context context, List<UserCoupon> coupons) {
        this.context = context;
        this.coupons = coupons;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int i) {
        return coupons.get(i);
    }

    @Override
    public long getItemId(int i) {
        // All rows report id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_redenvelope_surface, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        UserCoupon userCoupon = coupons.get(position);
        // A null coupon skips binding, so a recycled row keeps showing the previous coupon's text.
        if (null != userCoupon) {
            viewHolder.tvRedMoney.setText(userCoupon.getAmount());
            // Joins the origin and the expiry date with two spaces and appends the 过期 suffix.
            viewHolder.tvShowOutTime.setText(userCoupon.getFrom_desc() + "  " + userCoupon.getExpire_date() + " 过期");
            // For example, coupon type "X" with t 2 shows "X × 2个".
            viewHolder.tvShowRedType.setText(userCoupon.getCoupon_type() + " × " + userCoupon.getT() + "个");
            viewHolder.tvShowWhereHotel.setText(userCoupon.getBrand_name());
            int hotelid = userCoupon.getHotel_id();
            // Only hotel id -1 shows the limit line. Any other id hides it, which also resets a
            // recycled row.
            if (hotelid == -1) {
                viewHolder.tvShowCaltetec.setVisibility(View.VISIBLE);
                String limit = userCoupon.getLimit();
                // The regex \n matches each newline, so "A\nB" becomes "A / B" on a single line.
                limit = limit.replaceAll("\\n", " / ");
                viewHolder.tvShowCaltetec.setText(limit);
            } else {
                viewHolder.tvShowCaltetec.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_show_red_type)
        TextView tvShowRedType;
        @Bind(R.id.tv_show_where_hotel)
        TextView tvShowWhereHotel;
        @Bind(R.id.tv_show_out_time)
        TextView tvShowOutTime;
        @Bind(R.id.tv_red_money)
        TextView tvRedMoney;
        @Bind(R.id.tv_show_caltetec)
        TextView tvShowCaltetec;
        /**
         * Fills the annotated fields from the given row view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
