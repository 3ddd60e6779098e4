// Issue 12 (pending orders, order history, red packets): written by the issue-12 helper.
package com.caltetec.zkthotel;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.caltetec.zkthotel.activity.MainActivity;
import com.caltetec.zkthotel.activity.WaitOrderActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A 1200dp-high screen gives the order list room to lay out many rows as children, which the
 * child-count wait and getChildAt below read.
 */
@Config(qualifiers = "w360dp-h1200dp")
public class WaitOrderTest extends AppTest {

    private static ListView list(WaitOrderActivity orders) {
        return (ListView) orders.findViewById(R.id.order_xlist);
    }

    /**
     * Opens the pending-order screen and waits for count items and more than one laid-out child,
     * since the first order row is child 1, not child 0.
     */
    private static WaitOrderActivity pendingOrders(MainActivity main, int count) {
        WaitOrderActivity orders = fromUserCentre(main, R.id.rl_wait_orders, WaitOrderActivity.class);
        waitUntil(count + " pending orders", () -> items(list(orders)) == count && list(orders).getChildCount() > 1);
        return orders;
    }

    /**
     * Minutes times 60 plus seconds; 14 and 59 read as 899.
     */
    private static int secondsLeft(WaitOrderActivity orders) {
        return Integer.parseInt(((TextView) orders.findViewById(R.id.tv_minute)).getText().toString()) * 60
                + Integer.parseInt(((TextView) orders.findViewById(R.id.tv_second)).getText().toString());
    }

    @Test
    public void listsAnUnpaidOrderWithItsPayAndCancelButtons() {
        MainActivity main = login();
        placeOrder(main, "西湖湖畔酒店", "758", "60");
        WaitOrderActivity orders = pendingOrders(main, 1);
        List<String> row = texts(list(orders).getChildAt(1));
        // 758 ordered with a 60 red packet gives 698 to pay.
        assertEquals(Arrays.asList("西湖湖畔酒店", "湖景大床房 含双早·在线付"), row.subList(0, 2));
        assertTrue(row.containsAll(Arrays.asList("间夜：1间1晚", "订单金额：758", "可用红包：60.0", "实付金额：698", "取消订单", "去支付")));
    }

    @Test
    public void anUnpaidOrderCountsDown() {
        MainActivity main = login();
        placeOrder(main, "西湖湖畔酒店", "758", "60");
        WaitOrderActivity orders = pendingOrders(main, 1);
        int left = secondsLeft(orders);
        // A fresh unpaid order has at most 15 minutes left and may already have lost a second, so
        // left lies in 841 to 900.
        assertTrue(left > 14 * 60 && left <= 15 * 60);
        // Advancing the main looper by one second must lower the display by exactly one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(left - 1, secondsLeft(orders));
    }

    @Test
    public void loadsTheNextPageAndRefreshesOnPull() {
        MainActivity main = login();
        // 21 bookings are one more than the 20 items of the first load, so the 查看更多 footer must be
        // offered.
        bookNights(21);
        WaitOrderActivity orders = pendingOrders(main, 20);
        // Scrolling near the end brings the 查看更多 footer on screen so clickText can reach it; after
        // the next page loads, the footer must be gone.
        list(orders).setSelection(list(orders).getCount() - 2);
        clickText(list(orders), "查看更多");
        waitUntil("the next page", () -> items(list(orders)) == 21);
        assertFalse(texts(list(orders)).contains("查看更多"));
        // One more booking, then a pull-down must reload the list with all 22.
        bookNights(1);
        pullDown(list(orders), 2);
        waitUntil("the refreshed list", () -> items(list(orders)) == 22);
    }

    @Test
    public void cancellingRemovesTheOrderFromThePendingList() {
        MainActivity main = login();
        placeOrder(main, "西湖湖畔酒店", "758", "60");
        WaitOrderActivity orders = pendingOrders(main, 1);
        clickText(list(orders), "取消订单");
        // The toast alone is not enough; the list must also reload without the order.
        waitForText(orders, string(R.string.cancel_order_success));
        waitUntil("the order gone", () -> items(list(orders)) == 0);
    }

    @Test
    public void payingGoesToWeChatAndTheListReloadsOnReturn() {
        WaitOrderActivity orders = pendingOrders(unpaidOrderWithWeChat(), 1);
        payAndReturn(orders, list(orders));
    }

    @Test
    public void noOrdersSaysSo() {
        // No order is placed here, so the screen must show the no-data tip and hide the list.
        WaitOrderActivity orders = fromUserCentre(R.id.rl_wait_orders, WaitOrderActivity.class);
        waitForText(orders, string(R.string.historyorder_nodata_tips));
        assertEquals(View.GONE, list(orders).getVisibility());
    }
}
