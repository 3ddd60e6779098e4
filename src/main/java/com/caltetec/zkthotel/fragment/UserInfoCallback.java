/*
 * ApiResultListener for UserCentreFragment requests: successes are switched on the request code,
 * only code 4 is acted on, and failures are only logged.
 */
package com.caltetec.zkthotel.fragment;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.maning.logger.Logger;
import com.caltetec.zkthotel.api.ApiResultListener;
import com.caltetec.zkthotel.bean.UserInfo;
import com.caltetec.zkthotel.util.UserManager;

/**
 * Handles the user info request of UserCentreFragment (request code 4): the latest info is saved
 * and shown.
 */
class UserInfoCallback implements ApiResultListener {

    private UserCentreFragment fragment;

    UserInfoCallback(final UserCentreFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int code, String result) {

        // Ignores the reply once the host activity is finishing, so nothing is shown during
        // teardown; a null activity does not stop it.
        if (fragment.activity != null && fragment.activity.isFinishing()) {
            return;
        }
        Logger.i("UserCentreFragment----myCallBack----- what: " + code + "---result:" + result);

        switch (code) {
            case 4:
                UserInfo userInfo = null;
                try {
                    // A parse error is logged and leaves userInfo null, so nothing is saved or
                    // shown.
                    userInfo = JSONObject.parseObject(result, UserInfo.class);
                } catch (JSONException e) {
                    Logger.e(e.getMessage());
                }
                if (userInfo != null) {
                    // 保存用户最新信息
                    UserManager.saveUserInfo(userInfo);
                    // Shown only after saving, so the stored copy is already updated if display
                    // throws.
                    fragment.showUserInfo(userInfo);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onFail(int code, String ex) {

        Logger.e("获取用户信息失败---" + code + ":" + ex);
    }
}
