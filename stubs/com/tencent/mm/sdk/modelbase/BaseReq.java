/*
 * Stand-in for the WeChat SDK's BaseReq (com.tencent.mm.sdk.modelbase.BaseReq), an outside sign-in and
 * payment service that no registry serves here: a request handed to the WeChat app.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    /** Echoed back in the response. */
    public String transaction;
}
