/*
 * Shows an order read from the intent and lets the user choose WeChat Pay or Alipay before paying.
 * The choice is held in each checkbox's selected state, not its checked state. The two row
 * handlers keep the choice to one box, and WeChat starts out selected. tv_go_pay reads that state
 * and shows a toast for the chosen way, or asks the user to pick one. onResume and onPause report
 * this page to Umeng analytics.
 */
package com.caltetec.zkthotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.caltetec.library_base.base.BaseActivity;
import com.caltetec.library_base.util.StatusBarUtils;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.bean.HistoryOrder;
import com.caltetec.zkthotel.util.ToastUtils;

/**
 * 等待支付开始界面
 */
public class PayOrderActivity extends BaseActivity {

	/**
	 * Must be present in the intent, since showOrderInfo reads it without a null check.
	 */
	private HistoryOrder historyOrder;

	@Bind(R.id.iv_actionBar_back)
	ImageView ivActionBarBack;

	@Bind(R.id.bar_title)
	TextView barTitle;  //订单支付标题

	@Bind(R.id.tv_show_hotel_name)
	TextView tvShowHotelName;  //酒店名称

	@Bind(R.id.tv_show_order_type)
	TextView tvShowOrderType;  //房型名

	/**
	 * Shows dates, rooms and nights together on one line, built in showOrderInfo.
	 */
	@Bind(R.id.tv_show_night_num)
	TextView tvShowNightNum;  //出入离时间/间夜

	@Bind(R.id.tv_show_breakfast)
	TextView tvShowBreakfast;  //早餐

	@Bind(R.id.tv_show_person_name)
	TextView tvShowPersonName;  //入住人

	@Bind(R.id.tv_show_order_money)
	TextView tvShowOrderMoney;  //订单总价格

	@Bind(R.id.tv_show_red_money)
	TextView tvShowRedMoney;  //优惠金额

	@Bind(R.id.tv_show_last_pay)
	TextView tvShowLastPay;  //最终金额

	/**
	 * Tracked with View.setSelected, so tapping the box itself, which toggles its checked state,
	 * does not change the payment choice.
	 */
	@Bind(R.id.checkbox_wechat)
	CheckBox checkboxWechat;//微信支付

	@Bind(R.id.checkbox_al)
	CheckBox checkboxAl;//支付宝支付

	/**
	 * -----------------------------------------------------------------------------
	 * onCreate
	 * -----------------------------------------------------------------------------
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_order);

		// Binding comes before the status bar call and any field use.
		ButterKnife.bind(this);
		StatusBarUtils.setStatusBarColor(this);

		// Must run before showOrderInfo, which reads historyOrder.
		readOrderFromIntent();

		showOrderInfo();
	}

	/**
	 * -----------------------------------------------------------------------------
	 * 从Intent读取订单
	 * -----------------------------------------------------------------------------
	 */
	private void readOrderFromIntent(){

		Intent intent = getIntent();
		// The caller must put a serializable HistoryOrder under this exact key.
		historyOrder = (HistoryOrder)intent.getSerializableExtra("HistoryOrder_Intent");
	}
	/**
	 * -----------------------------------------------------------------------------
	 * 固定显示订单信息
	 * -----------------------------------------------------------------------------
	 */
	private void showOrderInfo(){

		barTitle.setText(R.string.title_text_pay);
		// WeChat is the default. The row handlers only move the selection between the two boxes,
		// so one stays selected.
		checkboxWechat.setSelected(true);
		tvShowHotelName.setText(historyOrder.getHotel_name());
		tvShowOrderType.setText(historyOrder.getOrder_name());
		// For example, 2 rooms and 3 nights end the line with "2间*3夜", after the check-in and
		// check-out separated by " / ".
		tvShowNightNum.setText("间夜："+historyOrder.getCheckin()+" / "+historyOrder.getCheckout()+" " + historyOrder.getRooms()+"间*"+historyOrder.getNights()+"夜");
		tvShowBreakfast.setText("早餐：" + historyOrder.getBreakfast());
		tvShowPersonName.setText("入住人：" + historyOrder.getContact_name());

		// The three amounts are shown as strings from the order with no arithmetic here, unlike
		// the details screen.
		tvShowOrderMoney.setText(historyOrder.getPrice());
		tvShowRedMoney.setText(historyOrder.getDiscount());
		tvShowLastPay.setText(historyOrder.getFinal_price());
	}

	/**
	 * -----------------------------------------------------------------------------
	 * 点击返回
	 * -----------------------------------------------------------------------------
	 */
	@OnClick(R.id.iv_actionBar_back)
	void backFinish() {
		// Finishes directly, with no confirmation step.
		finish();
	}


	/**
	 * -----------------------------------------------------------------------------
	 * 重写
	 * -----------------------------------------------------------------------------
	 */
	@Override
	public void onPause() {
		super.onPause();
		// The page name must match the one passed to onPageStart in onResume, so the analytics
		// visit is closed correctly.
		MobclickAgent.onPageEnd("PayOrderActivity");
		MobclickAgent.onPause(this);
	}


	/**
	 * -----------------------------------------------------------------------------
	 * 重写
	 * -----------------------------------------------------------------------------
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause under the same page name.
		MobclickAgent.onPageStart("PayOrderActivity");
		MobclickAgent.onResume(this);
	}
	/**
	 * -----------------------------------------------------------------------------
	 * 点击支付宝支付
	 * -----------------------------------------------------------------------------
	 */
	 @OnClick(R.id.rl_pay_al)
	 void rl_pay_al() {
		 // The guard only skips a no-op: clearing an unselected box changes nothing.
		 if (checkboxWechat.isSelected()) {
			 checkboxWechat.setSelected(false);
		 }
		 checkboxAl.setSelected(true);
	 }

	/**
	 * -----------------------------------------------------------------------------
	 * 点击微信支付
	 * -----------------------------------------------------------------------------
	 */
	@OnClick(R.id.rl_pay_wechat)
	void rl_pay_wechat() {
		// Mirrors rl_pay_al, so at most one box ends up selected after either row is tapped.
		if (checkboxAl.isSelected()) {
			checkboxAl.setSelected(false);
		}
		checkboxWechat.setSelected(true);
	}

	/**
	 * -----------------------------------------------------------------------------
	 * 点击确认支付
	 * -----------------------------------------------------------------------------
	 */
	@OnClick(R.id.tv_go_pay)
	void tv_go_pay() {
		// Only reached if neither box is selected, which the row handlers alone never cause after
		// start.
		if(!checkboxWechat.isSelected() && !checkboxAl.isSelected()) {
			ToastUtils.showShortToast(getString(R.string.tv_toast_select_way));
		}
		else {
			// 微信
			if (checkboxWechat.isSelected()) {
				// The two checks are independent, so if both boxes were selected, both toasts
				// would be shown.
				ToastUtils.showShortToast(getString(R.string.str_getWechatPayInfo));
			}

			// 支付宝
			if (checkboxAl.isSelected()) {
				ToastUtils.showShortToast(getString(R.string.str_getAlipayInfo));
			}
		}
	}
}
