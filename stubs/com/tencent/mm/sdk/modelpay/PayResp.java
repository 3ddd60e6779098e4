/*
 * Stand-in for the WeChat SDK's pay answer (handed to IWXAPIEventHandler.onResp), an outside payment
 * service that no registry serves here. Its errCode tells whether the order was paid.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
}
