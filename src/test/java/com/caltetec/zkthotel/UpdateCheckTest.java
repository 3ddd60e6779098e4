/*
 * Drives the update check on the main screen's user centre through a scripted UmengUpdateAgent
 * result. An available update shows a dialog and a red dot, and the dialog's buttons either store
 * the choice or close the main screen when the update is forced. A manual check that finds no
 * update says so. Tests that need an update set the result before login, since the dialog shows
 * with no click. noUpdate resets the result afterwards, so the next test starts without an update.
 */
package com.caltetec.zkthotel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;

import com.caltetec.library_base.util.PrefUtils;
import com.caltetec.zkthotel.activity.MainActivity;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateCheckTest extends AppTest {

    @After
    public void noUpdate() {
        UmengUpdateAgent.setUpdateResult(1, null);
    }

    @Test
    public void anUpdateShowsItsDialogAndTheRedDotUntilUpdating() {
        UmengUpdateAgent.setUpdateResult(0, new UpdateResponse());
        MainActivity main = userCentre();
        AlertDialog update = updateDialog();
        // Visibility 0 is View.VISIBLE: the second child of the update row, the red dot, is
        // showing.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.rl_umeng_update)).getChildAt(1).getVisibility());

        press(update, DialogInterface.BUTTON_POSITIVE);
        // Updating clears app_version_update and leaves the main screen open.
        assertFalse(PrefUtils.getBooleanData(main, "app_version_update", true));
        assertFalse(main.isFinishing());
    }

    @Test
    public void notNowOrIgnoreClosesMainOnlyWhenTheUpdateIsForced() {
        UmengUpdateAgent.setUpdateResult(0, new UpdateResponse());
        MainActivity main = userCentre();
        // Without the force flag, the neutral button only closes the dialog. Once FlagForceUpdate
        // is stored, the negative button in a manual check finishes the main screen.
        press(updateDialog(), DialogInterface.BUTTON_NEUTRAL);
        assertFalse(main.isFinishing());

        PrefUtils.saveBooleanData(main, "FlagForceUpdate", true);
        main.findViewById(R.id.rl_umeng_update).performClick();
        press(updateDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aManualCheckWithoutUpdateSaysSo() {
        MainActivity main = userCentre();
        // With no update, no message shows until the update row is clicked.
        assertFalse(texts(main).contains(string(R.string.version_update_check_no)));
        main.findViewById(R.id.rl_umeng_update).performClick();
        waitForText(main, string(R.string.version_update_check_no));
    }

    private static MainActivity userCentre() {
        MainActivity main = login();
        main.findViewById(R.id.ll_tab_usercentre).performClick();
        // The tab's content appears after the click, so the helper waits for the update row.
        waitUntil("the user centre", () -> main.findViewById(R.id.rl_umeng_update) != null);
        return main;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs the dismissal the button click posted, before the test checks that the
        // dialog is closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    private static AlertDialog updateDialog() {
        // dialog() may return some other dialog first, so the wait also checks that it is an
        // AlertDialog and that it is showing.
        waitUntil("the update dialog", () -> dialog() instanceof AlertDialog && dialog().isShowing());
        return (AlertDialog) dialog();
    }
}
