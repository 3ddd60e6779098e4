/*
 * Exercises the order form: the prices and red packets loaded for a room, the room-count wheel,
 * switching between WeChat and paying at the hotel, the price sheet, the SMS code a hotel may
 * require, the input checks on submit and the leave prompt. Most tests open the form with
 * orderForm and then call waitForPrices, because the amounts arrive after the screen shows.
 * codeHotelForm instead walks from the main screen through the keyword search and the hotel home
 * to a hotel whose form shows the code row. Popups are read back through popup(), the latest popup
 * window Robolectric recorded, so it is called right after the click that opens one.
 */
package com.caltetec.zkthotel;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltetec.zkthotel.activity.HotelHomeActivity;
import com.caltetec.zkthotel.activity.MainActivity;
import com.caltetec.zkthotel.activity.OrderDetailsActivity;
import com.caltetec.zkthotel.activity.OrderWriteActivity;
import com.caltetec.zkthotel.activity.SearchingActivity;
import com.caltetec.zkthotel.bean.OrderSuccess;
import com.caltetec.zkthotel.popup.WheelPickerPopup;
import com.caltetec.zkthotel.widget.WheelView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "w360dp-h1200dp")
public class OrderWriteTest extends AppTest {

    /**
     * Reads a view's current text by id. Some of the ids passed here are EditText fields, which
     * are TextViews too.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the form shows these red packets, order amount and payable amount. */
    private static void waitForPrices(OrderWriteActivity form, String packets, String amount, String payable) {
        // The three texts are compared as one list, so the wait ends only when all of them match
        // at once. The label names the expected values.
        waitUntil("prices " + packets + "/" + amount + "/" + payable, () -> Arrays.asList(packets, amount, payable).equals(Arrays.asList(
                text(form, R.id.tv_red_package_num), text(form, R.id.tv_order_price), text(form, R.id.tv_show_last_pay))));
    }

