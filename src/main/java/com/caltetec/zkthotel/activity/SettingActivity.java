/*
 * A settings screen with two actions. A push toggle keeps its state in the app_push_toggle
 * preference (default true), which drives both the JPush stop or resume call and the switch image.
 * A cache cleaner shows the picasso-cache size and asks for confirmation before clearing. onCreate
 * sets the title, syncs the switch icon from the preference, then measures the cache; onDestroy
 * cancels the confirm dialog.
 */
package com.caltetec.zkthotel.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;
import com.caltetec.library_base.base.BaseActivity;
import com.caltetec.library_base.util.PrefUtils;
import com.caltetec.library_base.util.StatusBarUtils;
import com.caltetec.library_base.view.ConfirmDialog;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.util.SnackBarUtils;
import com.caltetec.zkthotel.view.MySettingItemView;

import java.io.File;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity {
	@Bind(R.id.action_bar_back) ImageView ivActionBarBack;
	@Bind(R.id.action_bar_title) TextView barTitle;
	@Bind(R.id.iv_toggle_push) ImageView ivTogglePush;
	@Bind(R.id.setting_clean_cache) MySettingItemView settingCleanCache;

	private Context context;
	private ConfirmDialog cleanDialog;

	private void initTitle() {
		barTitle.setText(R.string.activity_title_setting);
	}

	/**
	 * Runs last in onCreate, after the title and push icon are set, and again from
	 * ClearCacheDoneTask once the cache is cleared. Shows the size of the Picasso image cache
	 * (PicassoUtils keeps it in <cacheDir>/picasso-cache) in whole megabytes, e.g. "3M".
	 */
	final void initData(){
		long size = 0;
		// listFiles gives null when the folder is missing or unreadable, which is counted as 0.
		// Only top-level entries are summed.
		File[] files = new File(getCacheDir(), "picasso-cache").listFiles();
		if (files != null) {
			for (File file : files) {
				size += file.length();
			}
		}
		// Integer division rounds down, so 900 KB shows as "0M", which setting_clean_cache treats
		// as nothing to clean.
		settingCleanCache.setRightText(size / (1024 * 1024) + "M");
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		ButterKnife.bind(this);

		StatusBarUtils.setStatusBarColor(this);
		context = this;
		initTitle();
		updatePushToggle();
		initData();
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		dismissCleanDialog();
	}

	@Override
	public void onPause() {
		super.onPause();

		MobclickAgent.onPageEnd("SettingActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onPageStart("SettingActivity");
		MobclickAgent.onResume(this);
	}

	@OnClick(R.id.action_bar_back) void finisi() {
		finish();
	}

	@OnClick(R.id.rl_toggle_push) void rl_toggle_push() {//支持推送
		// Uses the same key and default as updatePushToggle, so on a fresh install push starts on
		// and the first tap turns it off.
		boolean status = PrefUtils.getBooleanData(this, "app_push_toggle", true);
		if (status) {
			disablePush();
		} else {
			enablePush();
		}
	}

	@OnClick(R.id.setting_clean_cache) void setting_clean_cache() {//清理缓存
		if("0M".equals(settingCleanCache.getRightText())){
			SnackBarUtils.makeSnackBarBlue(ivActionBarBack,context.getString(R.string.clean_no_cache));
		}else{
			//确定清理缓存还是取消
			if(cleanDialog==null){
				// The dialog is built once and reused on later taps until onDestroy cancels it and
				// drops the reference.
				cleanDialog=new ConfirmDialog(context, R.layout.dialog_confirm, context.getString(R.string.clean_cache_tips),
                        context.getString(R.string.clean_cache_sure), context.getString(R.string.clean_cache_cancel),
                        new SettingCleanCacheDialogListener(this) );
			}
			cleanDialog.show();
		}
	}

	private void updatePushToggle() {
		boolean status = PrefUtils.getBooleanData(this, "app_push_toggle", true);
		if (status) {
			ivTogglePush.setImageResource(R.drawable.btn_switch_on);
		} else {
			ivTogglePush.setImageResource(R.drawable.btn_switch_off);
		}
	}

	private void enablePush() {
		// JPush is resumed against the application context, and the stored state and icon are then
		// set to on to match.
		JPushInterface.resumePush(getApplicationContext());

		PrefUtils.saveBooleanData(this, "app_push_toggle", true);

		ivTogglePush.setImageResource(R.drawable.btn_switch_on);
	}

	private void disablePush() {
		JPushInterface.stopPush(getApplicationContext());

		PrefUtils.saveBooleanData(this, "app_push_toggle", false);

		ivTogglePush.setImageResource(R.drawable.btn_switch_off);
	}
	private void dismissCleanDialog() {
		if (cleanDialog != null) {
			cleanDialog.cancel();
			cleanDialog = null;
		}
	}
}
