/*
 * Retrofit callback that reports to no listener. A reply body is AES-decrypted and parsed as JSON,
 * and when response_code is 0 the current app version code and device id are cached in preferences
 * under a token-based key. Any other outcome is only logged.
 */
package com.caltetec.zkthotel.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.maning.logger.Logger;
import com.squareup.okhttp.ResponseBody;
import com.caltetec.library_base.util.AesUtils;
import com.caltetec.library_base.util.PrefUtils;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.util.InputUtils;

import java.io.IOException;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

final class DeviceRegisterCallback implements Callback<ResponseBody> {

    DeviceRegisterCallback() {
    }
    @Override
    public void onResponse(Response<ResponseBody> response, Retrofit retrofit) {
        try {
            if(response.isSuccess()){
                // The body is read once into this string, which is then used for both logging and
                // decryption.
                String jsonData = response.body().string();
                Logger.d("onSuccess:" + jsonData);
                //解密数据
                if (!TextUtils.isEmpty(jsonData)) {
                    String decrypt = AesUtils.decrypt(jsonData, "YOUR_ENCRYPTION_KEY");//解密数据
                    // An empty decryption result skips parsing, so nothing is cached.
                    if (!TextUtils.isEmpty(decrypt)) {
                        //封装数据
                        JSONObject jsonObj = JSONObject.parseObject(decrypt);
                        Logger.d("decrypt:" + decrypt);
                        Logger.json(decrypt);
                        int response_code = jsonObj.getIntValue("response_code");//状态码
                        String result = jsonObj.getString("result");//结果信息
                        // Only code 0 counts as success. Any other code leaves the cached entry as
                        // it was.
                        if(response_code == 0){
                            Logger.i("注册设备："+result);
                            // The key is "app_version_code-" plus the token. The value is the
                            // version code, "-", then the device id: version 42 on device abc
                            // gives "42-abc".
                            PrefUtils.saveStringData(BaseApplication.getIntstance(), "app_version_code-"+ServerApi.getToken(), String.valueOf(InputUtils.getAppVersionCode(BaseApplication.getIntstance()))+"-"+ServerApi.getDeviceId());//缓存版本号与设备ID（注册成功）
                        }
                    }
                }
            }else{
                // A non-success HTTP status is logged from errorBody, and nothing is cached.
                Logger.i("注册设备失败---接口出错了："+response.errorBody().string());
            }
        } catch (IOException e) {
            // An IOException while reading either body is printed and swallowed, and the cache is
            // not written.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // A failed call is only logged, with no listener call and no retry.
        Logger.d("onFailure:" + t.toString());
        Logger.i("注册设备失败");
    }
}
