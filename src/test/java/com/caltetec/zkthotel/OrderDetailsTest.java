/*
 * Drives the order details screen reached by placing an order: its summary rows, the pay-at-hotel
 * path that never pays online, the WeChat pay result screen and the prompt shown when leaving
 * during payment. Each test starts from placeOrder on a logged-in main screen and reads the
 * screens through texts, dialog and shadowOf. payResult chains an OrderDetailsActivity to the
 * WXPayEntryActivity it started, so it is called only after that start has happened.
 */
package com.caltetec.zkthotel;

import android.os.Looper;
import android.widget.PopupWindow;

import com.caltetec.zkthotel.activity.MainActivity;
import com.caltetec.zkthotel.activity.OrderDetailsActivity;
import com.caltetec.zkthotel.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "w360dp-h1200dp")
public class OrderDetailsTest extends AppTest {

    /**
     * Launches the pay result screen from the intent the details screen started, so the answer to
     * the payment that screen asked for can be read from it.
     */
    private static WXPayEntryActivity payResult(OrderDetailsActivity details) {
        return launch(WXPayEntryActivity.class, started(details, WXPayEntryActivity.class));
    }

    @Test
    public void showsTheSummaryAndAnOrderPaidAtTheHotelIsNotPaidOnline() {
        OrderDetailsActivity details = placeOrder(login(), "西湖湖畔酒店", "688", "10");
        List<String> shown = texts(details);
        assertEquals(Arrays.asList("西湖湖畔酒店 (现付)", "标准价"), shown.subList(1, 3));
        assertTrue(shown.get(3).matches("订单号：\\d{12}"));
        assertEquals(Arrays.asList("房间数：1", "早餐：无早"), shown.subList(5, 7));
        assertTrue(shown.get(7).matches("入住人：会员\\d{4} - 139\\d{8}"));
        // The amounts as shown: 688 ordered, less the 10.0 red packet, leaves 678.0 to pay.
        assertEquals(Arrays.asList("订单金额", "688", "红包抵扣", "10.0", "实付金额", "678.0"), shown.subList(8, 14));
        // An order paid at the hotel answers with the pay-failed dialog. Confirming only closes
        // it, and no screen is started.
        assertEquals(Arrays.asList(string(R.string.dialog_pay_failed), "知道了"), texts(dialog().getWindow().getDecorView()));
        dialog().findViewById(R.id.confirm).performClick();
        assertFalse(dialog().isShowing());
        assertTrue(shadowOf(details).getNextStartedActivity() == null);
    }

    @Test
    public void aPrepaidOrderGoesToWeChatPayWhichAnswersUnpaidUnlessPaid() {
        haveWeChat();
        MainActivity main = login();
        // Before the pay error code is set, the result screen reports the payment as cancelled.
        assertEquals("支付操作取消，支付失败！", texts(payResult(placeOrder(main, "西湖湖畔酒店", "758", "60"))).get(0));
        // With error code 0 the next payment reads as a success, and its confirm button finishes
        // the result screen.
        WXAPIFactory.setPayErrCode(0);
        WXPayEntryActivity result = payResult(placeOrder(main, "外滩景观酒店", "988", "50"));
        assertEquals(Arrays.asList("支付成功", "确定"), texts(result));
        result.findViewById(R.id.confirm).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void leavingWhilePayingAsksFirst() {
        OrderDetailsActivity details = placeOrder(login(), "西湖湖畔酒店", "758", "60");
        // This test makes no haveWeChat call, so the not-installed text appears. Idling 100 ms
        // then lets the paying popup show.
        waitForText(details, string(R.string.wx_not_install));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        PopupWindow paying = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(paying.isShowing());
        // Back while the popup shows asks first. Confirm keeps paying with the popup open, cancel
        // dismisses the popup, and a back with no popup finishes the screen.
        details.onBackPressed();
        assertEquals(Arrays.asList(string(R.string.dialog_exit), "取消支付", "继续支付"), texts(dialog().getWindow().getDecorView()));
        dialog().findViewById(R.id.confirm).performClick();
        assertTrue(paying.isShowing());
        details.onBackPressed();
        dialog().findViewById(R.id.cancel).performClick();
        assertFalse(paying.isShowing());
        details.onBackPressed();
        assertTrue(details.isFinishing());
    }
}
