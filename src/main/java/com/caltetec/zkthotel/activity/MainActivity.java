/*
 * Hosts the app's two tabs, home and user centre, as fragments in one container, and handles
 * results from the city, date and search screens. setTabSelection is where tabs switch: it
 * restyles the tab bar, hides both fragments and adds or shows the chosen one, creating each
 * fragment on first use. onCreate selects home and starts Umeng analytics, feedback and update, a
 * WiFi-only patch check and device registration. onResume compares the token captured at create
 * with the current one to detect an account switch, then refreshes user data and feedback.
 * forceUpdateCheck, checkFeedback and showFeedbackReplyDialog are package-visible and are not
 * called within this class.
 */
package com.caltetec.zkthotel.activity;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.maning.logger.Logger;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.umeng.update.UmengUpdateAgent;
import com.caltetec.library_base.base.BaseActivity;
import com.caltetec.library_base.util.NetworkUtils;
import com.caltetec.library_base.util.PrefUtils;
import com.caltetec.library_base.util.StatusBarUtils;
import com.caltetec.library_base.view.ConfirmDialog;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.api.ServerApi;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.bean.AppPatch;
import com.caltetec.zkthotel.bean.Cities;
import com.caltetec.zkthotel.bean.MapLocation;
import com.caltetec.zkthotel.bean.UserInfo;
import com.caltetec.zkthotel.fragment.HomeFragment;
import com.caltetec.zkthotel.fragment.UserCentreFragment;
import com.caltetec.zkthotel.util.ActivityNavigator;
import com.caltetec.zkthotel.util.AppCache;
import com.caltetec.zkthotel.util.DownloadFileUtils;
import com.caltetec.zkthotel.util.PushUtils;
import com.caltetec.zkthotel.util.SnackBarUtils;
import com.caltetec.zkthotel.util.UserManager;

/**
 * desc：主界面
 */
public class MainActivity extends BaseActivity {

    @Bind(R.id.tv_tab_hotel)
    TextView tvTabHotel;
    @Bind(R.id.tv_tab_user)
    TextView tvTabUser;
    @Bind(R.id.iv_tab_home)
    ImageView ivTabHome;
    @Bind(R.id.iv_tab_user)
    ImageView ivTabUser;

    /**
     * Zero at start, so the first back press always shows the quit hint.
     */
    private long lastBackPressTime = 0;
    /**
     * Captured once by loadToken in onCreate. Replaced only when checkUserChange sees a different
     * non-empty token.
     */
    private String token;//token 用于判断是否切换了账号

    private Context context;
    private HomeFragment homeFragment;
    private UserCentreFragment userCentreFragment;

    private Conversation conversation;       // 友盟在线反馈会话
    public ConfirmDialog feedbackReplyDialog;        // 反馈新回复提示框

    /**
     * Set by umengUpdate just before UmengUpdateAgent.update, so it holds the flag of the latest
     * check.
     */
    public boolean updateEnabled = true; //是否启动友盟自动更新

    /**
     * 重置tab
     */
    private void resetTabs() {
        // resetTabs runs before updateTabIcons, so only the chosen tab ends up with a selected
        // icon and label colour.
        tvTabHotel.setTextColor(ContextCompat.getColor(context, R.color.tab_text_normal));
        tvTabUser.setTextColor(ContextCompat.getColor(context, R.color.tab_text_normal));

        ivTabHome.setImageResource(R.drawable.ic_tab_home);
        ivTabUser.setImageResource(R.drawable.ic_tab_user);
    }

    /**
     * 选中首页
     */
    private void selectHomeTab() {
        resetTabs();
        setTabSelection(0);
    }

    /**
     * 初始化分析和更新
     */
    private void initAnalytics() {
        //启用session加密
        AnalyticsConfig.enableEncrypt(true);
        // 友盟应用内反馈
        initFeedback();
        // 应用内更新
        initUmengUpdate();
    }

    /**
     * 初始化友盟更新
     */
    private void initUmengUpdate() {
        //启动增量更新
        UmengUpdateAgent.setDeltaUpdate(true);
        //启动自动更新
        UmengUpdateAgent.setUpdateAutoPopup(true);
        //设置更新监听
        UmengUpdateAgent.setUpdateListener(new UmengUpdateResultListener(this));
        //设置更新对话框监听
        UmengUpdateAgent.setDialogListener(new UmengUpdateDialogListener(this));
        //执行更新
        umengUpdate(true);
    }

