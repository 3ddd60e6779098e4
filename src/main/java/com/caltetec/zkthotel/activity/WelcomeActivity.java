/*
 * Splash screen that runs a start-up task, then opens the login or main screen depending on
 * whether a token is stored. onCreate starts WelcomeInitTask with this activity. The
 * package-visible steps checkVersionAndClearCache, loadOnlineConfig and navigateNext are open to
 * classes in this package, such as that task. onDestroy cancels the task if it is still running,
 * along with any pending online-config call. The online-config step copies remote switches into
 * preferences and caches a patch description.
 */
package com.caltetec.zkthotel.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.squareup.okhttp.ResponseBody;
import com.maning.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.caltetec.library_base.base.BaseActivity;
import com.caltetec.library_base.util.ImageCacheUtils;
import com.caltetec.library_base.util.PrefUtils;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.bean.AppPatch;
import com.caltetec.zkthotel.util.AppCache;
import com.caltetec.zkthotel.util.UserManager;

import retrofit.Call;

/**
 * 启动页面
 */
public class WelcomeActivity extends BaseActivity{

    /**
     * Splash delay in milliseconds. It is static and package-visible, so all instances share it
     * and classes in this package can reach it.
     */
    static int splashDelayMs = 2000;

    private AsyncTask<Void, Void, Void> loadTask;
    /**
     * Cancelled and cleared in onDestroy when non-null.
     */
    private Call<ResponseBody> onlineConfigCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);

        //初始化
        startLoadTask();
    }

    @Override
    protected void onDestroy() {
        // Only a task in the RUNNING state is cancelled. cancel(true) interrupts the worker
        // thread, so the task has to tolerate interruption.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
            loadTask = null;
        }
        if (onlineConfigCall != null) {
            onlineConfigCall.cancel();
            onlineConfigCall = null;
        }
        super.onDestroy();
    }

    //-----------------监测版本与清除缓存----------------//

    /**
     * 监测软件版本号是否变更，是否需要清除缓存
     */
    final void checkVersionAndClearCache() {
        // Checking only for equality between the stored name and the running version name catches
        // a first launch with nothing stored, an update and a downgrade alike. In each case the
        // picture cache is cleared once and the new name is saved.
        String cacheVersion = PrefUtils.getStringData(BaseApplication.getIntstance(), "app_version_name", "");
        //如果当前运行的APP版本与本地记录不一致、说明是第一次运行、或者覆盖安装
        if (!BaseApplication.getVersionName().equals(cacheVersion)) {
            //保存应用版本信息
            PrefUtils.saveStringData(BaseApplication.getIntstance(), "app_version_name", BaseApplication.getVersionName());
            //清除图片缓存
            Logger.i("欢迎页面清除图片缓存");
            ImageCacheUtils.cleanPicassoCache();
        }
    }

    //-----------------启动相应任务----------------//

    /**
     * 加载在线参数变量
     */
    final void loadOnlineConfig() {
        //更新在线参数
        OnlineConfigAgent.getInstance().updateOnlineConfig(WelcomeActivity.this);
        //获取在线参数
        String flagTest = OnlineConfigAgent.getInstance().getConfigParams(WelcomeActivity.this, "FlagTest");
        String flagForceUpdate = OnlineConfigAgent.getInstance().getConfigParams(WelcomeActivity.this, "FlagForceUpdate");
        String flagPatch = OnlineConfigAgent.getInstance().getConfigParams(WelcomeActivity.this, "FlagPatch");
        String flagUseAndFix = OnlineConfigAgent.getInstance().getConfigParams(WelcomeActivity.this, "FlagUseAndFix");
        String flagWebSearchBug = OnlineConfigAgent.getInstance().getConfigParams(WelcomeActivity.this, "FlagWebSearchBug");
        Logger.i("在线参数----FlagTest:" + flagTest
                + "---FlagPatch：" + flagPatch
                + "---FlagForceUpdate:" + flagForceUpdate
                + "---FlagUseAndFix:" + flagUseAndFix
                + "---FlagWebSearchBug:" + flagWebSearchBug);

        //保存强制更新开关参数
        if (!TextUtils.isEmpty(flagForceUpdate)) {
            // Only the exact string "true" turns a switch on. "True", "1" and any other text store
            // false.
            if ("true".equals(flagForceUpdate)) {
                PrefUtils.saveBooleanData(BaseApplication.getIntstance(), "FlagForceUpdate", true);
            } else {
                PrefUtils.saveBooleanData(BaseApplication.getIntstance(), "FlagForceUpdate", false);
            }
        } else {
            // Unlike the other switches, an empty force-update value is reset to false, so an
            // earlier stored true does not carry over.
            PrefUtils.saveBooleanData(BaseApplication.getIntstance(), "FlagForceUpdate", false);
        }

        //如果参数非空且包含url和flag，则解析并保存补丁信息
        if (!TextUtils.isEmpty(flagPatch) && flagPatch.contains("url") && flagPatch.contains("flag")) {
            //保存补丁数据
            AppPatch appPatch = null;
            try {
                // The contains checks act as a quick filter, so text without "url" or "flag" is
                // never parsed. Text that passes but fails to parse is logged and ignored, which
                // leaves the cached patch as it was.
                appPatch = JSONObject.parseObject(flagPatch, AppPatch.class);
            } catch (Exception e) {
                Logger.e("在线参数转换出错：" + e.toString());
            }

            if (appPatch != null) {
                AppCache.putAppPatchToCache(appPatch);
            }
        }

        //保存FlagUseAndFix开关参数
        if (!TextUtils.isEmpty(flagUseAndFix)) {
            // An empty FlagUseAndFix, like an empty FlagWebSearchBug below, leaves the value
            // stored earlier untouched.
            if ("true".equals(flagUseAndFix)) {
                PrefUtils.saveBooleanData(BaseApplication.getIntstance(), "FlagUseAndFix", true);
            } else {
                PrefUtils.saveBooleanData(BaseApplication.getIntstance(), "FlagUseAndFix", false);
            }
        }
        //保存WebSearch Bug修复开关参数
        if (!TextUtils.isEmpty(flagWebSearchBug)) {
            if ("true".equals(flagWebSearchBug)) {
                PrefUtils.saveBooleanData(BaseApplication.getIntstance(), "FlagWebSearchBug", true);
            } else {
                PrefUtils.saveBooleanData(BaseApplication.getIntstance(), "FlagWebSearchBug", false);
            }
        }
    }

    /**
     * 依据情况跳转各Activity
     */
    final void navigateNext() {
        // A finishing activity starts nothing. Otherwise the token picks the next screen, and this
        // one closes so that back does not return to the splash.
        if (!isFinishing()) {
            if (TextUtils.isEmpty(UserManager.getToken())) {
                startLoginActivity();
            } else {
                startMainActivity();
            }
            //结束本Activity
            finish();
        }
    }

    /**
     * 启动登陆页面
     */
    private void startLoginActivity() {
        Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * 启动加载任务
     */
    private void startLoadTask() {
        // The running task is kept so that onDestroy can cancel it.
        loadTask = new WelcomeInitTask(this).execute();
    }

	/**
     * 启动主页面
     */
    private void startMainActivity() {
        Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        //页面计时结束
        MobclickAgent.onPageEnd("WelcomeActivity");
        //统计时长
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //页面计时开始
        MobclickAgent.onPageStart("WelcomeActivity");
        //统计时长
        MobclickAgent.onResume(this);
    }

}
