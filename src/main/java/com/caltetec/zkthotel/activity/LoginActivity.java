/*
 * Runs the login screen, which offers two paths: a phone number with an SMS verification code, or
 * WeChat authorization. The click handlers check the input and then start ServerApi requests. All
 * results go to one LoginCallback built in the constructor, and the Call handles are kept so
 * onDestroy can cancel them. The WeChat path hands off to the WeChat app, and onResume continues
 * once the IS_WXLOGIN preference is set. A one-second Timer drives the countdown after a code
 * request, and startMainActivity and requestUserInfo are package-visible for use by other classes
 * in this package.
 */
package com.caltetec.zkthotel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.ResponseBody;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.caltetec.library_base.base.BaseActivity;
import com.caltetec.library_base.util.NetworkUtils;
import com.caltetec.library_base.util.PhoneUtils;
import com.caltetec.library_base.util.PrefUtils;
import com.caltetec.library_base.util.StatusBarUtils;
import com.caltetec.library_base.view.ConfirmDialog;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.api.ApiConstants;
import com.caltetec.zkthotel.api.ApiResultListener;
import com.caltetec.zkthotel.api.ServerApi;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.util.SnackBarUtils;
import com.caltetec.zkthotel.util.UserManager;

import java.util.Timer;

import retrofit.Call;

/**
 * desc：登录界面
 */

public class LoginActivity extends BaseActivity {

