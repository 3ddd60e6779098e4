/*
 * Receives ModifyInfoActivity's API results and drives a chained update: command 0x002 submits the
 * edited info, 0x003 then fetches fresh user info with the stored token and mobile, and 0x004
 * parses and saves it before going to the main screen. Command 0x001 only shows the SMS-sent
 * message. Both callbacks do nothing once the activity is finishing.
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

class ModifyInfoRequestCallback implements ApiResultListener {
    final ModifyInfoActivity activity;
    ModifyInfoRequestCallback(ModifyInfoActivity modifyInfoActivity) {
        this.activity = modifyInfoActivity;
    }

    @Override
    public void onFail(int command, String msg) {
        // A failure closes the progress dialog and shows the server message in red, unless the
        // message is empty.
        if (!activity.isFinishing()) {
            activity.dismissProgressDialog(); // 消失进度框
            Logger.d("onFail:" + msg);
            if (!TextUtils.isEmpty(msg)) {
                SnackBarUtils.makeSnackBarRed(activity.ivActionBarBack, msg);
            }
        }
    }

    @Override
    public void onSuccess(int command, String msg) {
        if (!activity.isFinishing()) {
            Logger.i("ModifyInfoActivity----myCallBack----- what: " + command + "---result:" + msg);
            switch (command) {
                case 0x001: // 短信发送成功
                    SnackBarUtils.makeSnackBarBlue(activity.ivActionBarBack, activity.getString(R.string.modify_info_sms_success));
                    break;
                case 0x002:
                    activity.submitModifyInfo();
                    break;
                case 0X003: // 信息修改成功，开始获取用户最新信息
                    activity.fetchUserInfo(UserManager.getToken(), UserManager.getMobile());
                    break;
                case 0x004: // 用户信息获取成功
                    // Only the last step of the chain closes the progress dialog, so it stays up
                    // through 0x002 and 0x003.
                    activity.dismissProgressDialog();
                    Logger.d("获取用户信息成功---0x004:" + msg);
                    UserInfo userInfo = null;
                    // A parse error is swallowed and leaves userInfo null, which leads to the
                    // error_204 message instead of saving.
                    try {
                        userInfo = JSONObject.parseObject(msg, UserInfo.class);
                    } catch (JSONException e) {
                    }
                    if (null != userInfo) {
                        // 保存用户最新信息
                        UserManager.saveUserInfo(userInfo);
                        Logger.d("获取用户信息成功---UserInfo:" + userInfo.toString());
                        activity.goToMain();
                    } else {
                        SnackBarUtils.makeSnackBarRed(activity.ivActionBarBack, activity.getString(R.string.error_204));
                    }
                    break;
            }
        }
    }
}
