/*
 * Checks the red-packet list in the user centre: the coupons a freshly logged-in member holds,
 * what a tap on each kind of coupon does, and the empty state once orders have used them up.
 * myPackets opens the list and waits for its five rows, because they load after the screen opens.
 * list returns the ListView that every test inspects.
 */
package com.caltetec.zkthotel;

import android.widget.ListView;

import com.caltetec.zkthotel.activity.HotelHomeActivity;
import com.caltetec.zkthotel.activity.MainActivity;
import com.caltetec.zkthotel.activity.MyRedPacketActivity;
import com.caltetec.zkthotel.bean.HotelInfo;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@Config(qualifiers = "w360dp-h1200dp")
public class RedPacketTest extends AppTest {

    private static ListView list(MyRedPacketActivity packets) {
        return (ListView) packets.findViewById(R.id.listViewRed);
    }

    private static MyRedPacketActivity myPackets() {
        MyRedPacketActivity packets = fromUserCentre(R.id.rl_my_red_packed, MyRedPacketActivity.class);
        waitUntil("the red packets", () -> items(list(packets)) == 5);
        return packets;
    }

    @Test
    public void listsMyCoupons() {
        ListView list = list(myPackets());
        // Expiry dates are relative to today: the new-member packet expires in 15 days and the
        // platform coupon in 60. LocalDate.toString formats them as yyyy-MM-dd.
        String in15 = LocalDate.now().plusDays(15).toString(), in60 = LocalDate.now().plusDays(60).toString();
        assertEquals(Arrays.asList("10", "酒店红包 × 1个", "西湖湖畔酒店", "新会员礼包  " + in15 + " 过期"), texts(list.getChildAt(0)));
        // The last row is off screen until it is selected. After layout it is the last child
        // rather than child 4, because only visible rows are children.
        list.setSelection(4);
        waitUntil("the last row", () -> list.getLastVisiblePosition() == 4);
        assertEquals(Arrays.asList("20", "平台电子券 × 1个", "全平台通用", "平台电子券  " + in60 + " 过期", "无门槛 / 仅限在线支付"),
                texts(list.getChildAt(list.getChildCount() - 1)));
    }

    @Test
    public void aHotelCouponOpensItsHotelAndAPlatformCouponDoesNothing() {
        MyRedPacketActivity packets = myPackets();
        // A platform coupon row opens nothing, so no dialog is left showing. A hotel coupon row
        // starts that hotel's home screen with its HotelInfo.
        tapRow(list(packets), "全平台通用");
        assertFalse(dialog().isShowing());
        tapRow(list(packets), "外滩景观酒店");
        HotelInfo hotel = (HotelInfo) started(packets, HotelHomeActivity.class).getSerializableExtra("HotelInfo");
        assertEquals("外滩景观酒店", hotel.getHotel_name());
    }

    @Test
    public void noCouponsLeftSaysSo() {
        MainActivity main = login();
        // These three orders use up the member's packets, so the list comes back empty with the
        // no-data text.
        placeOrder(main, "西湖湖畔酒店", "758", "60");
        placeOrder(main, "外滩景观酒店", "988", "50");
        placeOrder(main, "西湖湖畔酒店", "758", "20");
        MyRedPacketActivity packets = fromUserCentre(main, R.id.rl_my_red_packed, MyRedPacketActivity.class);
        waitForText(packets, string(R.string.no_data_now));
        assertEquals(0, items(list(packets)));
    }
}
