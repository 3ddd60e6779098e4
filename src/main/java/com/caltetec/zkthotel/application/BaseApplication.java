/*
 * Sets up the app process on creation and then holds shared objects statically. onCreate stores
 * the instance, a Handler and the main thread first. It then starts image caching, push, crash
 * capture, the database, the disk cache, logging, patch loading and the analytics settings in that
 * order. getACache, getVersionCode and getVersionName read the stored instance, so they depend on
 * onCreate having run. defaultOkHttpClient builds a new client with fixed timeouts and the timing
 * interceptor on every call.
 */
package com.caltetec.zkthotel.application;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.activeandroid.ActiveAndroid;
import com.maning.logger.LogLevel;
import com.maning.logger.Logger;
import com.squareup.okhttp.OkHttpClient;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.caltetec.library_base.crash.CrashHandler;
import com.caltetec.library_base.base.ACache;
import com.caltetec.library_base.util.PicassoUtils;
import com.caltetec.zkthotel.util.PatchLoader;

import java.util.concurrent.TimeUnit;

public class BaseApplication extends MultiDexApplication {

    /**
     * Created lazily by getHandler if onCreate has not run; a Handler built without a Looper binds
     * to the calling thread's looper.
     */
    private static Handler handler;
    private static Thread mainThread;
    private static BaseApplication instance;
    private static ACache aCache;

    //获取包信息，版本号
    private static PackageInfo readPackageInfo(Context context) {
        //获取包管理者
        PackageManager packageManager = context.getPackageManager();
        // Stays null if the lookup throws, and getVersionCode or getVersionName then fail with a
        // NullPointerException when they read its fields.
        PackageInfo packageInfo = null;
        try {
            //通过包管理者获取指定包名的包信息
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    private void disableAnalyticsDebug() {
        MobclickAgent.setDebugMode(false);
        OnlineConfigAgent.getInstance().setDebugMode(false);
    }

    //初始化热修复
    private void initPatch() {
        PatchLoader.initPatch(instance);
    }


    //初始化日志系统
    private void initLogger() {
        // LogLevel.NONE silences Logger output, including the request timings and failure logs
        // written through it.
        Logger.init("Exception------").logLevel(LogLevel.NONE);
    }


    private void initImageCache() {
        PicassoUtils.setPicassoImageCache(this);
    }

    public static OkHttpClient defaultOkHttpClient() {
        OkHttpClient okHttpClient = new OkHttpClient();
        // The connect, read and write limits are 15 s, 20 s and 30 s.
        okHttpClient.setConnectTimeout(15000, TimeUnit.MILLISECONDS);
        okHttpClient.setReadTimeout(20000, TimeUnit.MILLISECONDS);
        okHttpClient.setWriteTimeout(30000, TimeUnit.MILLISECONDS);
        okHttpClient.interceptors().add(new TimingInterceptor());
        return okHttpClient;
    }

    private void initPush() {
        JPushInterface.setDebugMode(true);    // 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);            // 初始化 JPush
    }

    private void initBaseLibrary() {
        //本地异常抓取
        CrashHandler.getInstance().init(this);
    }

    public static ACache getACache() {
        if (aCache == null) {
            aCache = ACache.get(instance);
        }
        return aCache;
    }

    public static Handler getHandler() {
        if (handler == null) {
            handler = new Handler();
        }
        return handler;
    }

    public static BaseApplication getIntstance() {
        return instance;
    }

    /**
     * The lazy branch records whichever thread calls first, so it is the main thread only because
     * onCreate sets it there.
     */
    public static Thread getMainThread() {
        if (mainThread == null) {
            mainThread = Thread.currentThread();
        }
        return mainThread;
    }

    public static int getVersionCode() {
        return readPackageInfo(instance).versionCode;
    }

    public static String getVersionName() {
        return readPackageInfo(instance).versionName;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init steps because initPatch and the static getters read this instance.
        instance = this;
        handler = new Handler();
        mainThread = Thread.currentThread();

        //1 初始化图片加载框架
        initImageCache();

        //2 初始化推送
        initPush();

        //3 初始化基础库的异常抓取
        initBaseLibrary();

        //4 初始化数据库
        ActiveAndroid.initialize(this);

        //5 创建ACache
        aCache = ACache.get(instance);

        //6 配置Logger日志
        initLogger();

        //7 初始化热修复
        initPatch();

        //8 关闭友盟的debug日志
        disableAnalyticsDebug();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android does not call onTerminate on production devices, so this disposal runs only in
        // emulated processes.
        ActiveAndroid.dispose();
    }
}
