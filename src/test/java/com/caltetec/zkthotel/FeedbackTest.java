/*
 * Drives the feedback screen under Robolectric. Reached from the user centre, it opens with a
 * welcome row, refuses an empty message, and adds a sent message while clearing the input. A
 * pull-to-refresh brings in a developer's reply that was written straight into the default
 * conversation. The last test stores a reply before login, so the main screen's dialog leads into
 * the same screen. The list helper idles the main looper before it returns the list, so rows that
 * the sends posted are already counted.
 */
package com.caltetec.zkthotel;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.EditText;
import android.widget.ListView;

import com.caltetec.zkthotel.activity.FeedbackActivity;
import com.caltetec.zkthotel.activity.MainActivity;
import com.umeng.fb.FeedbackAgent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackTest extends AppTest {

    @Test
    public void showsTheConversationWithItsWelcomeRow() {
        FeedbackActivity feedback = fromUserCentre(R.id.rl_umeng_feedback, FeedbackActivity.class);
        waitForText(feedback, string(R.string.feedback_welcome));
        // Only the welcome row is listed, because nothing has been sent yet.
        assertEquals(1, list(feedback).getCount());
    }

    @Test
    public void sendingAddsTheMessageAndAnEmptyOneIsRefused() {
        FeedbackActivity feedback = fromUserCentre(R.id.rl_umeng_feedback, FeedbackActivity.class);
        EditText input = (EditText) feedback.findViewById(R.id.umeng_fb_send_content);
        // The input is still empty here, so the send is refused and the count stays at the single
        // welcome row.
        feedback.findViewById(R.id.fd_send).performClick();
        waitForText(feedback, "反馈内容不能为空");
        assertEquals(1, list(feedback).getCount());

        input.setText("空调声音太大");
        feedback.findViewById(R.id.fd_send).performClick();
        waitForText(feedback, "空调声音太大");
        // A successful send empties the input, and the list grows from one row to two.
        assertEquals("", input.getText().toString());
        assertEquals(2, list(feedback).getCount());
    }

    @Test
    public void pullingSyncsTheDevelopersReply() {
        FeedbackActivity feedback = fromUserCentre(R.id.rl_umeng_feedback, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.umeng_fb_send_content)).setText("能开发票吗");
        feedback.findViewById(R.id.fd_send).performClick();
        waitForText(feedback, "能开发票吗");
        // The reply goes straight into the default conversation, so only the refresh below can
        // bring it onto the screen.
        new FeedbackAgent(feedback).getDefaultConversation().addDevReply("可以，前台开具");

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) feedback.findViewById(R.id.swipeRefresh);
        // The spinner is switched on by hand, so the assertion below shows that finishing the sync
        // turns it off.
        swipe.setRefreshing(true);
        feedback.onRefresh();
        waitForText(feedback, "可以，前台开具");
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void mainsReplyDialogOpensTheFeedback() {
        // The reply is stored before login, so it already exists when the main screen starts.
        new FeedbackAgent(RuntimeEnvironment.getApplication()).getDefaultConversation().addDevReply("已为您升级房型");
        MainActivity main = login();
        waitUntil("the reply dialog", () -> dialog().isShowing());
        assertEquals(string(R.string.hint), texts(dialog().getWindow().getDecorView()).get(0));
        dialog().findViewById(R.id.confirm).performClick();
        // The confirm button only starts the feedback screen, so the test launches it from the
        // intent that was started.
        FeedbackActivity feedback = launch(FeedbackActivity.class, started(main, FeedbackActivity.class));
        waitForText(feedback, "已为您升级房型");
    }

    private static ListView list(FeedbackActivity feedback) {
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) feedback.findViewById(R.id.feedback_listview);
    }
}
