/*
 * Stand-in for the WeChat SDK's SendMessageToWX (com.tencent.mm.sdk.modelmsg.SendMessageToWX), an
 * outside sharing service that no registry serves here: the request that shares a message to a chat,
 * and WeChat's answer to it.
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        /** Share to a chat the user picks. */
        public static final int WXSceneSession = 0;

        public WXMediaMessage message;
        public int scene;
    }

    public static class Resp extends BaseResp {
    }
}
