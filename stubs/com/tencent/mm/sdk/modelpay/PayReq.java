/*
 * Stand-in for the WeChat SDK's PayReq (com.tencent.mm.sdk.modelpay.PayReq), an outside payment
 * service that no registry serves here: a payment request, filled from the server's pay info.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;
}
