/*
 * Shows the signed-in user's centre screen: the name and mobile from the stored user info, red
 * dots driven by saved preference flags, and rows that open other screens. onCreateView binds the
 * views through ButterKnife and then fills them, so every method that writes to a view works only
 * while a view exists. Click handlers go either through ActivityNavigator or through the host cast
 * to MainActivity. updateUserInfo starts a user-info request with request code 4 that reports to
 * userInfoCallback, and onDestroyView unbinds the views and cancels that request.
 */
package com.caltetec.zkthotel.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.maning.logger.Logger;
import com.squareup.okhttp.ResponseBody;
import com.caltetec.library_base.util.NetworkUtils;
import com.caltetec.library_base.util.PrefUtils;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.activity.MainActivity;
import com.caltetec.zkthotel.api.ApiResultListener;
import com.caltetec.zkthotel.api.ServerApi;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.bean.UserInfo;
import com.caltetec.zkthotel.util.ActivityNavigator;
import com.caltetec.zkthotel.util.SnackBarUtils;
import com.caltetec.zkthotel.util.UserManager;
import com.caltetec.zkthotel.util.WeixinUtils;
import com.caltetec.zkthotel.view.MySettingItemView;

import retrofit.Call;

/**
 * 用户中心
 */
public class UserCentreFragment extends Fragment {

