/*
 * Lists the user's "today" orders in a pull-to-refresh XListView and lets each order be cancelled
 * or paid through WeChat. Every server call passes the same ordersCallback plus a distinct
 * integer: 1 for the first load, 3 for refresh, 2 for cancel and 6 for pay info. onCreate loads
 * the first page and registers the WeChat app id, and onResume reloads when needsRefresh is set.
 * onDestroy stops the handler, cancels calls and drops the orders and adapter.
 */
package com.caltetec.zkthotel.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.maning.libraryxlistview.XListView;
import com.squareup.okhttp.ResponseBody;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.caltetec.library_base.base.BaseActivity;
import com.caltetec.library_base.util.DateUtils;
import com.caltetec.library_base.util.NetworkUtils;
import com.caltetec.library_base.util.StatusBarUtils;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.adapter.HistoryOrdersAdapter;
import com.caltetec.zkthotel.api.ApiConstants;
import com.caltetec.zkthotel.api.ApiResultListener;
import com.caltetec.zkthotel.api.ServerApi;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.bean.HistoryOrder;
import com.caltetec.zkthotel.util.SnackBarUtils;
import com.caltetec.zkthotel.util.ToastUtils;
import com.caltetec.zkthotel.util.WeixinUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;

/**
 * 待付款/入住订单
 */
public class WaitOrderActivity extends BaseActivity {

	@Bind(R.id.action_bar_back) ImageView ivActionBarBack;
	@Bind(R.id.action_bar_title) TextView barTitle;
	@Bind(R.id.order_xlist) XListView listView;//列表

	Context context;
	HistoryOrdersAdapter ordersAdapter;

	Call<ResponseBody> pendingCall;
	Call<ResponseBody> ordersCall;
	private Call<ResponseBody> cancelOrderCall;
	/**
	 * Shared by the load, refresh, cancel and pay requests; cancelRequests nulls it on destroy.
	 */
	ApiResultListener ordersCallback=new WaitOrderResultCallback(this);

	private IWXAPI wxApi;
	List<HistoryOrder> orders;

	final WaitOrderHandler handler=new WaitOrderHandler(this);

	/**
	 * Turned false only in cancelRequests, together with clearing the handler's queue.
	 */
	boolean running = true;

	int pageSize=20; //每页的个数
	int page=1; //当前页数
	boolean needsRefresh=false;