    /**
     * Only the most recently shown popup window is returned.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Drags the wheel up by about one and a half rows and lets it settle, as a finger would. */
    private static void spinWheel(WheelView wheel) {
        // The drag distance scales with the screen's scaled density. At density 2 it is 2 × 18 ×
        // 2.2 × 1.4 ≈ 110.9 px upward from y 300, spread over 1.6 s of event time.
        float y = 300, dy = wheel.getResources().getDisplayMetrics().scaledDensity * 18 * 2.2f * 1.4f;
        long t = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_MOVE, 10, y - dy, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 1600, MotionEvent.ACTION_UP, 10, y - dy, 0));
        // Twenty rounds of computeScroll with 50 ms idles give the wheel one second of looper time
        // to finish scrolling and settle on a row.
        for (int i = 0; i < 20; i++) {
            wheel.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The form of the hotel that asks for an SMS code, reached through the keyword search. */
    private static OrderWriteActivity codeHotelForm() {
        MainActivity main = locatedHome(30.2450, 120.2100, "杭州市", "杭州市上城区钱江路");
        main.findViewById(R.id.rl_keywords).performClick();
        // The keyword row starts the search screen, which is then launched from the intent it
        // sent.
        SearchingActivity searching = launch(SearchingActivity.class, started(main, SearchingActivity.class));
        ((EditText) searching.findViewById(R.id.search_hotel_et)).setText("钱江");
        tapRow(searching.getWindow().getDecorView(), "钱江商务酒店");
        HotelHomeActivity home = launch(HotelHomeActivity.class, started(searching, HotelHomeActivity.class));
        // The room row is picked by its price text, 298.
        tapRow(home.getWindow().getDecorView(), "298");
        OrderWriteActivity form = launch(OrderWriteActivity.class, started(home, OrderWriteActivity.class));
        // The code row becomes visible only after the form has finished loading, so the helper
        // waits for it before handing the form back.
        waitUntil("the code row", () -> form.findViewById(R.id.rl_code).getVisibility() == View.VISIBLE);
        return form;
    }

    @Test
    public void opensWithThePricesCouponsAndTheUsersNameAndPhone() {
        OrderWriteActivity form = orderForm(login(), "西湖湖畔酒店", "758");
        waitForPrices(form, "60", "758", "698");
        String phone = text(form, R.id.et_phone_number);
        assertTrue(phone.matches("139\\d{8}"));
        // The guest name defaults to a member name built from the last four phone digits. For
        // 13912345678, substring(7) gives 5678.
        assertEquals("会员" + phone.substring(7), text(form, R.id.et_house_person_name));
        // For this hotel, neither the SMS code row nor the pay-at-hotel choice is shown.
        assertEquals(View.GONE, form.findViewById(R.id.rl_code).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.rl_pay_qt).getVisibility());
        assertTrue(text(form, R.id.tv_hint_when_not_cancle).endsWith(" 12:00 之前可以免费取消。"));
    }

    @Test
    public void theRoomCountFromTheWheelSetsPriceAndCoupons() {
        OrderWriteActivity form = orderForm(login(), "西湖湖畔酒店", "758");
        waitForPrices(form, "60", "758", "698");
        // Tapping the room count opens the wheel popup, and one drag moves it from 1 to 2 rooms.
        form.findViewById(R.id.tv_house_number).performClick();
        WheelPickerPopup wheel = (WheelPickerPopup) popup();
        spinWheel(wheel.wheel);
        wheel.getContentView().findViewById(R.id.okBtn).performClick();
        assertFalse(wheel.isShowing());
        assertEquals("2", text(form, R.id.tv_house_number));
        // Two rooms double the amount to 1516 and raise the red packets to 100, so 1516 − 100
        // leaves 1416 to pay.
        waitForPrices(form, "100", "1516", "1416");
    }

    @Test
    public void payingAtTheHotelDropsThePlatformCoupon() {
        OrderWriteActivity form = orderForm(login(), "外滩景观酒店", "828");
        waitForPrices(form, "80", "828", "748");
        assertEquals(string(R.string.submit_order_to_live), text(form, R.id.tv_submit_order));
        // Paying at the hotel drops 50 of the 80 in red packets: 828 − 30 = 798. The submit label
        // changes and the free-cancel hint hides. Going back to WeChat restores 80 and 748.
        form.findViewById(R.id.rl_pay_qt).performClick();
        waitForPrices(form, "30", "828", "798");
        assertEquals(string(R.string.submit_order), text(form, R.id.tv_submit_order));
        assertEquals(View.GONE, form.findViewById(R.id.tv_hint_when_not_cancle).getVisibility());
        form.findViewById(R.id.rl_pay_wechat).performClick();
        waitForPrices(form, "80", "828", "748");
    }

    @Test
    public void thePriceSheetBreaksTheOrderDown() {
        OrderWriteActivity form = orderForm(login(), "西湖湖畔酒店", "758");
        waitForPrices(form, "60", "758", "698");
        form.findViewById(R.id.ll_order_detail).performClick();
        PopupWindow sheet = popup();
        // The sheet lists 1 room for 1 night at 758, and the 60 in packets brings that to 698.
        assertEquals(Arrays.asList("订单明细", "订单金额：758", "可用红包：60", "实付金额：698", "入住间夜：1间×1晚", "每间价格 ￥758"),
                texts(sheet.getContentView()));
        sheet.getContentView().findViewById(R.id.close).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void theHotelsCodeIsSentAndTheOrderIsPlacedWithIt() {
        OrderWriteActivity form = codeHotelForm();
        String phone = text(form, R.id.et_phone_number);
        // Sending the code shows the sent message first and then the resend countdown.
        form.findViewById(R.id.btn_get_code).performClick();
        waitForText(form, string(R.string.ordercheck_already_send));
        waitForText(form, "秒之后重新发送");
        ((EditText) form.findViewById(R.id.et_verifiable_code)).setText(ApiServer.lastCaptcha(phone));
        form.findViewById(R.id.tv_submit_order).performClick();
        started(form, OrderDetailsActivity.class);
    }

    @Test
    public void submittingCreatesTheOrderAndOpensItsDetails() {
        OrderWriteActivity form = orderForm(login(), "西湖湖畔酒店", "758");
        waitForPrices(form, "60", "758", "698");
        form.findViewById(R.id.tv_submit_order).performClick();
        // The order passed on carries the 758 price as a prepaid order, and it splits the 60 in
        // red packets into a 10 discount and a 50 platform coupon.
        OrderSuccess order = (OrderSuccess) started(form, OrderDetailsActivity.class).getSerializableExtra("OrderDetailsOrderSuccess");
        assertEquals(Arrays.asList("758", "10", "50", "PREPAY"), Arrays.asList(order.getPrice(), order.getDiscount(), order.getZkt_coupon_amount(), order.getPay_type()));
        assertTrue(form.isFinishing());
    }

    @Test
    public void submittingChecksNamePhoneAndCode() {
        OrderWriteActivity form = codeHotelForm();
        String phone = text(form, R.id.et_phone_number);
        EditText name = (EditText) form.findViewById(R.id.et_house_person_name);
        EditText mobile = (EditText) form.findViewById(R.id.et_phone_number);
        EditText code = (EditText) form.findViewById(R.id.et_verifiable_code);
        View submit = form.findViewById(R.id.tv_submit_order);
        // Each submit stops at the first check that fails, in this order: a one-character name, a
        // seven-digit phone, an empty code, then a code the server rejects.
        name.setText("王");
        submit.performClick();
        waitForText(form, string(R.string.name_error));
        name.setText("王小明");
        mobile.setText("1390000");
        submit.performClick();
        waitForText(form, string(R.string.phone_error));
        mobile.setText(phone);
        submit.performClick();
        waitForText(form, string(R.string.please_input_verifycode));
        code.setText("000000");
        submit.performClick();
        waitForText(form, string(R.string.api_message3));
        // None of the failing submits starts the details screen.
        assertTrue(shadowOf(form).getNextStartedActivity() == null);
    }

    @Test
    public void leavingAsksFirst() {
        OrderWriteActivity form = orderForm(login(), "西湖湖畔酒店", "758");
        // Back opens the leave dialog. Its cancel button keeps the form open and its confirm
        // button finishes it.
        form.onBackPressed();
        assertEquals(Arrays.asList(string(R.string.exit_dialog_title), "继续填写", "确定离开"), texts(dialog().getWindow().getDecorView()));
        dialog().findViewById(R.id.cancel).performClick();
        assertFalse(form.isFinishing());
        form.onBackPressed();
        dialog().findViewById(R.id.confirm).performClick();
        assertTrue(form.isFinishing());
    }
}
