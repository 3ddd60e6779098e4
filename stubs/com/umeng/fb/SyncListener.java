/*
 * Stand-in for Umeng feedback's SyncListener (com.umeng.fb.SyncListener), an outside service that no
 * registry serves here: told on the main thread about the replies a Conversation.sync found.
 */
package com.umeng.fb;

import com.umeng.fb.model.Reply;

import java.util.List;

public interface SyncListener {

    void onReceiveDevReply(List<Reply> replies);

    void onSendUserReply(List<Reply> replies);
}
