/*
 * Handles Umeng feedback syncs for MainActivity. When developer replies arrive, it shows a reply
 * dialog, calls checkFeedback(true) and saves a boolean preference. Replies the user sent are only
 * logged.
 */
package com.caltetec.zkthotel.activity;

import com.maning.logger.Logger;
import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Reply;
import com.caltetec.library_base.util.PrefUtils;

import java.util.List;

/**
 * 友盟反馈消息监听
 */
class MainFeedbackSyncListener implements SyncListener {
    final MainActivity activity;
    MainFeedbackSyncListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onReceiveDevReply(List<Reply> replies) {
        Logger.i("Umeng反馈onReceiveDevReply");
        // A null or empty list means nothing new arrived, so no dialog is shown and the saved flag
        // stays as it was.
        if (null != replies && replies.size() > 0) {
            Logger.i("Umeng反馈onReceiveDevReply:" + replies.toString());
            activity.showFeedbackReplyDialog();
            activity.checkFeedback(true);
            // The flag goes to preferences, so it persists after this listener and activity are
            // gone.
            PrefUtils.saveBooleanData(activity, "app_version_feedback", true);
        }
    }

    @Override
    public void onSendUserReply(List<Reply> replies) {
        Logger.i("Umeng反馈onSendUserReply");
        if (null != replies && replies.size() > 0) {
            Logger.i("Umeng反馈用户回复了");
        }
    }
}
