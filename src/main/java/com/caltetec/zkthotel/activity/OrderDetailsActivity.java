/*
 * Shows one hotel order's details. For a prepaid order it asks the server for WeChat Pay
 * parameters and then opens WeChat Pay with them. onCreate runs its steps in a fixed order: bind
 * the views, show the progress dialog, register the WeChat API, read the two order objects from
 * the intent, fill the text views, then request payment. The server reply goes to payInfoCallback,
 * which is built with this activity. launchWeixinPay, showInfoPopup and dismissInfoPopup have
 * package visibility, so helper classes given the activity can reach them. While the payment popup
 * is showing, the back action asks for confirmation instead of closing the screen. onDestroy
 * cancels the dialogs and the popup.
 */
package com.caltetec.zkthotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.caltetec.library_base.base.BaseActivity;
import com.caltetec.library_base.view.AlertMessageDialog;
import com.caltetec.library_base.view.ConfirmDialog;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.api.ApiConstants;
import com.caltetec.zkthotel.api.ApiResultListener;
import com.caltetec.zkthotel.api.ServerApi;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.bean.HistoryOrder;
import com.caltetec.zkthotel.bean.OrderSuccess;
import com.caltetec.zkthotel.popup.PaymentLoadingPopup;
import com.caltetec.zkthotel.util.SnackBarUtils;
import com.caltetec.zkthotel.util.ToastUtils;
import com.caltetec.zkthotel.util.WeixinUtils;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity {

	// 微信API
	private IWXAPI wxApi;

	/**
	 * Created on the first back press while the popup is showing, reused on later presses, and set
	 * to null by dismissDialogs.
	 */
	private ConfirmDialog exitDialog;
	/**
	 * Only set when the order's pay type is not PREPAY.
	 */
	private AlertMessageDialog payFailDialog;
	/**
	 * Package-visible. It supplies the order id, pay type, price, coupon amount and discount, and
	 * it is read from the intent before any other use.
	 */
	OrderSuccess orderSuccess;
	/**
	 * Supplies the hotel name, breakfast, room count, contact, check-in and check-out dates, and
	 * room type text for display.
	 */
	private HistoryOrder historyOrder;

	/**
	 * The parent view the payment popup is centred over.
	 */
	@Bind(R.id.rl_root)
	RelativeLayout rlRoot;
	@Bind(R.id.tv_show_order_id)
	TextView tvShowOrderId;
	@Bind(R.id.tv_show_order_money)
	TextView tvShowOrderMoney;
	@Bind(R.id.tv_show_red_money)
	TextView tvShowRedMoney;
	@Bind(R.id.tv_show_last_pay)
	TextView tvShowLastPay;
	@Bind(R.id.tv_show_hotel_name)
	TextView tvShowHotelName;
	@Bind(R.id.tv_show_breakfast)
	TextView tvShowBreakfast;
	@Bind(R.id.tv_show_room_num)
	TextView tvShowRoomNum;
	@Bind(R.id.tv_show_person_name)
	TextView tvShowPersonName;
	@Bind(R.id.tv_show_time)
	TextView tvShowTime;
	@Bind(R.id.tv_show_order_type)
	TextView tvShowOrderType;
	/**
	 * Besides acting as the back button, this view anchors every snackbar shown by
	 * launchWeixinPay.
	 */
	@Bind(R.id.iv_actionBar_back)
	ImageView ivActionBarBack;
	@Bind(R.id.bar_title)
	TextView barTitle;

	/**
	 * -----------------------------------------------------------------------------
	 * 支付结果回调
	 * -----------------------------------------------------------------------------
	 */
	private ApiResultListener payInfoCallback = new OrderDetailsRequestCallback(this);
	/**
	 * Null until showInfoPopup first runs. Each call replaces it, so only the latest popup is
	 * tracked.
	 */
	PaymentLoadingPopup infoPopup;

	/**
	 * -----------------------------------------------------------------------------
	 * 从服务端请求支付信息
	 * -----------------------------------------------------------------------------
	 */
	private void requestPayment(){

		//只有预付状态订单才能支付
		if("PREPAY".equals(orderSuccess.getPay_type()))
		{
			// Both amounts arrive as strings and must be numeric, or Double.parseDouble throws
			// before any request is made.
			double zkt_coupon_amount = Double.parseDouble(orderSuccess.getZkt_coupon_amount());//红包金额
			double invoke_price = Double.parseDouble(orderSuccess.getPrice());//下单价格
			// 使用了红包时延迟处理价格和红包金额
			if (zkt_coupon_amount > 0)
			{
				// When a coupon was used, the runnable gets the price and the coupon amount and
				// runs 100 ms later on the application handler. The pay-info request below is sent
				// at once, so it does not wait for the runnable. A coupon of "0" skips this step.
				BaseApplication.getHandler().postDelayed(new OrderDetailsCouponRunnable(this,invoke_price,zkt_coupon_amount),100);
			}
			// 去服务端获取支付信息
			ServerApi.getPayInfo(orderSuccess.getOrder_id(), String.valueOf(2), 6, payInfoCallback);
		}
		else
		{
			// No request follows on this path, so the progress dialog shown in onCreate is closed
			// here.
			dismissProgressDialog();
			// Kept in payFailDialog so that dismissDialogs can detach its listener and cancel it
			// on destroy.
			payFailDialog = new AlertMessageDialog(this, 2130968643, getString(R.string.dialog_pay_failed),
					getString(R.string.dialog_pay_failed_des), new OrderDetailsConfirmListener(this));
			payFailDialog.show();
		}
	}


	/**
	 * -----------------------------------------------------------------------------
	 * 唤起微信支付
	 * -----------------------------------------------------------------------------
	 */
	final void launchWeixinPay(String responseInfo){

		// Shown before any check runs, so it also appears when one of the snackbar errors below
		// follows.
		ToastUtils.showLongToast(BaseApplication.getIntstance(), "正在跳转微信支付，请稍等...");
		// Stays null if the reply cannot be parsed, which leads to the pay-info-failure snackbar.
		JSONObject wxPayInfo = null;
		try {
			wxPayInfo = JSONObject.parseObject(responseInfo);
		}
		catch(com.alibaba.fastjson.JSONException jsonEx){
			// 不做处理，在下面处理
		}
		// Checks run in this order: the reply parsed, WeChat is installed, then the installed
		// WeChat supports the API through wxApi. initWxApi must therefore have run first. Each
		// failed check shows its own snackbar.
		if (null != wxPayInfo) {
			if (WeixinUtils.isWeixinAvilible()) {
				if (WeixinUtils.isWxAppSupportAPI(wxApi)) {
					PayReq request = new PayReq();
					// Fastjson's getString returns null for a missing key, so an absent parameter
					// is sent as a null field instead of failing here.
					request.appId = wxPayInfo.getString("appid");
					request.partnerId = wxPayInfo.getString("partnerid");
					request.prepayId = wxPayInfo.getString("prepayid");
					request.nonceStr = wxPayInfo.getString("noncestr");
					request.timeStamp = wxPayInfo.getString("timestamp");
					request.packageValue = wxPayInfo.getString("package");
					request.sign = wxPayInfo.getString("sign");
					request.extData = "app data";
					// Hands the request to the WeChat app; the payment result does not come back
					// through this method.
					wxApi.sendReq(request);
				}
				else {
					SnackBarUtils.makeSnackBarBlue(ivActionBarBack, getString(R.string.wx_not_support_app));
				}
			}
			else {
				SnackBarUtils.makeSnackBarBlue(ivActionBarBack, getString(R.string.wx_not_install));
			}
		}
		else {
			SnackBarUtils.makeSnackBarBlue(ivActionBarBack, getString(R.string.wx_pay_info_failure));
		}
	}

	/**
	 * -----------------------------------------------------------------------------
	 * 显示支付等待信息popup
	 * -----------------------------------------------------------------------------
	 */
	final void showInfoPopup(String title, String message){
		// Builds a new popup on every call and overwrites the field, so dismissInfoPopup and
		// onBackPressed only see the most recent one.
		infoPopup = new PaymentLoadingPopup(this, title, message);
		infoPopup.showAtLocation(rlRoot, Gravity.CENTER, 0, 0);
	}

	final void dismissInfoPopup(){
		// The null check lets this run before any popup exists, for example from onDestroy.
		if (null != infoPopup && true == infoPopup.isShowing()) {
			infoPopup.dismiss();
		}
	}

	/**
	 * -----------------------------------------------------------------------------
	 * 显示订单数据
	 * -----------------------------------------------------------------------------
	 */
	private void bindOrderData() {
		barTitle.setText("订单详情");
		tvShowOrderId.setText("订单号：" + orderSuccess.getOrder_id());
		// Shows the price string exactly as stored, without parsing it.
		tvShowOrderMoney.setText(orderSuccess.getPrice());
		double zkt_coupon_amount = Double.parseDouble(orderSuccess.getZkt_coupon_amount());//红包金额
		double price = Double.parseDouble(orderSuccess.getPrice());
		double discount = Double.parseDouble(orderSuccess.getDiscount());//折扣金额
		// The shown reduction is coupon plus discount. For example, a coupon of 10 and a discount
		// of 5.5 give "15.5".
		tvShowRedMoney.setText(String.valueOf((zkt_coupon_amount + discount)));
		// Parses back the reduction text set just above and subtracts it from the price. For
		// example, 200 − 15.5 shows "184.5".
		tvShowLastPay.setText(String.valueOf(price-Double.parseDouble(tvShowRedMoney.getText().toString())));
		// PREPAY gets the prepaid suffix; any other value, including null, gets the pay-at-hotel
		// suffix.
		if ("PREPAY".equals(orderSuccess.getPay_type()))
		{
			tvShowHotelName.setText(historyOrder.getHotel_name()+" (预付)");
		}
		else
		{
			tvShowHotelName.setText(historyOrder.getHotel_name()+" (现付)");
		}
		tvShowBreakfast.setText(historyOrder.getBreakfast());
		tvShowRoomNum.setText("房间数：" + historyOrder.getRooms());

		tvShowPersonName.setText("入住人：" + historyOrder.getContact_name() +" - "+historyOrder.getContact_mobile());
		tvShowTime.setText("入离时间：" + historyOrder.getCheckin() +" - "+historyOrder.getCheckout());
		tvShowOrderType.setText(String.valueOf(historyOrder.getOrder_name()));
	}

	private void readIntentData() {
		Intent intent = getIntent();
		// Both extras must be present under these keys, because the log line below calls toString
		// on each of them.
		orderSuccess = (OrderSuccess) intent.getSerializableExtra("OrderDetailsOrderSuccess");
		historyOrder = (HistoryOrder) intent.getSerializableExtra("OrderDetailsHistoryOrder");
		com.maning.logger.Logger.i("订单详情："+orderSuccess.toString()+"----orderDetails:"+historyOrder.toString());
	}

	/**
	 * -----------------------------------------------------------------------------
	 * 取消所有弹出的框
	 * -----------------------------------------------------------------------------
	 */
	private void dismissDialogs(){
		if(null != exitDialog)
		{
			// The listener is detached before cancelling, and the field is set to null so a repeat
			// call has nothing to cancel.
			exitDialog.setClicklistener(null);
			exitDialog.cancel();
			exitDialog = null;
		}
		if(null != payFailDialog)
		{
			payFailDialog.setClicklistener(null);
			payFailDialog.cancel();
			payFailDialog = null;
		}
	}

	/**
	 * -----------------------------------------------------------------------------
	 * 重写创建方法
	 * -----------------------------------------------------------------------------
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_details);

		// Must come before any use of the bound view fields.
		ButterKnife.bind(this);

		// On the prepaid path this method leaves the dialog showing.
		showProgressDialog();

		// 初始化微信API
		initWxApi();

		// 显示订单信息
		readIntentData();  //接受intent
		// readIntentData has to run first, because both this call and requestPayment read
		// orderSuccess and historyOrder.
		bindOrderData();

		// 请求支付信息
		requestPayment();
	}

	/**
	 * ----------------------------------------------------------------------------
	 * 重写销毁方法
	 * ----------------------------------------------------------------------------
	 */
	@Override
	protected void onDestroy() {
		// 销毁弹出的框
		dismissDialogs();
		// The popup is closed before super.onDestroy so it is not still attached when the activity
		// window goes away.
		dismissInfoPopup();
		super.onDestroy();
	}

	/**
	 * 返回上一个界面
	 */
	@OnClick(R.id.iv_actionBar_back)
	void backFinish() {
		// Goes through onBackPressed, so the back icon gets the same popup confirmation as the
		// system back key.
		onBackPressed();
	}

	/**
	 * 初始化微信支付Api
	 */
	private void initWxApi() {
		// The same app id is used both to create the API object and to register the app.
		wxApi = WXAPIFactory.createWXAPI(this, ApiConstants.getWxAppId());
		wxApi.registerApp(ApiConstants.getWxAppId());
	}

	/**
	 * 重写返回方法
	 */
	@Override
	public void onBackPressed() {
		// While the payment popup is showing, back opens a confirmation dialog; otherwise it just
		// finishes the activity.
		if(null != infoPopup && true == infoPopup.isShowing() ){
			if(null == exitDialog)
			{
				// Built only once and reused on every later back press until dismissDialogs clears
				// it.
				exitDialog = new ConfirmDialog(this
						, R.layout.dialog_exit
						, getString(R.string.dialog_exit)
						, getString(R.string.dialog_exit_des)
						, getString(R.string.dialog_exit_cancel)
						, new OrderDetailsCancelListener(this));
			}
			exitDialog.show();
		} else {
			finish();
		}
	}

}
