/*
 * Lists the user's coupons. onCreate sets the title and, when a network is available, shows a
 * progress dialog and requests all coupons using a shared ApiResultListener built from this
 * activity. showCoupons dismisses the progress dialog and shows the coupons field through an
 * adapter, or shows a blue no-data snackbar when the field is null or empty. onDestroy cancels the
 * calls, empties the list and removes the adapter.
 */
package com.caltetec.zkthotel.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.ResponseBody;
import com.umeng.analytics.MobclickAgent;
import com.caltetec.library_base.base.BaseActivity;
import com.caltetec.library_base.util.NetworkUtils;
import com.caltetec.library_base.util.StatusBarUtils;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.adapter.MyRedPacketAdapter;
import com.caltetec.zkthotel.api.ApiResultListener;
import com.caltetec.zkthotel.api.ServerApi;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.bean.UserCoupon;
import com.caltetec.zkthotel.util.SnackBarUtils;

import java.util.List;

import retrofit.Call;

/**
 * 我的红包
 */
public class MyRedPacketActivity extends BaseActivity {

    @Bind(R.id.iv_actionBar_back)
    ImageView ivActionBarBack;
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.listViewRed)
    ListView listViewRed;

    /**
     * Package-visible, like coupons and pendingCall; showCoupons only reads coupons, so the list
     * must be filled before it runs.
     */
    ApiResultListener callback = new RedPacketRequestCallback(this);
    private Call<ResponseBody> couponCall;
    Call<ResponseBody> pendingCall;
    private MyRedPacketAdapter adapter;
    List<UserCoupon> coupons;
    Context context;

    @OnClick(R.id.iv_actionBar_back)
    void finisi() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this);
        context = this;
        showTitle();
        loadCoupons();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelRequests();
        clearCoupons();
        clearAdapter();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyRedPacketActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyRedPacketActivity");
        MobclickAgent.onResume(this);
    }

    /**
     * 加载红包
     */
    private void loadCoupons() {
        if (!NetworkUtils.isNetworkConnected(context)) {
            // Without a network only this snackbar appears; loadCoupons runs only from onCreate,
            // so the list stays unloaded for this activity instance.
            SnackBarUtils.makeSnackBarWithAction(barTitle, getString(2131165378));
        } else {
            showProgressDialog();
            couponCall = ServerApi.getUserAllCoupons(1, callback);
        }
    }

    /**
     * 显示红包
     */
    final void showCoupons() {
        dismissProgressDialog();
        // Example: an empty list skips the adapter and shows the no-data snackbar; the item click
        // listener is set in both cases.
        if (coupons != null && coupons.size() > 0) {
            adapter = new MyRedPacketAdapter(this, coupons);
            listViewRed.setAdapter(adapter);
        } else {
            SnackBarUtils.makeSnackBarBlue(barTitle, getString(R.string.no_data_now));
        }
        listViewRed.setOnItemClickListener(new RedPacketItemClickListener(this));
    }

    private void showTitle() {
        barTitle.setText(R.string.my_red_packet);
    }

    /**
     * 清空数据
     */
    private void clearAdapter() {
        dismissProgressDialog();
        if (adapter != null) {
            adapter = null;
            // The ListView's adapter is cleared only if one was created.
            listViewRed.setAdapter(null);
        }
    }

    private void clearCoupons() {
        if (coupons != null) {
            // Clearing before dropping the reference also empties the list for anyone else holding
            // it, such as an adapter built from it.
            coupons.clear();
            coupons = null;
        }
    }

    /**
     * 取消请求
     */
    private void cancelRequests() {
        // Removes every pending runnable and message on the shared application handler, not only
        // those posted for this screen.
        BaseApplication.getHandler().removeCallbacksAndMessages(null);
        if (callback != null) {
            callback = null;
        }
        if (couponCall != null) {
            // Both calls are cancelled, but their fields keep the cancelled Call objects.
            couponCall.cancel();
        }
        if (pendingCall != null) {
            pendingCall.cancel();
        }
    }
}
