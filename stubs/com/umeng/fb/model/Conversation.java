/*
 * Stand-in for Umeng feedback's Conversation (com.umeng.fb.model.Conversation), an outside service
 * that no registry serves and that cannot run here. A local conversation: addUserReply stores a reply,
 * and sync reports, on the main thread, the replies stored since the last sync. No developer
 * answers here unless a test's addDevReply plays one.
 */
package com.umeng.fb.model;

import android.os.Handler;
import android.os.Looper;

import com.umeng.fb.SyncListener;

import java.util.ArrayList;
import java.util.List;

public class Conversation {

    private static final String TYPE_USER_REPLY = "user_reply";
    private static final String TYPE_DEV_REPLY = "dev_reply";

    private final List<Reply> mReplies = new ArrayList<Reply>();
    private final List<Reply> mDevReplies = new ArrayList<Reply>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private int mSyncedCount;

    public Conversation() {
    }

    public List<Reply> getReplyList() {
        return mReplies;
    }

    public void addUserReply(String content) {
        mReplies.add(new Reply(TYPE_USER_REPLY, content, System.currentTimeMillis()));
    }

    /**
     * Setting: the developer answers; the next sync brings this reply.
     */
    public void addDevReply(String content) {
        mDevReplies.add(new Reply(TYPE_DEV_REPLY, content, System.currentTimeMillis()));
    }

    public void sync(final SyncListener listener) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mReplies.addAll(mDevReplies);
                mDevReplies.clear();
                List<Reply> devReplies = new ArrayList<Reply>();
                List<Reply> userReplies = new ArrayList<Reply>();
                for (int i = mSyncedCount; i < mReplies.size(); i++) {
                    Reply reply = mReplies.get(i);
                    if (TYPE_DEV_REPLY.equals(reply.type)) {
                        devReplies.add(reply);
                    } else {
                        userReplies.add(reply);
                    }
                }
                mSyncedCount = mReplies.size();
                if (listener != null) {
                    listener.onReceiveDevReply(devReplies);
                    listener.onSendUserReply(userReplies);
                }
            }
        });
    }
}
