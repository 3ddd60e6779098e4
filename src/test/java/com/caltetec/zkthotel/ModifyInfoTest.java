/*
 * Tests the edit-profile screen reached from the user centre: sending an SMS code to the prefilled
 * number, saving a new name and number with the code the server recorded, the snackbar for each
 * invalid field and a wrong code, and logging out through a confirm dialog. Each check waits on a
 * message count so repeated messages are told apart.
 */
package com.caltetec.zkthotel;

import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.caltetec.zkthotel.activity.LoginActivity;
import com.caltetec.zkthotel.activity.MainActivity;
import com.caltetec.zkthotel.activity.ModifyInfoActivity;
import com.caltetec.zkthotel.util.UserManager;

import org.junit.Test;

import java.util.Collections;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ModifyInfoTest extends AppTest {

    @Test
    public void getCodeSendsTheSmsAndCountsDown() {
        ModifyInfoActivity modify = fromUserCentre(R.id.rl_editor_userinfo, ModifyInfoActivity.class);
        String mobile = UserManager.getMobile();
        // The phone field opens filled with the logged-in member's mobile.
        assertEquals(mobile, ((TextView) modify.findViewById(R.id.et_phone_number)).getText().toString());
        Button getCode = modify.findViewById(R.id.btn_get_code);
        getCode.performClick();
        waitForText(modify, string(R.string.modify_info_sms_success));
        assertNotNull(ApiServer.lastCaptcha(mobile));
        waitUntil("the countdown", () -> getCode.getText().toString().matches("[1-5]?[0-9]秒之后重新发送"));
        assertFalse(getCode.isClickable());
    }

    @Test
    public void saveChangesNameAndPhoneAndOpensMain() {
        ModifyInfoActivity modify = fromUserCentre(R.id.rl_editor_userinfo, ModifyInfoActivity.class);
        String mobile = newMobile();
        ((TextView) modify.findViewById(R.id.et_name)).setText("张三丰");
        ((TextView) modify.findViewById(R.id.et_phone_number)).setText(mobile);
        modify.findViewById(R.id.btn_get_code).performClick();
        // The code is read back from the server's record and typed in, as a user would from the
        // SMS.
        waitUntil("the SMS code", () -> ApiServer.lastCaptcha(mobile) != null);
        ((TextView) modify.findViewById(R.id.et_verifiable_code)).setText(ApiServer.lastCaptcha(mobile));
        modify.findViewById(R.id.tv_commit).performClick();

        // A successful save starts the main screen, and the stored member now carries the new name
        // and number.
        MainActivity main = launch(MainActivity.class, started(modify, MainActivity.class));
        assertEquals("张三丰", UserManager.getUserInfo().getMember_name());
        assertEquals(mobile, UserManager.getUserInfo().getMobile());
        main.findViewById(R.id.ll_tab_usercentre).performClick();
        waitForText(main, "张三丰");
        waitForText(main, mobile);
    }

    @Test
    public void badInputAndAWrongCodeAreRefused() {
        ModifyInfoActivity modify = fromUserCentre(R.id.rl_editor_userinfo, ModifyInfoActivity.class);
        TextView name = modify.findViewById(R.id.et_name), phone = modify.findViewById(R.id.et_phone_number);
        // A name of one space counts as empty.
        name.setText(" ");
        commitAndSee(modify, string(R.string.modify_name_empty));
        // A single character plus a space is refused as too short.
        name.setText("张 ");
        commitAndSee(modify, string(R.string.modify_name_shorter));
        name.setText("张三丰");
        // Eleven digits starting with 2 still fail the phone check.
        phone.setText("23900000000");
        commitAndSee(modify, string(R.string.phone_num_error));
        phone.setText(UserManager.getMobile());
        commitAndSee(modify, string(R.string.code_empty));
        ((TextView) modify.findViewById(R.id.et_verifiable_code)).setText("000000");
        // A valid form with a wrong code reaches the server, whose refusal is shown and leaves the
        // name unsaved.
        commitAndSee(modify, string(R.string.api_message3));
        assertFalse(UserManager.getUserInfo().getMember_name().equals("张三丰"));
    }

    @Test
    public void logoutAfterConfirmingLandsOnLogin() {
        MainActivity main = login();
        ModifyInfoActivity modify = fromUserCentre(main, R.id.rl_editor_userinfo, ModifyInfoActivity.class);
        modify.findViewById(R.id.tv_quit).performClick();
        Dialog confirm = dialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains(string(R.string.dialog_hint)));
        // Cancelling keeps the screen open and the token stored.
        confirm.findViewById(R.id.cancel).performClick();
        assertFalse(modify.isFinishing());
        assertFalse(UserManager.getToken().isEmpty());

        // Idling lets the cancel's effects finish before the second tap opens a new dialog.
        shadowOf(Looper.getMainLooper()).idle();
        modify.findViewById(R.id.tv_quit).performClick();
        dialog().findViewById(R.id.confirm).performClick();
        // Confirming starts the login screen, finishes this one and clears the token; the main
        // screen left behind finishes on its next resume.
        launch(LoginActivity.class, started(modify, LoginActivity.class));
        assertTrue(modify.isFinishing());
        assertTrue(UserManager.getToken().isEmpty());
        resume(main);
        assertTrue(main.isFinishing());
    }

    /** Taps save and waits for one more snackbar with the text. */
    private static void commitAndSee(ModifyInfoActivity modify, String text) {
        // Idling first and counting before the tap keeps an earlier identical snackbar from
        // satisfying the wait.
        shadowOf(Looper.getMainLooper()).idle();
        int before = Collections.frequency(texts(modify), text);
        modify.findViewById(R.id.tv_commit).performClick();
        waitUntil("'" + text + "'", () -> Collections.frequency(texts(modify), text) == before + 1);
    }
}
