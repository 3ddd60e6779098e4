/*
 * Stand-in for Umeng feedback (com.umeng.fb.FeedbackAgent), an outside service that no registry serves
 * and that cannot run here. It keeps one local conversation for the app (a new one when the app
 * starts again).
 */
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;

public class FeedbackAgent {

    private static Conversation sDefaultConversation;
    private static Context sApp;

    private final Context mApp;

    public FeedbackAgent(Context context) {
        mApp = context.getApplicationContext();
    }

    public Conversation getDefaultConversation() {
        synchronized (FeedbackAgent.class) {
            if (sDefaultConversation == null || sApp != mApp) {
                sDefaultConversation = new Conversation();
                sApp = mApp;
            }
            return sDefaultConversation;
        }
    }

    /**
     * There is no feedback server to send the user's details to.
     */
    public void updateUserInfo() {
    }
}
