/*
 * Feeds a list of HistoryOrder objects to a list widget. It inflates item_order_history rows and
 * caches their views in a ViewHolder stored as each row's tag. Each row is filled with labelled
 * order details, a pay block with a countdown or a status text, and a cancellation-rule line.
 * Clicks on the pay area and on the cancel text go to OrderPayClickListener and
 * OrderCancelClickListener, each given this adapter and the row's order. updataHistoryOrder swaps
 * in a new list and redraws the rows.
 */
package com.caltetec.zkthotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.maning.logger.Logger;
import com.caltetec.library_base.util.DateUtils;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.bean.HistoryOrder;

import java.util.Date;
import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;

public class HistoryOrdersAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    Context context;
    /**
     * Held by reference and must not be null, since getCount and getView read it directly.
     */
    private List<HistoryOrder> orders;
    String listType;

    public HistoryOrdersAdapter(Context context, List<HistoryOrder> orders, String listType) {
        this.context = context;
        this.orders = orders;
        this.listType = listType;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows already carry their holder in the tag, so inflation and view lookup happen
        // once per row view. Because of this, every widget below is set on every pass; otherwise a
        // recycled row would keep values from an earlier order.
        if (view == null) {
            // 通过LayoutInflater实例化布局
            view = inflater.inflate(R.layout.item_order_history, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        HistoryOrder historyOrder = orders.get(position);
        holder.tvShowBreakfast.setText("早餐：" + historyOrder.getBreakfast());
        holder.tvShowHotelName.setText(historyOrder.getHotel_name());
        holder.tvShowHouseType.setText(historyOrder.getOrder_name());
        holder.tvShowLastPay.setText("实付金额：" + historyOrder.getFinal_price());
        holder.tvShowOrderMoney.setText("订单金额：" + historyOrder.getPrice());
        holder.tvShowPersonName.setText("入住人：" + historyOrder.getContact_name());
        // Shows the sum of discount and zkt_coupon_amount as a double. For example, "5" and "10.5"
        // give 可用红包：15.5, and "5" and "10" give 15.0. Both fields must be numeric strings, because
        // Double.parseDouble throws on null or unparsable text.
        holder.tvShowRedMoney.setText("可用红包：" + (Double.parseDouble(historyOrder.getDiscount()) + Double.parseDouble(historyOrder.getZkt_coupon_amount())));
        holder.tvShowDataIn.setText("入住：" + historyOrder.getCheckin());
        holder.tvShowDataOut.setText("离店：" + historyOrder.getCheckout());
        holder.tvShowJianYe.setText("间夜：" + historyOrder.getRooms() + "间" + historyOrder.getNights() + "晚");
        holder.tvMemberLevelName.setText(historyOrder.getMember_level_name());
        if (historyOrder.isCan_cancel()) {
            holder.tvCancleOrder.setVisibility(View.VISIBLE);
        } else {
            holder.tvCancleOrder.setVisibility(View.GONE);
        }


        String status = historyOrder.getStatus();
        // Only status 去支付 shows the pay block in place of the status text. Calling equals on the
        // literal means a null status does not throw and falls into the else branch.
        if ("去支付".equals(status)) {
            holder.tvState.setVisibility(View.GONE);
            holder.llGoPay.setVisibility(View.VISIBLE);
            // A fresh listener on each pass ties the click to the order now shown in this possibly
            // recycled row.
            holder.llGoPay.setOnClickListener(new OrderPayClickListener(this, historyOrder));

            long secondTime = historyOrder.getExpire();
            // An expire value of zero or less hides the countdown entirely.
            if (secondTime <= 0) {
                holder.llRemainPaytime.setVisibility(View.GONE);
            } else {
                holder.llRemainPaytime.setVisibility(View.VISIBLE);

                //将秒数转换为分与秒进行显示
                String minute = String.valueOf(secondTime / 60);
                String second = String.valueOf(secondTime % 60);
                // Pads each part to two digits. For example, expire 125 gives minute 2 → 02 and
                // second 5 → 05. Minutes above 99 stay unpadded, so 6000 seconds shows 100.
                if (minute.length() < 2) {
                    minute = "0" + minute;
                }
                if (second.length() < 2) {
                    second = "0" + second;
                }
                holder.tvMinute.setText(minute);
                holder.tvSecond.setText(second);
            }
        } else {
            holder.tvState.setVisibility(View.VISIBLE);
            holder.tvState.setText(historyOrder.getStatus());
            holder.llGoPay.setVisibility(View.GONE);
            holder.llRemainPaytime.setVisibility(View.GONE);
        }


        // The cancel-rule line shows for every status except 已取消, including a null status.
        if (!"已取消".equals(status)) {
            holder.tvCancleRule.setVisibility(View.VISIBLE);
            List<HistoryOrder.CancelRuleEntity> cancel_rule = historyOrder.getCancel_rule();
            // With no rules, the text falls back to the check-in value followed by a fixed 18:00.
            if (cancel_rule == null || cancel_rule.size() <= 0) {
                holder.tvCancleRule.setText("订单支付成功后，" + historyOrder.getCheckin() + " 18:00 之前可以免费取消。");
            } else {

                // Only the first rule is used. to and from are seconds since the epoch, turned
                // into milliseconds for Date by multiplying by 1000 in long arithmetic. Only to
                // reaches the text; from is only logged.
                HistoryOrder.CancelRuleEntity cancelRuleEntity = cancel_rule.get(0);
                long to = cancelRuleEntity.getTo();
                long from = cancelRuleEntity.getFrom();

                String toStr = DateUtils.getyyyy_MM_dd_HHmmTime(new Date(to * 1000));
                String fromStr = DateUtils.getyyyy_MM_dd_HHmmTime(new Date(from * 1000));
                Logger.i("取消规则的时间toStr：" + toStr + "----fromStr:" + fromStr);
                holder.tvCancleRule.setText("订单支付成功后，" + toStr + " 之前可以免费取消。");
            }
        } else {
            holder.tvCancleRule.setVisibility(View.GONE);
        }
        // Set on every row, even when tvCancleOrder is hidden, so the view always holds the
        // current order's listener.
        holder.tvCancleOrder.setOnClickListener(new OrderCancelClickListener(this, historyOrder));
        return view;
    }

    /**
     * Replaces the list reference; notifyDataSetChanged then makes the widget call getCount and
     * getView again against the new list.
     */
    public void updataHistoryOrder(List<HistoryOrder> orders) {
        this.orders = orders;
        this.notifyDataSetChanged();
    }

    static class ViewHolder {
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.tv_show_hotel_name)
        TextView tvShowHotelName;
        @Bind(R.id.tv_show_house_type)
        TextView tvShowHouseType;
        @Bind(R.id.tv_show_dataIn)
        TextView tvShowDataIn;
        @Bind(R.id.tv_show_dataOut)
        TextView tvShowDataOut;
        @Bind(R.id.tv_show_jianye)
        TextView tvShowJianYe;
        @Bind(R.id.tv_show_breakfast)
        TextView tvShowBreakfast;
        @Bind(R.id.tv_show_person_name)
        TextView tvShowPersonName;
        @Bind(R.id.tv_show_order_money)
        TextView tvShowOrderMoney;
        @Bind(R.id.tv_show_red_money)
        TextView tvShowRedMoney;
        @Bind(R.id.tv_show_last_pay)
        TextView tvShowLastPay;
        @Bind(R.id.tv_cancle_order)
        TextView tvCancleOrder;
        @Bind(R.id.ll_go_pay)
        LinearLayout llGoPay;
        @Bind(R.id.ll_remain_paytime)
        LinearLayout llRemainPaytime;
        @Bind(R.id.tv_minute)
        TextView tvMinute;
        @Bind(R.id.tv_second)
        TextView tvSecond;
        @Bind(R.id.tv_member_level_name)
        TextView tvMemberLevelName;
        @Bind(R.id.tv_cancle_rule)
        TextView tvCancleRule;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
