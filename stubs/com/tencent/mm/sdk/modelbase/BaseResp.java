/*
 * Stand-in for the WeChat SDK's BaseResp (com.tencent.mm.sdk.modelbase.BaseResp), an outside sign-in
 * and payment service that no registry serves here: the WeChat app's answer to a request.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }
}
