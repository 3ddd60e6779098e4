/*
 * Shows the bookable products of one room type as rows. Each row has the product name, breakfast
 * text, average price, an optional instant discount, and prepaid or pay-on-arrival styling.
 * HouseTypeParentAdapter creates one of these per room-type row, passing its own copy of the
 * product list. Rows are recycled through a ViewHolder kept in the view tag, so each bind sets the
 * discount text's visibility explicitly.
 */
package com.caltetec.zkthotel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.bean.HotelProduct;
import com.caltetec.zkthotel.view.MyPayTypeButtonView;

import java.util.List;

/**
 * 房型列表子内容的Adapter
 */
public class HouseTypeItemsAdapter extends BaseAdapter {
    /**
     * Held by reference. getCount, getItem and getView index it directly.
     */
    private List<HotelProduct.ProductsEntity> products;
    private LayoutInflater inflater;

    public HouseTypeItemsAdapter(Context mContext, List<HotelProduct.ProductsEntity> products) {
        this.products = products;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_house_type_parent, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        HotelProduct.ProductsEntity productsEntity = products.get(position);
        String supportedBreakfast = productsEntity.getBreakfast();
        viewHolder.tvBreakfastRoom.setText(supportedBreakfast);
        String activityDetails = productsEntity.getProduct_name();
        // The product name is wrapped into at most two lines. Up to 5 characters show unchanged.
        // From 6 to 9 characters, the name breaks after the fifth. At 10 or more, it shows
        // characters 1–5, a line break, characters 6–9 and "...". For example, a 12-character name
        // loses its last 3 characters.
        if (activityDetails.length() <= 5) {
            viewHolder.tvShowActivityDetails.setText(activityDetails);
        } else if (activityDetails.length() > 5 && activityDetails.length() < 10) {
            String split_one = activityDetails.substring(0, 5);
            String split_two = activityDetails.substring(5, activityDetails.length());
            viewHolder.tvShowActivityDetails.setText(split_one + "\n" + split_two);
        } else {
            String split_one = activityDetails.substring(0, 5);
            String split_two = activityDetails.substring(5, 9);
            viewHolder.tvShowActivityDetails.setText(split_one + "\n" + split_two + "...");
        }
        int dingMoney = productsEntity.getAvg_price();
        viewHolder.tvDingMoney.setText(String.valueOf(dingMoney));
        String coupon = productsEntity.getCoupon();
        // The coupon string must hold a whole number, because parseInt throws otherwise. For
        // example, "20" shows 立减20元, while "0", an empty value or null hides the text.
        if (!TextUtils.isEmpty(coupon)) {
            int couponAmount = Integer.parseInt(coupon);
            if (couponAmount > 0) {
                viewHolder.tvRedMoney.setVisibility(View.VISIBLE);
                viewHolder.tvRedMoney.setText("立减" + couponAmount + "元");
            } else {
                viewHolder.tvRedMoney.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tvRedMoney.setVisibility(View.GONE);
        }
        // POSTPAY and PREPAY pick their own style. Any other value, including null, falls back to
        // the post-pay style, because the constant-first equals never throws.
        if ("POSTPAY".equals(productsEntity.getPay_type())) {
            viewHolder.rlPaytype.setPayType_postPay();
        } else if ("PREPAY".equals(productsEntity.getPay_type())) {
            viewHolder.rlPaytype.setPayType_prePay();
        } else {
            viewHolder.rlPaytype.setPayType_postPay();
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_show_activity_details)
        TextView tvShowActivityDetails;//产品名称
        @Bind(R.id.rl_paytype)
        MyPayTypeButtonView rlPaytype;//预付到付类型
        @Bind(R.id.tv_breakfast_room)
        TextView tvBreakfastRoom;//早餐
        @Bind(R.id.tv_ding_money)
        TextView tvDingMoney;//订的金额数量
        @Bind(R.id.tv_red_money)
        TextView tvRedMoney;//减的金额数量

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