    @Bind(R.id.iv_actionBar_back)
    ImageView ivActionBarBack;
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.tv_show_userName)
    TextView tvShowUserName;
    @Bind(R.id.tv_show_userMobile)
    TextView tvShowUserMobile;
    @Bind(R.id.rl_umeng_feedback)
    MySettingItemView rlUmengFeedback;
    @Bind(R.id.rl_umeng_update)
    MySettingItemView rlUmengUpdate;

    /**
     * The last user shown, set by initUserInfo from UserManager and by showUserInfo.
     */
    private UserInfo userInfo;
    /**
     * The application context, set in onCreateView and used for network checks.
     */
    private Context context;
    /**
     * Handle of the latest user-info request, kept so that releaseRequests can cancel it.
     */
    private Call<ResponseBody> userInfoCall;
    /**
     * Set in onAttach and set again in onCreateView from getActivity.
     */
    Activity activity;
    /**
     * Built with this fragment at construction and again with each new view; releaseRequests
     * sets it to null when the view goes.
     */
    private ApiResultListener userInfoCallback = new UserInfoCallback(this);


    /**
     * Reads the stored reply flag, which is false when it was never saved, and shows it as the
     * feedback row's red dot; the views must be bound.
     */
    public void refreshUmengFeedback() {
        boolean hasReplied = PrefUtils.getBooleanData(activity, "app_version_feedback", false);
        checkUmengFeedback(hasReplied);
    }

    /**
     * 检查更新数据
     */
    private void showUpdateRedDot() {
        // Reads the update flag the same way and shows it as the update row's red dot.
        boolean hasUpdate = PrefUtils.getBooleanData(activity, "app_version_update", false);
        rlUmengUpdate.setRedDot(hasUpdate);
    }

    /**
     * 显示用户信息
     *
     * @param userInfo
     */
    final void showUserInfo(UserInfo userInfo) {
        // Unlike initUserInfo this makes no null checks, so a null userInfo throws here.
        this.userInfo = userInfo;
        tvShowUserName.setText(userInfo.getMember_name());
        tvShowUserMobile.setText(userInfo.getMobile());
    }


    /**
     * 释放执行中的请求
     */
    private void releaseRequests() {

        // After this the callback stays null until onCreateView builds a new one, so an
        // updateUserInfo call in between passes null.
        if (userInfoCallback != null) {
            userInfoCallback = null;
        }

        // Cancelling and then clearing the handle makes a second release do nothing.
        if (userInfoCall != null) {
            userInfoCall.cancel();
            userInfoCall = null;
        }
    }

    public UserCentreFragment() {
        // Required empty public constructor
    }

    public static UserCentreFragment newInstance(String param) {
        // The text is stored under the key argument; the bare constructor leaves the arguments
        // null.
        Bundle args = new Bundle();
        args.putString("argument", param);
        UserCentreFragment fragment = new UserCentreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        String argument = null;
        // getArguments is null when the fragment was made without newInstance.
        if (bundle != null) {
            argument = bundle.getString("argument");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_user_centre, container, false);
        // Binding has to come before the calls below, since all of them write to bound views.
        ButterKnife.bind(this, view);
        context = BaseApplication.getIntstance();
        activity = getActivity();
        // Rebuilt here because releaseRequests set it to null when the previous view was
        // destroyed.
        userInfoCallback = new UserInfoCallback(this);
        initUserInfo();
        setupActionBar();
        refreshUmengFeedback();
        showUpdateRedDot();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so methods that write to views must not run after this
        // until the next onCreateView.
        ButterKnife.unbind(this);
        releaseRequests();
    }


    /**
     * 跳转到 Umeng feedback
     */
    @OnClick(R.id.rl_umeng_feedback)
    void goToUmengFeedBack() {
        ((MainActivity) activity).startToUmengFeedbackActivity();
    }


    /**
     * 检查Umeng反馈消息
     *
     * @param hasReplied
     */
    public void checkUmengFeedback(boolean hasReplied) {
        rlUmengFeedback.setRedDot(hasReplied);
    }

    /**
     * 友盟升级
     */
    @OnClick(R.id.rl_umeng_update)
    void appUmengUpdate() {
        // When offline, no update is attempted and a red snackbar shows instead.
        if (NetworkUtils.isNetworkConnected(context)) {
            ((MainActivity) activity).umengUpdate(false);
        } else {
            SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.network_unavailable));
        }
    }

    /**
     * 我的订单
     */
    @OnClick(R.id.rl_history_orders)
    void rl_history_orders() {
        ActivityNavigator.startHistoryOrdersActivity(activity);
    }

    /**
     * 待支付订单
     */
    @OnClick(R.id.rl_wait_orders)
    void rl_wait_orders() {
        ActivityNavigator.startWaitOrdersActivity(activity);
    }

    /**
     * 我的红包
     */
    @OnClick(R.id.rl_my_red_packed)
    void rl_my_red_packed() {
        ActivityNavigator.startMyRedPacketActivity(activity);
    }

    /**
     * 设置中心
     */
    @OnClick(R.id.rl_setting)
    void rl_setting() {
        ActivityNavigator.startSettingActivity(activity);
    }

    /**
     * 点击查看个人信息
     */
    @OnClick(R.id.rl_editor_userinfo)
    void rl_editor_userinfo() {
        ActivityNavigator.startModifyInfoActivity(activity);
    }

    /**
     * 设置本界面的标题等信息
     */
    private void setupActionBar() {
        barTitle.setText(R.string.bar_title_user_centre);
        ivActionBarBack.setVisibility(View.GONE);

        // The version label is the version name after a V and a space.
        rlUmengUpdate.setRightText("V "+BaseApplication.getVersionName());
    }

    /**
     * 获取用户信息
     */
    public void updateUserInfo() {
        // Does nothing when offline. Each call replaces userInfoCall, so releaseRequests can
        // cancel only the latest request.
        if (NetworkUtils.isNetworkConnected(context)) {
            userInfoCall = ServerApi.GetUserInfo(4,
                    UserManager.getToken(), UserManager.getMobile(), userInfoCallback);
        }
    }

    /**
     * 设置跳转ActivityNavigator.startAboutActivity
     */
    @OnClick(R.id.setting_about_use)
    void setting_about_use() {
        ActivityNavigator.startAboutActivity(activity);
    }

    /**
     * 去应用市场
     */
    @OnClick(R.id.rl_good_marker)
    void rl_good_marker() {

        // Needs an app on the device that handles the market: scheme; without one a snackbar
        // says so.
        Uri uri = Uri.parse("market://details?id=com.example.hotelapp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            SnackBarUtils.makeSnackBarBlue(ivActionBarBack, getString(R.string.market_unavailable));
        }
    }

    @OnClick(R.id.rl_wx_share)
    void rl_wx_share() {
        // Shares a fixed text through WeixinUtils with the host activity.
        WeixinUtils.shareToWx(activity, "这是分享的内容--------------");
    }


    /**
     * 初始化用户数据
     */
    public void initUserInfo() {
        userInfo = UserManager.getUserInfo();
        // The labels are filled only when the user, mobile and name are all present; otherwise
        // they keep whatever the layout shows.
        if (userInfo != null
                && userInfo.getMobile() != null
                && userInfo.getMember_name() != null) {
            Logger.i("用户信息获取------" + userInfo.toString());
            tvShowUserName.setText(userInfo.getMember_name());
            tvShowUserMobile.setText(userInfo.getMobile());
        }
    }

}
