/*
 * Lists the user's past orders with pull-to-refresh and load-more, and lets an order be cancelled
 * or paid through WeChat. Every request goes through ServerApi with one shared apiCallback, a
 * HistoryOrdersCallback built with this activity; the countdown handler and the refresh listener
 * are built with it too. showOrders and startWxPay are not called in this class and stay
 * package-visible, within reach of those helpers. onDestroy detaches the adapter, drops the data,
 * clears handler messages and cancels pending calls.
 */
package com.caltetec.zkthotel.activity;

import android.content.Context;
import android.os.Bundle;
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

public class HistoryOrdersActivity extends BaseActivity {

    @Bind(R.id.iv_actionBar_back)
    ImageView ivActionBarBack;
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.listView)
    XListView listView;
    //显示历史订单列表的adapter
    HistoryOrdersAdapter adapter;
    //Context:this Activity
    Context context;
    //订单数据集
    List<HistoryOrder> orders;
    //本页面的Handler
    final HistoryOrdersCountdownHandler handler = new HistoryOrdersCountdownHandler(this);
    //控制列表页的访问API的Callback
    ApiResultListener apiCallback = new HistoryOrdersCallback(this);
    //控制列表页取消订单的API的Call
    private Call<ResponseBody> cancelCall;
    //控制列表页提交刷新列表数据API的Call
    Call<ResponseBody> ordersCall;
    //微信支付API实现类
    private IWXAPI wxApi;
    //listView Adapter的页大小
    int pageSize = 20;
    //listView Adapter的页号，默认为1，用来指明当前页
    int pageNum = 1;
    //此flag为true时，onResume会重新加载订单列表
    boolean reloadOnResume = false;
    //此变量用来指明此页面是否在活动状态
    boolean isActive = true;
    /**
     * Description: 获取订单信息
     */
    private void loadOrders() {
        //首先check网络情况，如没有网络，提示用户
        if (!NetworkUtils.isNetworkConnected(context)) {
            // The snackbar uses the back icon as its anchor view, and the dialog shown in onCreate
            // is dismissed here because no request is sent.
            SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.error_network_connection_weak));
            dismissProgressDialog();
            return;
        }
        // The call is kept in ordersCall so that refreshOrders and releaseResources can cancel it.
        ordersCall=ServerApi.getOrders("history", pageNum, pageSize, 1,apiCallback);
    }


    /**
     * 开始微信支付
     *
     * @param jsonStr 支付信息的json字符串，无法解析时提示用户无法获取支付信息
     */
    final void startWxPay(String jsonStr) {
        // The toast uses the application instance rather than this activity.
        ToastUtils.showLongToast(BaseApplication.getIntstance(), "正在跳转微信支付，请稍等...");
        JSONObject json = null;
        try {
            // A parse error is swallowed, so malformed text reaches the same null check and
            // message as text that yields no object.
            json = JSONObject.parseObject(jsonStr);
        } catch (JSONException ignored) {
        }
        if (json == null) {
            SnackBarUtils.makeSnackBarBlue(ivActionBarBack, getString(R.string.error_cannot_get_wxpay_info));
            return;
        }
        //检查是否安装了微信客户端
        if (WeixinUtils.isWeixinAvilible()) {
            //检查微信客户端是否支持API
            if (WeixinUtils.isWxAppSupportAPI(wxApi)) {
                // Reached only when WeChat is installed and supports the API; each failed check
                // instead shows its own blue snackbar and sends nothing.
                PayReq req = new PayReq();
                // Fields are copied by the server's exact key names; fastjson's getString gives
                // null for an absent key.
                req.appId = json.getString("appid");
                req.partnerId = json.getString("partnerid");
                req.prepayId = json.getString("prepayid");
                req.nonceStr = json.getString("noncestr");
                req.timeStamp = json.getString("timestamp");
                req.packageValue = json.getString("package");
                req.sign = json.getString("sign");
                // wxApi is created and registered in onCreate, so this path depends on initWxApi
                // having run.
                wxApi.sendReq(req);
            } else {
                SnackBarUtils.makeSnackBarBlue(ivActionBarBack, getString(R.string.warnning_wxpay_unsupport));
            }
        } else {
            SnackBarUtils.makeSnackBarBlue(ivActionBarBack, getString(R.string.warnning_wx_client_install));
        }
    }

    /**
     * Description: 页面和数据集初始化完成之后，显示订单
     */
    final void showOrders() {
        // A null or empty list only shows the no-history message, and an existing adapter keeps
        // its old rows; the dialog is dismissed on both branches.
        if (orders != null && orders.size() > 0) {
            // The adapter is built once, bound to this list with the history type; later results
            // go through updataHistoryOrder.
            if (adapter == null) {
                adapter = new HistoryOrdersAdapter(HistoryOrdersActivity.this, orders, "history");
                listView.setAdapter(adapter);
            } else {
                adapter.updataHistoryOrder(orders);
            }
        } else {
            SnackBarUtils.makeSnackBarBlue(ivActionBarBack, getString(R.string.warnning_no_history_order));
        }
        dismissProgressDialog();
    }

    /**
     * Description: 初始化本页面的ListView，并填写下拉刷新上拉加载回调
     */
    private void setupListView() {
        // 设置是否可以上拉加载
        listView.setPullLoadEnable(true);
        // 设置是否可以下拉刷新
        listView.setPullRefreshEnable(true);
        // 设置监听器
        listView.setXListViewListener(new HistoryOrdersRefreshListener(this));
    }

    /**
     * Description: 此方法根据已显示的订单数量重新加载页面数据
     */
    final void refreshOrders() {
        //首先check网络情况，如没有网络，提示用户
        if (!NetworkUtils.isNetworkConnected(context)) {
            SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.error_network_connection_weak));
            dismissProgressDialog();
            // Offline, the pull spinner is stopped here because no request will follow to end it.
            stopListViewRefresh();
            return;
        }
        if (ordersCall!=null){
            // A fetch still in flight is cancelled so that two list responses do not race.
            ordersCall.cancel();
        }
        // Refetches from page 1 with a page size covering pageNum-1 pages: with pageNum 3 and
        // pageSize 20 this requests page 1 of 40 orders in one call.
        ordersCall=ServerApi.getOrders("history",1,pageSize*(pageNum-1),3,apiCallback);
    }

    /**
     * Description: 结束ListView的刷新状态
     */
    final void stopListViewRefresh() {
        listView.stopRefresh();
        listView.stopLoadMore();
        // Stamps the current date and time as the list's last refresh time.
        listView.setRefreshTime(DateUtils.getCurrentDateTimeyyyy_MM_dd_HHmmss());
    }

    /**
     * Description: 初始化action bar中的标题
     */
    private void initTitle() {
        barTitle.setText(R.string.action_title_history_orders);
    }

    /**
     * Description: 解除显示历史订单页面和其Adapter的绑定，以便释放资源避免内存泄露
     */
    private void clearAdapter() {
        if (adapter != null) {
            // Both the field and the ListView drop the adapter, so it can be collected along with
            // its rows.
            adapter = null;
            listView.setAdapter(null);
        }
    }

    /**
     * Description: 释放订单数据资源
     */
    private void clearOrders() {
        if (orders != null) {
            // Clearing first empties the list for any holder of the same reference before the
            // field is nulled.
            orders.clear();
            orders = null;
        }
    }

    /**
     * Description: 释放资源，局部内存管理
     *
     */
    private void releaseResources() {
        //释放handler资源
        if (handler != null) {
            // isActive falls to false here, so anything that checks it sees the page as gone from
            // onDestroy on.
            isActive = false;
            handler.removeCallbacksAndMessages(null);
        }

        if (apiCallback != null) {
            apiCallback = null;
        }

        if (cancelCall != null) {
            cancelCall.cancel();
            cancelCall = null;
        }

        if (ordersCall!=null){
            // Cancels a list fetch still pending at teardown.
            ordersCall.cancel();
        }

    }

    /**
     * 预加载微信支付的api
     */
    private void initWxApi() {
        // One WXAPI instance, registered under the app id from ApiConstants, serves every payment
        // started on this screen.
        wxApi = WXAPIFactory.createWXAPI(this, ApiConstants.getWxAppId());
        wxApi.registerApp(ApiConstants.getWxAppId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_orders);
        ButterKnife.bind(this);
        //修改statusbar的颜色
        StatusBarUtils.setStatusBarColor(this);
        // context must be set before loadOrders, which passes it to the network check; the
        // progress dialog shown next is dismissed at once by loadOrders when offline.
        context = this;
        //显示进度条
        showProgressDialog();
        //初始化标题
        initTitle();
        //初始化ListView
        setupListView();
        //加载订单信息
        loadOrders();
        //初始化微信支付api
        initWxApi();
    }

    @OnClick(R.id.iv_actionBar_back)
    void back() {
                finish();
    }

    /**
     * Description: 取消订单方法
     *
     * @param order 用户指定的要取消的订单
     *
     */
    public void cancleOrder(HistoryOrder order) {
        // The offline check comes before showProgressDialog, so there is no dialog to dismiss on
        // this path.
        if (!NetworkUtils.isNetworkConnected(context)) {
            SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.error_network_connection_weak));
            return;
        }
        //显示进度条
        showProgressDialog();
        // Only the newest cancel Call is kept, and onDestroy cancels it if it is still pending.
        cancelCall = ServerApi.cancelOrder(order.getOrder_id(), 2, apiCallback);
    }


    /**
     * Description: 获取订单的支付信息
     *
     * @param order 点击支付的某条订单
     *
     */
    public void goToPay(HistoryOrder order) {
        //显示进度条
        showProgressDialog();
        ServerApi.getPayInfo(order.getOrder_id(), String.valueOf(2), 6,apiCallback);
    }

    /**
     * Description: 释放界面资源
     *
     */
    @Override
    protected void onDestroy() {
        // Teardown runs in order: dialog, adapter, data, then handler and calls, all before
        // super.onDestroy.
        dismissProgressDialog();
        //释放资源
        clearAdapter();
        clearOrders();
        //释放局部内存
        releaseResources();
        super.onDestroy();
    }


    /**
     * Description: 友盟页面统计
     *
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HistoryOrdersActivity");
        MobclickAgent.onPause(this);
    }

    /**
     * Description: 友盟页面统计
     *
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HistoryOrdersActivity");
        MobclickAgent.onResume(this);
        // When the flag is set, the shown rows are emptied through the adapter and load-more is
        // switched off before refreshOrders refetches everything loaded so far; with no adapter
        // yet, only the refresh runs.
        if (reloadOnResume){
            showProgressDialog();
            //清空显示数据，重新加载
            if (adapter!=null){
                if (orders==null){
                    // orders may be null here, so a fresh list is made before it is cleared and
                    // passed to the adapter.
                    orders=new ArrayList<>();
                }
                orders.clear();
                adapter.updataHistoryOrder(orders);
                listView.setPullLoadEnable(false);
            }
            refreshOrders();
        }
    }

}
