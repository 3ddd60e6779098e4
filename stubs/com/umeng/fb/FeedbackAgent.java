/*
 * Stand-in for Umeng feedback (com.umeng.fb.FeedbackAgent), an outside service that no registry serves
 * and that cannot run here. It keeps one local conversation for the app.
 */
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;

public class FeedbackAgent {

    private static Conversation sDefaultConversation;

    public FeedbackAgent(Context context) {
    }

    public Conversation getDefaultConversation() {
        synchronized (FeedbackAgent.class) {
            if (sDefaultConversation == null) {
                sDefaultConversation = new Conversation();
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
