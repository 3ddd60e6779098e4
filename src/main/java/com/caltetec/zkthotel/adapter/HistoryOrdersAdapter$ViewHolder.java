package com.caltetec.zkthotel.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltetec.zkthotel.R;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * Holds one row's views so getView looks them up once per inflated row, not on every bind.
 */
class HistoryOrdersAdapter$ViewHolder {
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
    /**
     * This field is bound to tv_cancle_conf, whatever its name says.
     */
    @Bind(R.id.tv_cancle_rule)
    TextView tvCancleRule;

    HistoryOrdersAdapter$ViewHolder(View view) {
        // Every @Bind view is required. A layout without one of them fails here, when the row is
        // first inflated.
        ButterKnife.bind(this, view);
    }
}