    @Bind(R.id.iv_actionBar_back)
    ImageView ivActionBarBack;
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.et_phone_number)
    EditText etPhoneNumber;
    @Bind(R.id.et_verifiable_code)
    EditText etVerifiableCode;
    @Bind(R.id.btn_get_code)
    Button btnGetCode;

    /**
     * Set by tv_login only after every check passes, so it holds the number the latest login
     * request was sent for.
     */
    String phoneNumber;

    private Context context; //上下文
    private ConfirmDialog loadingDialog;

    private Call<ResponseBody> wxLoginCall; //微信登录
    private Call<ResponseBody> loginCall;   //登录请求

    private Call<ResponseBody> verifyCodeCall; //获取验证码
    private Call<ResponseBody> userInfoCall; //用户详情

    /**
     * One listener serves all four request kinds. Each ServerApi call also passes its own int: 1
     * for the code, 2 for login, 3 for WeChat and 4 for user info.
     */
    private ApiResultListener callback; //数据返回接口监听


    Timer countdownTimer = null;  //倒计时定时器
    /**
     * Reset to 60 by startCountdown before each new timer is scheduled.
     */
    int countdownSeconds = 60;    //倒计时时间


    public LoginActivity() {
        // The listener is created with the activity, so it exists before any click handler can
        // start a request.
        callback = new LoginCallback(this);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        barTitle.setText(R.string.login);

        // The WeChat flag is cleared on every create and by onResume when it sends the login, so
        // onResume only calls LoginWX once something sets the flag to true again.
        PrefUtils.saveBooleanData(BaseApplication.getIntstance(), "IS_WXLOGIN", false);
    }

    /**
     * 开启倒计时
     */
    private void startCountdown() {
        // Cancelling a running timer first keeps a second tap from leaving two tasks ticking at
        // once.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownSeconds = 60;
        countdownTimer = new Timer();
        // Delay 0 and period 1000 ms mean the first tick runs at once and then one runs every
        // second. java.util.Timer runs the task on its own background thread, not the UI thread.
        countdownTimer.schedule(new LoginCountdownTask(LoginActivity.this)
                , 0, 1000);
    }

    /**
     * 微信登录
     */
    private void startWxLogin() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI mWeixinAPI = WXAPIFactory.createWXAPI(BaseApplication.getIntstance(), ApiConstants.getWxAppId(), true);
        // The checks run in order: not installed, then API unsupported. Only when both pass is the
        // progress dialog shown and the request sent.
        if (!mWeixinAPI.isWXAppInstalled()) {
            SnackBarUtils.makeSnackBarBlue(ivActionBarBack, getString(R.string.wechat_not_installed));
        } else if (!mWeixinAPI.isWXAppSupportAPI()) {
            SnackBarUtils.makeSnackBarBlue(ivActionBarBack, getString(R.string.wechat_does_not_support_api));
        } else {
            showProgressDialog();
            // 将该app注册到微信
            mWeixinAPI.registerApp(ApiConstants.getWxAppId());
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "zkt_wx_login";
            req.transaction = "WX_TRANSLATE_LOGIN";
            // After sendReq the WeChat app takes over, and the progress dialog stays up until
            // onResume either continues the login or dismisses it.
            mWeixinAPI.sendReq(req);
        }
    }

    /**
     * 跳转到主页
     */
    final void startMainActivity() {
        startActivity(new Intent(context.getApplicationContext(), MainActivity.class));
        // finish removes the login screen, so pressing back on the main screen does not return
        // here.
        finish();
    }

    /**
     * 取消加载框
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    /**
     * 取消倒计时
     */
    private void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**
     * 取消异步请求
     */
    private void cancelRequests() {
        // removeCallbacksAndMessages(null) drops every pending message and runnable on the shared
        // application handler, not only the ones posted by this screen.
        BaseApplication.getHandler().removeCallbacksAndMessages(null);

        if (callback != null) {
            callback = null;
        }

        // Each handle is cancelled and then cleared. A field is null when that request was never
        // started.
        if (verifyCodeCall != null) {
            verifyCodeCall.cancel();
            verifyCodeCall = null;
        }

        if (loginCall != null) {
            loginCall.cancel();
            loginCall = null;
        }

        if (wxLoginCall != null) {
            wxLoginCall.cancel();
            wxLoginCall = null;
        }
        // 销毁用户详情请求
        if (userInfoCall != null) {
            userInfoCall.cancel();
            userInfoCall = null;
        }
    }

    /**
     * 请求用户详情
     */
    final void requestUserInfo(String token, String mobile) {
        // A second call overwrites the handle, so only the newest user-info request is cancelled
        // on destroy.
        userInfoCall = ServerApi.GetUserInfo(4, token, mobile, callback);
    }


    @OnClick(R.id.iv_actionBar_back)
    void back() {
        onBackPressed();
    }

    @OnClick(R.id.btn_get_code)
    void btn_get_code() {
        // The number is trimmed first, so input made only of spaces counts as empty.
        String phoneNuber = etPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNuber)) {
            SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.phone_number_can_not_be_blank));
        } else if (!PhoneUtils.isMobilePhoneVerify(phoneNuber)) {
            SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.phone_number_format_is_incorrect));
        } else if (!NetworkUtils.isNetworkConnected(BaseApplication.getIntstance())) {
            SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.no_network_please_examine));
        } else {
            // The countdown starts as soon as the request is issued, without waiting for the
            // server to answer. The second argument is an empty string.
            verifyCodeCall = ServerApi.GetVerificationCode(phoneNuber, "", 1, callback);
            startCountdown();
        }
    }

    @OnClick(R.id.iv_login_wx)
    void iv_login_wx() {
        startWxLogin();
    }


    @OnClick(R.id.tv_login)
    void tv_login() {
        // This local shadows the field of the same name; the field is copied only after
        // validation.
        String phoneNumber = etPhoneNumber.getText().toString().trim();
        String vc = etVerifiableCode.getText().toString().trim();
        // The first failing check shows its red snackbar and stops. For example, an empty number
        // with no network reports only the empty number.
        if (TextUtils.isEmpty(phoneNumber)) {
            SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.phone_number_can_not_be_blank));
        } else if (TextUtils.isEmpty(vc)) {
            SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.verification_code_can_not_be_empty));
        } else if (!PhoneUtils.isMobilePhoneVerify(phoneNumber)) {
            SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.phone_number_format_is_incorrect));
        } else if (!NetworkUtils.isNetworkConnected(BaseApplication.getIntstance())) {
            SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.no_network_please_examine));
        } else {
            showProgressDialogNotCancle();
            this.phoneNumber = phoneNumber;
            loginCall = ServerApi.Login(phoneNumber, vc, "", 2, callback);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logon);
        // bind must follow setContentView so the views exist. initView then writes to barTitle,
        // which bind has just filled.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this);
        this.context = this;

        initView();
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        // Cancelling the timer stops its task, which holds this activity, from ticking after the
        // screen is gone. The requests are then dropped and the dialogs closed, and
        // super.onDestroy runs last.
        cancelCountdown();
        cancelRequests();
        dismissLoadingDialog();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd comes before onPause, mirroring onPageStart before onResume, which is the
        // Umeng page-tracking order.
        MobclickAgent.onPageEnd("LoginActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WeChat login continues here once the flag is set, and clears it, so one code is
        // sent once. Otherwise any progress dialog from startWxLogin is dismissed, so it does not
        // stay up.
        if (PrefUtils.getBooleanData(BaseApplication.getIntstance(), "IS_WXLOGIN", false)) {
            PrefUtils.saveBooleanData(BaseApplication.getIntstance(), "IS_WXLOGIN", false);
            // The code sent to the server comes from UserManager.getWXCode, not from this
            // activity.
            wxLoginCall = ServerApi.LoginWX(UserManager.getWXCode(), 3, callback);
        } else
            dismissProgressDialog();
        MobclickAgent.onPageStart("LoginActivity");
        MobclickAgent.onResume(this);
    }
}
