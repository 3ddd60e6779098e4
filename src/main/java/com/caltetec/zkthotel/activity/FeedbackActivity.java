/*
 * Shows the Umeng feedback conversation in a pull-to-refresh list and lets the user add messages
 * to it. onCreate binds the views, then initFeedback creates the agent, the conversation and the
 * adapter, wires the scroll and refresh listeners, starts a user-update task and runs a first
 * sync. Sending adds the reply to the shared mConversation, redraws the list, scrolls to the end
 * and syncs. Pull-to-refresh posts a task on the application handler. The analytics page start and
 * end calls bracket resume and pause.
 */
package com.caltetec.zkthotel.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.caltetec.library_base.base.BaseActivity;
import com.caltetec.library_base.util.StatusBarUtils;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.util.InputUtils;
import com.caltetec.zkthotel.util.SnackBarUtils;

/**
 * 用户反馈：友盟在线反馈的会话，下拉同步
 */
public class FeedbackActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.feedback_listview)
    ListView feedbackListview;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.umeng_fb_send_content)
    EditText umengFbSendContent;

    Context mContext;
    FeedbackAgent mAgent;
    Conversation mConversation;
    FeedbackReplyAdapter mAdapter;

    /**
     * 初始化友盟在线反馈
     */
    private void initFeedback() {
        // Must run after ButterKnife.bind in onCreate, because the lines below use the bound
        // feedbackListview and swipeRefresh.
        mAgent = new FeedbackAgent(this);
        // sync and fd_send both use this conversation, so neither may be called before
        // initFeedback.
        mConversation = mAgent.getDefaultConversation();
        mAdapter = new FeedbackReplyAdapter(this);
        feedbackListview.setAdapter(mAdapter);
        feedbackListview.setOnScrollListener(new FeedbackScrollListener(this));
        swipeRefresh.setOnRefreshListener(this);
        new FeedbackUpdateUserTask(this).execute(new Void[0]);
        sync();
    }

    /**
     * 同步反馈会话，结果在FeedbackConversationSyncListener中刷新列表
     */
    final void sync() {
        mConversation.sync(new FeedbackConversationSyncListener(this));
    }

    final void scrollListViewToBottom() {
        // The scroll is posted to the list view's queue rather than run at once, so it runs on a
        // later pass of the main thread.
        feedbackListview.post(new FeedbackScrollToBottomTask(this));
    }

    @Override
    public void onRefresh() {
        BaseApplication.getHandler().post(new FeedbackRefreshTask(this));
    }

    @OnClick(R.id.iv_actionBar_back)
    void backFinish() {
        finish();
    }

    /**
     * 发送反馈
     */
    @OnClick(R.id.fd_send)
    void fd_send() {
        // The text is trimmed, so input made only of spaces counts as empty: it shows the red
        // snackbar and nothing is sent.
        String content = umengFbSendContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            SnackBarUtils.makeSnackBarRed(umengFbSendContent, "反馈内容不能为空");
            return;
        }
        umengFbSendContent.setText("");
        // The reply is added and shown locally at once. sync then uploads it, and
        // FeedbackConversationSyncListener redraws the list when developer replies come back.
        mConversation.addUserReply(content);
        mAdapter.notifyDataSetChanged();
        scrollListViewToBottom();
        sync();
    }

    /**
     * Scrolling the list takes the focus from the input box (FeedbackScrollListener); a tap on the
     * box gives it back.
     */
    @OnClick(R.id.umeng_fb_send_content)
    void umeng_fb_send_content() {
        umengFbSendContent.setFocusable(true);
        umengFbSendContent.setFocusableInTouchMode(true);
        umengFbSendContent.requestFocus();
        InputUtils.showKeyboard(umengFbSendContent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);

        StatusBarUtils.setStatusBarColor(this);
        mContext = this;
        initFeedback();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one given to onPageStart in onResume, so each start is
        // paired with an end.
        MobclickAgent.onPageEnd("FeedbackActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("FeedbackActivity");
        MobclickAgent.onResume(this);
    }
}
