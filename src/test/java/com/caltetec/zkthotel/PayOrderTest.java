/*
 * Reaches the pay screen for a pending order by placing an order, reading it from the
 * waiting-orders list and passing it in as the HistoryOrder_Intent extra. The test then checks the
 * order summary. It also checks that the pay button asks for WeChat or Alipay pay info, depending
 * on which pay row was chosen last, with every tap idled through tap.
 */
package com.caltetec.zkthotel;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.caltetec.zkthotel.activity.MainActivity;
import com.caltetec.zkthotel.activity.PayOrderActivity;
import com.caltetec.zkthotel.activity.WaitOrderActivity;
import com.caltetec.zkthotel.bean.HistoryOrder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "w360dp-h1200dp")
public class PayOrderTest extends AppTest {

    /** Clicks the view, and lets ButterKnife take clicks again after it. */
    private static void tap(PayOrderActivity pay, int id) {
        pay.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Nothing in the app starts this screen; it is started here with a pending order from the server. */
    @Test
    public void showsTheOrderAndPaysByTheChosenMethod() {
        MainActivity main = login();
        placeOrder(main, "西湖湖畔酒店", "758", "60");
        ListView list = (ListView) fromUserCentre(main, R.id.rl_wait_orders, WaitOrderActivity.class).findViewById(R.id.order_xlist);
        // The waiting list loads from the server, so the test waits for its single order.
        waitUntil("the pending order", () -> items(list) == 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class)
                .putExtra("HistoryOrder_Intent", (HistoryOrder) list.getItemAtPosition(1));
        PayOrderActivity pay = launch(PayOrderActivity.class, intent);
        // The summary shows the 758 price and the 698 left to pay after the red packets.
        assertTrue(texts(pay).containsAll(Arrays.asList("西湖湖畔酒店", "湖景大床房 含双早·在线付", "早餐：双早", "758", "10", "698")));
        // WeChat is selected from the start, so the first tap asks for WeChat pay info.
        tap(pay, R.id.tv_go_pay);
        assertEquals(string(R.string.str_getWechatPayInfo), ShadowToast.getTextOfLatestToast());
        // Tapping the Alipay row moves the selection, so the next tap asks for Alipay info and
        // only the Alipay checkbox stays selected.
        tap(pay, R.id.rl_pay_al);
        tap(pay, R.id.tv_go_pay);
        assertEquals(string(R.string.str_getAlipayInfo), ShadowToast.getTextOfLatestToast());
        assertTrue(pay.findViewById(R.id.checkbox_al).isSelected() && !pay.findViewById(R.id.checkbox_wechat).isSelected());
    }
}