    /**
     * 检测补丁包
     */
    private void checkAppPatch() {
        //当前为wifi连接
        if (NetworkUtils.isWifiConnected(this)) {
            // A download starts only if all of these hold: WiFi is on, a cached patch is present
            // and flagged, the URL is non-empty, the file name has an underscore, the part before
            // it equals the current versionCode, and the name differs from the saved
            // PatchDownloadFileName. For example, with versionCode 12, file 12_fix.patch and an
            // empty saved name, split gives 12, it matches, and the download starts.
            AppPatch patch = AppCache.getAppPatchFromCache();
            //补丁包数据不为空并标记为true
            if (patch != null && patch.isFlag()) {
                String url = patch.getUrl();
                String oldName = PrefUtils.getStringData(BaseApplication.getIntstance(), "PatchDownloadFileName", "");
                Logger.i("保存的补丁的名字：" + oldName);
                //下载地址不为空
                if (!TextUtils.isEmpty(url)) {
                    String fileName = DownloadFileUtils.getFileName(url);
                    //文件名包含有_
                    if (fileName.contains("_")) {
                        String[] split = fileName.split("_");
                        String versionCodeStr = split[0];
                        String currentVersionCodeStr = String.valueOf(BaseApplication.getVersionCode());
                        //补丁版本号与当前app的版本号相同
                        if (currentVersionCodeStr.equals(versionCodeStr)) {
                            if (!oldName.equals(fileName)) {
                                // The download runs on a new plain Thread so the UI thread is not
                                // blocked.
                                new Thread(new PatchDownloadTask(this, url)).start();
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * 更新tab图标
     */
    private void updateTabIcons(int index) {
        // Any index other than 0 or 1 leaves both tabs in the normal style set by resetTabs.
        switch (index) {
            case 0:
                tvTabHotel.setTextColor(ContextCompat.getColor(context, R.color.global_green));
                ivTabHome.setImageResource(R.drawable.ic_tab_home_selected);
                break;

            case 1:
                tvTabUser.setTextColor(ContextCompat.getColor(context, R.color.global_green));
                ivTabUser.setImageResource(R.drawable.ic_tab_user_selected);
                break;
        }
    }

    /**
     * 隐藏所有Fragment
     */
    private void hideFragments(FragmentTransaction transaction) {
        // A fragment not yet created is skipped, since it has never been added.
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (userCentreFragment != null) {
            transaction.hide(userCentreFragment);
        }
    }

    /**
     * 处理新的Intent
     */
    private void handleNewIntent(Intent intent) {
        // The keywords reach the home fragment only if it already exists and the extra is
        // non-empty. Otherwise the intent has no effect.
        String keywords = intent.getStringExtra("SearchKeyWords");
        if (homeFragment != null) {
            if (!TextUtils.isEmpty(keywords)) {
                Logger.i("返回的关键字：" + keywords);
                homeFragment.changeKeyWords(keywords);
            }
        }
    }

    /**
     * 是否调用推送接口
     */
    private void registerDevice(boolean fromChangeUser) {
        // Registration needs a network and a push id. On a normal start it is skipped when the
        // value stored under app_version_code- plus the token begins with the current versionCode
        // before a dash; for example, a stored 12-abc with versionCode 12 returns early. When
        // fromChangeUser is true, that check is skipped and registration always runs.
        if (NetworkUtils.isNetworkConnected(this) && !TextUtils.isEmpty(PushUtils.getPushID())) {
            if (!fromChangeUser) {
                String key = "app_version_code-" + UserManager.getToken();
                String device = PrefUtils.getStringData(this, key, "");
                if (!TextUtils.isEmpty(device) && device.contains("-")) {
                    int versionCode = BaseApplication.getVersionCode();
                    String[] split = device.split("-");
                    if (split[0].equals(String.valueOf(versionCode))) {
                        return;
                    }
                }
            }
            //请求设备注册接口
            ServerApi.deviceRegister();
        }
    }

    /**
     * 加载Token
     */
    private void loadToken() {
        token = UserManager.getToken();
    }

    /**
     * 点击酒店tab的事件
     */
    @OnClick(R.id.ll_tab_hotel)
    void llTabHotel() {
        setTabSelection(0);
    }

    /**
     * 个人中心的事件
     */
    @OnClick(R.id.ll_tab_usercentre)
    void llUsercentre() {
        setTabSelection(1);
    }

    /**
     * 返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.i("MainActivity----onActivityResult：requestCode：" + requestCode + ",resultCode:" + resultCode);
        // A result with no data is ignored for every request code. Request 4 from
        // startSearchingActivity has no case, so its result is only logged.
        if (data != null) {
            switch (requestCode) {
                case 1: // 获取入离时间
                    String dataIn = data.getStringExtra("DataIn");
                    String dataOut = data.getStringExtra("DataOut");
                    // GapCount is called only when both dates are non-empty and the home fragment
                    // exists.
                    if (!(TextUtils.isEmpty(dataIn) || TextUtils.isEmpty(dataOut))) {
                        if (homeFragment != null) {
                            homeFragment.GapCount(dataIn, dataOut);
                        }
                    }
                    break;

                case 2: //城市列表返回
                    Cities cs = (Cities) data.getSerializableExtra("CityListActivityForResult");
                    // The location extra may be missing and is logged only when present. The
                    // chosen city goes to the home fragment and is also cached as the last choice.
                    MapLocation location = (MapLocation) data.getSerializableExtra("CityListActivityForResultLocation");
                    Logger.i("城市选择结果cities：" + cs.toString());
                    if (location != null) {
                        Logger.i("城市选择结果mapLocation：" + location.toString());
                    }
                    //选择城市
                    homeFragment.chooseCity(cs, location);
                    //保存选择的城市
                    AppCache.putLastCityChoose(cs);
                    break;
            }
        }
    }

    /**
     * 回退键事件
     */
    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // A second press within 2000 ms of the hint finishes the activity. Presses at 10000 and
        // 11500 ms exit, while presses at 10000 and 12500 show the hint again and restart the
        // window at 12500.
        if (currentTimeMillis - lastBackPressTime > 2000) {
            lastBackPressTime = currentTimeMillis;
            Toast.makeText(this, R.string.quit_hint, Toast.LENGTH_SHORT).show();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // bind must follow setContentView so the tab views can be found.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this);
        // context must be set before selectHomeTab, because resetTabs and updateTabIcons read
        // colours through it.
        context = this;
        // The token is loaded only here, so onResume measures any account switch against the user
        // who was logged in when this screen was created.
        Logger.i("MainActivity----onCreate");

        //选择首页
        selectHomeTab();
        //检测网络
        checkNetwork();
        //加载Token
        loadToken();
        //初始化分析和更新
        initAnalytics();
        //检测补丁包
        checkAppPatch();
        //是否调用推送接口
        registerDevice(false);
    }

    /**
     * 检测网络
     */
    private void checkNetwork() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            SnackBarUtils.makeSnackBarRed(tvTabHotel, getString(R.string.no_network_please_examine));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing both Umeng listeners replaces the listener objects that were built with this
        // activity. The handler call then drops every pending message on the shared application
        // handler.
        UmengUpdateAgent.setUpdateListener(null);
        UmengUpdateAgent.setDialogListener(null);
        if (feedbackReplyDialog != null) {
            feedbackReplyDialog.cancel();
            feedbackReplyDialog = null;
        }
        BaseApplication.getHandler().removeCallbacksAndMessages(null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainActivity");
        MobclickAgent.onResume(this);
        Logger.i("MainActivity----onResume");
        //切换账号
        checkUserChange();
        // 刷新用户中心的友盟在线反馈
        refreshFeedback();
    }

    /**
     * 切换账号
     */
    private void checkUserChange() {
        UserInfo userInfo = UserManager.getUserInfo();
        // The screen closes when there is no user info, or when the mobile and member name are
        // both null and the token is empty. Any one of these being present keeps it open.
        if (userInfo == null || (userInfo.getMobile() == null && userInfo.getMember_name() == null && TextUtils.isEmpty(UserManager.getToken()))) {
            finish();
        } else {
            Logger.i("MainActivity:onResume----检查用户Token");
            // A switch counts only when both the old and new tokens are non-empty and differ. If
            // the screen started with an empty token, it is never replaced, and no switch is ever
            // detected.
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(UserManager.getToken())) {
                if (!token.equals(UserManager.getToken())) {
                    Logger.i("切换账号了，刷新数据");
                    token = UserManager.getToken();
                    // On a switch the home tab is forced, both fragments refresh, and
                    // registerDevice(true) skips the version check.
                    setTabSelection(0);
                    if (userCentreFragment != null) {
                        userCentreFragment.initUserInfo();
                    }
                    if (homeFragment != null) {
                        homeFragment.changeUser();
                    }
                    //是否调用推送接口
                    registerDevice(true);
                }
            }
            // The user centre updates on every resume, whether or not the account changed.
            if (userCentreFragment != null) {
                userCentreFragment.updateUserInfo();
            }
        }
    }

    /**
     * 根据索引选择Fragment
     */
    public void setTabSelection(int index) {
        resetTabs();
        updateTabIcons(index);

        // One transaction hides both fragments and then adds or shows the chosen one, so only that
        // one is visible after commit. add is used only when a fragment is created; later switches
        // use show.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        hideFragments(transaction);

        switch (index) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = HomeFragment.newInstance();
                    transaction.add(R.id.lay_content, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;

            case 1:
                if (userCentreFragment == null) {
                    userCentreFragment = UserCentreFragment.newInstance(null);
                    transaction.add(R.id.lay_content, userCentreFragment);
                } else {
                    transaction.show(userCentreFragment);
                }
                break;
        }
        // commit schedules the transaction on the main thread rather than running it at once.
        transaction.commit();
    }

    /**
     * 跳转到城市选择界面
     */
    public void startCityListActivityForResult() {
        Intent intent = new Intent(this, CitylistActivity.class);
        // Request code 2 matches the city case in onActivityResult. Code 1 is used for the date
        // picker and 4 for search.
        startActivityForResult(intent, 2);
    }

    /**
     * 跳转到日历酒店选择界面
     */
    public void startDataChooseActivityForResult(String dataIn, String dataOut) {
        Intent intent = new Intent(this, HotelChooseDateActivity.class);
        intent.putExtra("DataIn", dataIn);
        intent.putExtra("DataOut", dataOut);
        startActivityForResult(intent, 1);
    }

    /**
     * 跳转到搜索界面
     */
    public void startSearchingActivity(Cities cities, String dataIn, String dataOut) {
        Intent intent = new Intent(this, SearchingActivity.class);
        intent.putExtra("CityInfo", cities);
        intent.putExtra("SearchingWhereFrom", 0);
        intent.putExtra("DataIn", dataIn);
        intent.putExtra("DataOut", dataOut);
        startActivityForResult(intent, 4);
    }

    /**
     * 初始化友盟在线反馈
     */
    private void initFeedback() {
        FeedbackAgent agent = new FeedbackAgent(this);
        // The conversation is kept so syncFeedback can reuse it, and it is synced right away.
        conversation = agent.getDefaultConversation();
        syncFeedback();
    }

    /**
     * 同步用户反馈
     */
    private void syncFeedback() {
        if (conversation != null) {
            conversation.sync(new MainFeedbackSyncListener(MainActivity.this));
        }
    }

    /**
     * 跳转到用户反馈
     */
    public void startToUmengFeedbackActivity() {
        ActivityNavigator.startFeedBackActivity(this);
    }

    /**
     * 判断是否需要强制更新
     */
    final void forceUpdateCheck() {
        // When the FlagForceUpdate preference is true the main screen closes. A false or missing
        // value leaves it open.
        boolean flag = PrefUtils.getBooleanData(BaseApplication.getIntstance(), "FlagForceUpdate", false);
        if (flag) {
            finish();
        }
    }

    /**
     * 检测新的反馈
     */
    final void checkFeedback(boolean newReply) {
        if (userCentreFragment != null) {
            userCentreFragment.checkUmengFeedback(newReply);
        }
    }

    /**
     * 显示反馈新回复提示框
     */
    final void showFeedbackReplyDialog() {
        // The dialog is built on the first call and reused afterwards. Its confirm text is the
        // not-update-now string and its cancel text is the update-now string.
        if (feedbackReplyDialog == null) {
            String message = getString(R.string.hint);
            String confirmText = getString(R.string.not_update_now);
            String cancelText = getString(R.string.update_now);
            feedbackReplyDialog = new ConfirmDialog(this, R.layout.dialog_hint, message, confirmText,
                    cancelText, new FeedbackDialogListener(this));
        }
        feedbackReplyDialog.show();
    }

    /**
     * 刷新友盟在线反馈
     */
    private void refreshFeedback() {
        if (userCentreFragment != null) {
            userCentreFragment.refreshUmengFeedback();
        }
    }

    /**
     * 执行应用内更新
     *
     * @param flag 更新状态
     */
    public void umengUpdate(boolean flag) {
        // Stores the flag and then starts the check. initUmengUpdate calls this with true during
        // onCreate.
        updateEnabled = flag;
        UmengUpdateAgent.update(this);
    }
}
