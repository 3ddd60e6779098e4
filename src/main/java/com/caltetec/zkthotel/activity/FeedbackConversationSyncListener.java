/*
 * Receives sync results for the feedback conversation. When developer replies arrive, it stops the
 * pull-to-refresh spinner, notifies the adapter (which reads mConversation directly, so no list is
 * copied) and scrolls to the newest row.
 */
package com.caltetec.zkthotel.activity;

import com.maning.logger.Logger;
import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Reply;

import java.util.List;

class FeedbackConversationSyncListener implements SyncListener {
    final FeedbackActivity activity;

    FeedbackConversationSyncListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onReceiveDevReply(List<Reply> replies) {
        this.activity.swipeRefresh.setRefreshing(false);
        Logger.e("onReceiveDevReply:" + replies.toString());
        this.activity.mAdapter.notifyDataSetChanged();
        this.activity.scrollListViewToBottom();
    }

    /**
     * Replies sent by the user need no view update here.
     */
    @Override
    public void onSendUserReply(List<Reply> replies) {
    }
}
