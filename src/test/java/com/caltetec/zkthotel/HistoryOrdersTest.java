/*
 * Checks the member's order history, reached from the user centre. It covers the contents of one
 * placed order's row, paging from the footer, pull-to-refresh, cancelling, paying and the empty
 * case. The tall-screen qualifier lets many rows lay out at once. myOrders waits until both the
 * item count and the laid-out children are ready before a test reads any row.
 */
package com.caltetec.zkthotel;

import android.widget.ListView;

import com.caltetec.zkthotel.activity.HistoryOrdersActivity;
import com.caltetec.zkthotel.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@Config(qualifiers = "w360dp-h1200dp")
public class HistoryOrdersTest extends AppTest {

    private static ListView list(HistoryOrdersActivity orders) {
        return (ListView) orders.findViewById(R.id.listView);
    }

    private static HistoryOrdersActivity myOrders(MainActivity main, int count) {
        HistoryOrdersActivity orders = fromUserCentre(main, R.id.rl_history_orders, HistoryOrdersActivity.class);
        // The tests read the first order from child 1, so the wait also requires more than one
        // laid-out child, which makes sure that row exists.
        waitUntil(count + " orders", () -> items(list(orders)) == count && list(orders).getChildCount() > 1);
        return orders;
    }

    @Test
    public void listsMyOrders() {
        MainActivity main = login();
        placeOrder(main, "西湖湖畔酒店", "688", "10");
        List<String> row = texts(list(myOrders(main, 1)).getChildAt(1));
        assertEquals(Arrays.asList("西湖湖畔酒店", "已确认", "湖景大床房 标准价"), row.subList(0, 3));
        // With 688 ordered and 10.0 available in red packets, the row shows 678 as the amount
        // paid.
        assertTrue(row.containsAll(Arrays.asList("订单金额：688", "可用红包：10.0", "实付金额：678", "取消订单")));
        // A confirmed order offers cancelling but no pay button.
        assertFalse(row.contains("去支付"));
    }

    @Test
    public void loadsTheNextPageAndRefreshesOnPull() {
        MainActivity main = login();
        // Twenty-one bookings against a first page of 20 leave exactly one order for the footer's
        // next page.
        bookNights(21);
        HistoryOrdersActivity orders = myOrders(main, 20);
        // Scrolls near the end so the footer row is laid out and can be clicked.
        list(orders).setSelection(list(orders).getCount() - 2);
        clickText(list(orders), "查看更多");
        waitUntil("the next page", () -> items(list(orders)) == 21);
        // This booking is made after the list has loaded, so it only appears once the pull reloads
        // the list, which takes the count from 21 to 22.
        bookNights(1);
        pullDown(list(orders), 60);
        waitUntil("the refreshed list", () -> items(list(orders)) == 22);
    }

    @Test
    public void cancellingMarksTheOrderCancelled() {
        MainActivity main = login();
        placeOrder(main, "西湖湖畔酒店", "688", "10");
        HistoryOrdersActivity orders = myOrders(main, 1);
        clickText(list(orders), "取消订单");
        waitForText(orders, string(R.string.no_more_order));
        // Cancelling keeps the row but changes its status, and the cancel action is no longer
        // offered.
        waitUntil("the cancelled order", () -> texts(list(orders)).contains("已取消"));
        assertFalse(texts(list(orders)).contains("取消订单"));
    }

    @Test
    public void payingGoesToWeChatAndTheListReloadsOnReturn() {
        HistoryOrdersActivity orders = myOrders(unpaidOrderWithWeChat(), 1);
        payAndReturn(orders, list(orders));
    }

    @Test
    public void noOrdersSaysSo() {
        HistoryOrdersActivity orders = fromUserCentre(R.id.rl_history_orders, HistoryOrdersActivity.class);
        waitForText(orders, string(R.string.warnning_no_history_order));
        assertEquals(0, items(list(orders)));
    }
}