	private void loadOrders() {
		if (!NetworkUtils.isNetworkConnected(context)) {
			SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.network_error_retry_later));
		}else{
			showProgressDialog();
			// Asks for the current page (starting at 1) with 20 rows and request type 1.
			ordersCall = ServerApi.getOrders("today", page, pageSize, 1, ordersCallback);
		}
	}

	final void startWeixinPay(String payInfo) {
		ToastUtils.showLongToast(BaseApplication.getIntstance(), "正在跳转微信支付，请稍等...");

		JSONObject jso = null;
		try {
			// A payInfo that fastjson cannot parse leaves jso null and ends in the pay-failed
			// snackbar. The toast above has already shown in every case.
			jso = JSONObject.parseObject(payInfo);
		} catch (JSONException e) {
		}

		if (jso != null) {

			if (WeixinUtils.isWeixinAvilible()) {
				boolean isPaySupported = WeixinUtils.isWxAppSupportAPI(wxApi);
				if (isPaySupported) {
					PayReq req = new PayReq();

					// Each PayReq field is copied from the server key of the same meaning;
					// fastjson returns null for a missing key.
					req.appId = jso.getString("appid");
					req.partnerId = jso.getString("partnerid");
					req.prepayId = jso.getString("prepayid");
					req.nonceStr = jso.getString("noncestr");
					req.timeStamp = jso.getString("timestamp");
					req.packageValue = jso.getString("package");
					req.sign = jso.getString("sign");

					wxApi.sendReq(req);
				} else {
					SnackBarUtils.makeSnackBarBlue(ivActionBarBack, getString(R.string.not_support_pay));
				}
			} else {
				SnackBarUtils.makeSnackBarBlue(ivActionBarBack, getString(R.string.not_install_wx));
			}
		} else {
			SnackBarUtils.makeSnackBarBlue(ivActionBarBack, getString(R.string.get_weixin_pay_failed));
		}
	}

	final void refreshOrdersView() {
		// A null or empty list hides the list and shows a no-data snackbar; otherwise a new
		// adapter replaces the old one. The progress dialog is closed in both cases.
		if(this.orders!=null&&this.orders.size()>0){
			if(listView.getVisibility() == View.GONE){
				listView.setVisibility(View.VISIBLE);
			}
			ordersAdapter = new HistoryOrdersAdapter(this, this.orders, "today");
			listView.setAdapter(ordersAdapter);
		}else {
			SnackBarUtils.makeSnackBarBlue(ivActionBarBack,getString(R.string.historyorder_nodata_tips));
			if(listView.getVisibility() == View.VISIBLE){
				listView.setVisibility(View.GONE);
			}
		}	
		dismissProgressDialog();
	}

	private void setupXListView() {
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(new WaitOrderListListener(this));
	}

	final void refreshOrders() {
		if (!NetworkUtils.isNetworkConnected(context)) {
			SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.network_error_retry_later));
			stopListRefresh();
			dismissProgressDialog();
		}else{
			// Any orders request still in flight is cancelled, so only the newest one stays live.
			if(ordersCall!=null){
				ordersCall.cancel();
			}
			// Reloads everything loaded so far as one page: page 1 with size (page - 1) *
			// pageSize. For example, page 3 asks for 40 rows, while with page still 1 the size is
			// 0.
			ordersCall = ServerApi.getOrders("today", 1, (page - 1) * pageSize, 3, ordersCallback);
		}	
	}

	final void stopListRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();

		// Both pull headers are stopped, and the refresh label is set to the current time.
		listView.setRefreshTime(DateUtils.getCurrentDateTimeyyyy_MM_dd_HHmmss());
	}

	private void initTitle() {
		barTitle.setText(R.string.activity_title_wait_order);
	}

	private void clearAdapter() {
		if (ordersAdapter != null) {
			ordersAdapter = null;
			listView.setAdapter(null);
		}
	}

	private void clearOrders() {
		if (orders != null) {
			orders.clear();
			orders = null;
		}
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		dismissProgressDialog();
		cancelRequests();
		clearOrders();
		clearAdapter();
	}

	private void cancelRequests() {
		// handler is final and set at construction, so this branch always runs.
		if (handler != null) {
			running = false;
			handler.removeCallbacksAndMessages(null);
		}
		if (ordersCallback != null) {
			ordersCallback = null;
		}
		if (pendingCall != null) {
			pendingCall.cancel();
			pendingCall = null;
		}
		if (ordersCall != null) {
			ordersCall.cancel();
			ordersCall = null;
		}
		if (cancelOrderCall != null) {
			cancelOrderCall.cancel();
			cancelOrderCall = null;
		}
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_wait_order);

		ButterKnife.bind(this);

		StatusBarUtils.setStatusBarColor(this);

		context = this;

		initTitle();
		setupXListView();
		loadOrders();
		registerWxApp();
	}

	private void registerWxApp() {
		// The same app id is used to create and register the API. startWeixinPay relies on wxApi
		// set here.
		wxApi = WXAPIFactory.createWXAPI(this, ApiConstants.getWxAppId());
		wxApi.registerApp(ApiConstants.getWxAppId());
	}

	public void cancleOrder(HistoryOrder order) {//取消订单操作
		if(!NetworkUtils.isNetworkConnected(context)){
			SnackBarUtils.makeSnackBarBlue(ivActionBarBack, getString(R.string.network_error_retry_later));
		}else{
			showProgressDialog();
			cancelOrderCall = ServerApi.cancelOrder(order.getOrder_id(), 2, ordersCallback);
		}
	}

	@OnClick(R.id.action_bar_back) void finisi() {
		finish();
	}

	public void goToPay(HistoryOrder order) {//去支付
		showProgressDialog();
		// Asks for the order's pay info through the shared callback with request type 6, leaving
		// the progress dialog open.
		com.caltetec.zkthotel.api.ServerApi.getPayInfo(order.getOrder_id(), String.valueOf(2), 6,ordersCallback);
	}

	@Override
	public void onPause() {
		super.onPause();

		MobclickAgent.onPageEnd("WaitOrderActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onPageStart("WaitOrderActivity");
		MobclickAgent.onResume(this);
		// When needsRefresh is set and an adapter exists, the shown list is emptied and load-more
		// is turned off before refreshOrders runs. needsRefresh is not reset here.
		if(needsRefresh){
			showProgressDialog();
			if(ordersAdapter!= null){
				if (orders == null) {
					orders = new ArrayList<>();
				}
				orders.clear();
				ordersAdapter.updataHistoryOrder(orders);
				listView.setPullLoadEnable(false);
			}
			refreshOrders();
		}
	}
}
