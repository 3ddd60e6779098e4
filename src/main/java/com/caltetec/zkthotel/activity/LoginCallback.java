/*
 * Handles login API results for LoginActivity by request code. 0x001 reports a sent verification
 * code, 0x002 and 0x003 store a returned token and request user info, and 0x004 saves the parsed
 * user info and opens the main screen. Both callbacks do nothing once the activity is finishing,
 * so the views of a closing screen are not touched.
 */
package com.caltetec.zkthotel.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.maning.logger.Logger;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.api.ApiResultListener;
import com.caltetec.zkthotel.bean.UserInfo;
import com.caltetec.zkthotel.util.SnackBarUtils;
import com.caltetec.zkthotel.util.UserManager;

class LoginCallback implements ApiResultListener {
    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(int what, String errorMessage) {
        if (!activity.isFinishing()) {
            // The dialog is dismissed even when no message is shown.
            activity.dismissProgressDialog();
            if (!TextUtils.isEmpty(errorMessage)) {
                Logger.d("onFail:" + errorMessage);
                SnackBarUtils.makeSnackBarRed(activity.ivActionBarBack, errorMessage);
            }
        }
    }

    @Override
    public void onSuccess(int what, String result) {
        if (!activity.isFinishing()) {
            // Login results 0x002 and 0x003 carry the token, which is not logged
            Logger.i("LoginActivity----myCallBack----- what: " + what + "---result:" + (what == 0x002 || what == 0x003 ? "***" : result));
            switch (what) {
                case 0x001:
                    SnackBarUtils.makeSnackBarBlue(activity.ivActionBarBack, activity.getString(R.string.toast_get_mobile_code_success));
                    break;
                case 0x002:
                    // The result is the token; an empty one shows a failure snackbar and nothing
                    // is saved.
                    if (!TextUtils.isEmpty(result)) {
                        // The phone number is saved on this path only, before the token.
                        UserManager.saveMobile(activity.phoneNumber);
                        UserManager.saveToken(result);
                        Logger.d("Mobile:" + activity.phoneNumber + ",Token saved");
                        // The progress dialog stays up here; it is dismissed when the 0x004 result
                        // arrives or onFail runs.
                        activity.requestUserInfo(result, activity.phoneNumber);
                    } else {
                        SnackBarUtils.makeSnackBarBlue(activity.ivActionBarBack, "失败~");
                    }
                    break;
                case 0x003:
                    if (!TextUtils.isEmpty(result)) {
                        UserManager.saveToken(result);
                        Logger.d("tokenWx saved");
                        activity.requestUserInfo(result, activity.phoneNumber);
                    } else {
                        SnackBarUtils.makeSnackBarBlue(activity.ivActionBarBack, "失败~");
                    }
                    break;
                case 0x004:
                    // Dismissed before parsing, so both the success path and the error path leave
                    // no dialog.
                    activity.dismissProgressDialog();
                    Logger.d("获取用户信息成功---0x004:" + result);
                    UserInfo userInfo = null;
                    try {
                        // A parse exception leaves userInfo null and leads to the error snackbar.
                        userInfo = JSONObject.parseObject(result, UserInfo.class);
                    } catch (JSONException e) {
                    }
                    if (userInfo != null) {
                        UserManager.saveUserInfo(userInfo);
                        Logger.d("获取用户信息成功---UserInfo:" + userInfo.toString());
                        activity.startMainActivity();
                    } else {
                        SnackBarUtils.makeSnackBarRed(activity.ivActionBarBack, activity.getString(R.string.toast_get_user_info_error));
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
