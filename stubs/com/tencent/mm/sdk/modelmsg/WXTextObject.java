/*
 * Stand-in for the WeChat SDK's WXTextObject (com.tencent.mm.sdk.modelmsg.WXTextObject), an outside
 * service that no registry serves here: the text of a message shared to WeChat.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXTextObject implements WXMediaMessage.IMediaObject {

    public String text;
}
