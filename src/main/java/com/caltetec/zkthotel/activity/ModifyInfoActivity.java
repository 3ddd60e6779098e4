/*
 * Lets the signed-in user edit their name and phone number, confirmed by a verification code.
 * onCreate fills the fields from the UserInfo stored by UserManager. The get-code button checks
 * the phone number, requests a code and starts a one-second Timer countdown. Commit checks all
 * inputs and sends the phone and code to CheckCaptcha. Every request uses the same
 * ApiResultListener built from this activity and passes a different number from 1 to 4.
 * submitModifyInfo and fetchUserInfo are not called in this class, and submitModifyInfo sends the
 * newName and newPhone saved by the last tv_commit. onDestroy dismisses the dialogs, cancels the
 * calls, stops the timer and drops the callback.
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
import com.umeng.analytics.MobclickAgent;
import com.caltetec.library_base.base.BaseActivity;
import com.caltetec.library_base.util.NetworkUtils;
import com.caltetec.library_base.util.PhoneUtils;
import com.caltetec.library_base.util.StatusBarUtils;
import com.caltetec.library_base.view.ConfirmDialog;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.api.ApiResultListener;
import com.caltetec.zkthotel.api.ServerApi;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.bean.UserInfo;
import com.caltetec.zkthotel.util.SnackBarUtils;
import com.caltetec.zkthotel.util.UserManager;

import java.util.Timer;

import retrofit.Call;

/**
 * 修改信息
 */
public class ModifyInfoActivity extends BaseActivity {

