/*
 * Stand-in for Umeng feedback's Reply (com.umeng.fb.model.Reply), an outside service that no registry
 * serves here: one message of the conversation, "user_reply" or "dev_reply".
 */
package com.umeng.fb.model;

public class Reply {

    public String type;
    public String content;
    public long created_at;

    Reply(String type, String content, long createdAt) {
        this.type = type;
        this.content = content;
        this.created_at = createdAt;
    }

    @Override
    public String toString() {
        return type + ": " + content;
    }
}
