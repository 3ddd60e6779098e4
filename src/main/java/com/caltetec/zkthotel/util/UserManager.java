/*
 * Keeps login state in the application's ACache under fixed "ZKT_" keys: the token, mobile number,
 * WeChat code and UserInfo object. Each save removes the key before putting the new value. Logging
 * out overwrites all four values with empty ones rather than deleting the keys.
 */
package com.caltetec.zkthotel.util;

import android.text.TextUtils;

import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.bean.UserInfo;

public class UserManager {
    /**
     * Returns "" for a missing or empty token, never null; getMobile does the same.
     */
    public static String getToken() {
        String zktToken = BaseApplication.getACache().getAsString( "ZKT_Token" );
        if (TextUtils.isEmpty( zktToken )) {
            zktToken = "";
        }
        return zktToken;
    }

    public static void saveToken(String token) {
        BaseApplication.getACache().remove( "ZKT_Token");
        BaseApplication.getACache().put( "ZKT_Token", token );
    }

    public static String getMobile() {
        String zktMobile = BaseApplication.getACache().getAsString( "ZKT_Mobile" );
        if (TextUtils.isEmpty( zktMobile )) {
            zktMobile = "";
        }
        return zktMobile;
    }

    public static String getWXCode() {
        // Unlike the token and mobile getters, this may return null when nothing was saved.
        return BaseApplication.getACache().getAsString( "ZKT_WXCode" );
    }

    public static void saveWXCode(String wxcode) {
        BaseApplication.getACache().remove( "ZKT_WXCode");
        BaseApplication.getACache().put( "ZKT_WXCode", wxcode );
    }

    public static void saveMobile(String mobile) {
        BaseApplication.getACache().remove( "ZKT_Mobile");
        BaseApplication.getACache().put( "ZKT_Mobile", mobile );
    }

    public static UserInfo getUserInfo() {
        // After quiteLogin this returns an empty UserInfo, not null, so a null check does not
        // detect logout.
        return (UserInfo) BaseApplication.getACache().getAsObject( "ZKT_UserInfo" );
    }

    public static void saveUserInfo(UserInfo userInfo) {
        BaseApplication.getACache().remove( "ZKT_UserInfo");
        BaseApplication.getACache().put( "ZKT_UserInfo", userInfo );

    }

    /**
     * Afterwards getToken and getMobile return "", and the stored WeChat code is "".
     */
    public static void quiteLogin() {
        saveToken( "" );
        saveUserInfo( new UserInfo() );
        saveMobile( "" );
        saveWXCode( "" );
    }


}