    @Bind(R.id.iv_actionBar_back)
    ImageView ivActionBarBack;
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone_number)
    EditText etPhoneNumber;
    @Bind(R.id.et_verifiable_code)
    EditText etVerifiableCode;
    @Bind(R.id.btn_get_code)
    Button btnGetCode;

    private String newName;
    private String newPhone;
    private Call<ResponseBody> getCodeCall;
    private Call<ResponseBody> commitCall;
    private Call<ResponseBody> userInfoCall;
    private Call<ResponseBody> checkCaptchaCall;
    /**
     * One listener instance serves all four requests; cancelRequests sets it to null during
     * onDestroy.
     */
    private ApiResultListener callback = new ModifyInfoRequestCallback(this);
    /**
     * Package-visible; startCountdown replaces the Timer and resets countdownSeconds to 60 on each
     * start.
     */
    Timer countdownTimer = null;
    int countdownSeconds = 60;
    private ConfirmDialog quitDialog;
    /**
     * Set in onCreate; goToMain takes the application context from it.
     */
    Context context;

    @OnClick(R.id.iv_actionBar_back)
    void finisi() {
        finish();
    }

    @OnClick(R.id.btn_get_code)
    void btn_get_code() {
        // Checks stop at the first failure, each showing a red snackbar anchored on the back icon:
        // empty input first, then a number PhoneUtils rejects, then no network.
        String phone = etPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.phone_num_empty));
        } else if (!PhoneUtils.isMobilePhoneVerify(phone)) {
            SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.phone_num_error));
        } else
            if (!NetworkUtils.isNetworkConnected(ModifyInfoActivity.this)) {
            SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.network_error));
        } else {
            //网络可用，发起请求
            getCodeCall = ServerApi.GetVerificationCode(phone, "", 1, callback);
            // The countdown starts as soon as the request is sent, without waiting for its result.
            startCountdown();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_info);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this);
        context = this;
        showUserInfo();
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs before super.onDestroy: progress dialog, pending calls and handler
        // messages, countdown timer, then the quit dialog.
        dismissProgressDialog();
        cancelRequests();
        stopCountdown();
        dismissQuitDialog();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ModifyInfoActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ModifyInfoActivity");
        MobclickAgent.onResume(this);
    }

    @OnClick(R.id.tv_commit)
    void tv_commit() {
        // newName and newPhone are kept in fields because submitModifyInfo sends them later; the
        // code goes only to CheckCaptcha.
        newName = etName.getText().toString().trim();
        newPhone = etPhoneNumber.getText().toString().trim();
        String code = etVerifiableCode.getText().toString().trim();
        if (TextUtils.isEmpty(newName)) {
            SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.modify_name_empty));
        } else if (newName.length() < 2) {
            SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.modify_name_shorter));
        } else if (TextUtils.isEmpty(newPhone)) {
            SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.phone_num_empty));
        } else if (!PhoneUtils.isMobilePhoneVerify(newPhone)) {
            SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.phone_num_error));
        } else if (TextUtils.isEmpty(code)) {
            SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.code_empty));
        } else if (!NetworkUtils.isNetworkConnected(ModifyInfoActivity.this)) {
            SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.network_error));
        } else {
            //网络可用，发起请求
            showProgressDialog();
            // The progress dialog shown just before stays up until something dismisses it, at the
            // latest in onDestroy.
            checkCaptchaCall = ServerApi.CheckCaptcha(newPhone, code, 2, callback);
        }
    }

    /**
     * 返回首页
     */
    final void goToMain() {
        // Builds the intent from the application context saved in onCreate; this activity is not
        // finished here.
        Intent intent = new Intent(context.getApplicationContext(), MainActivity.class);
        startActivity(intent);
    }

    /**
     * 获取最新信息
     */
    final void fetchUserInfo(String token, String mobile) {
        userInfoCall = ServerApi.GetUserInfo(4, token, mobile, callback);
    }

    /**
     * 显示用户的信息
     */
    private void showUserInfo() {
        barTitle.setText(R.string.mine_message);
        // A null UserInfo leaves both fields empty instead of failing.
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            etName.setText(userInfo.getMember_name());
            etPhoneNumber.setText(userInfo.getMobile());
        }
    }

    /**
     * 提交修改信息的请求
     */
    final void submitModifyInfo() {
        commitCall = ServerApi.modifyUserInfo(newPhone, newName, 3, callback);
    }

    /**
     * 开始验证码倒计时
     */
    private void startCountdown() {
        if (countdownTimer != null) {
            // Cancelling the running Timer first keeps a repeat tap from running two countdowns at
            // once; a cancelled Timer can't be reused, so a new one is created below.
            countdownTimer.cancel();
        }
        countdownSeconds = 60;
        countdownTimer = new Timer();
        // The task receives this activity and runs at once, then every 1000 ms, on the Timer's own
        // background thread rather than the UI thread.
        countdownTimer.schedule(new GetCodeCountdownTask(this), 0, 1000);
    }

    @OnClick(R.id.tv_quit)
    void tv_quit() {
        // The dialog is built once and reused on later taps; its confirm action goes to a
        // LogoutConfirmListener holding this activity.
        if (quitDialog == null) {
            quitDialog = new ConfirmDialog(this, R.layout.dialog_confirm, getString(R.string.dialog_hint),
                    getString(R.string.exit_dialog_title), getString(R.string.logout), new LogoutConfirmListener(this));
        }
        quitDialog.show();
    }

    private void dismissQuitDialog() {
        if (quitDialog != null) {
            quitDialog.dismiss();
            quitDialog.cancel();
            // Nulling it after dismiss and cancel lets a later tv_quit build a fresh dialog.
            quitDialog = null;
        }
    }

    private void stopCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            // Dropping the cancelled Timer lets startCountdown know there is nothing left to
            // cancel.
            countdownTimer = null;
        }
    }

    private void cancelRequests() {
        if (getCodeCall != null) {
            getCodeCall.cancel();
            getCodeCall = null;
        }
        if (commitCall != null) {
            commitCall.cancel();
            commitCall = null;
        }
        if (userInfoCall != null) {
            userInfoCall.cancel();
            userInfoCall = null;
        }
        if (checkCaptchaCall != null) {
            checkCaptchaCall.cancel();
            checkCaptchaCall = null;
        }
        // Removes every pending runnable and message on the shared application handler, not only
        // those posted for this screen.
        BaseApplication.getHandler().removeCallbacksAndMessages(null);
        if (callback != null) {
            callback = null;
        }
    }
}
