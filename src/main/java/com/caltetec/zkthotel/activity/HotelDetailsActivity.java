/*
 * Shows one hotel passed in the launching intent under the key HotelInfo. onCreate binds the
 * views, reads that object, fills the text fields and puts its facility list into a grid through
 * FacilityAdapter. Phone numbers are shown with their commas turned into spaces. Tapping the
 * number splits that text back into a list for a dialog whose confirm listener also gets the area
 * code. Tapping the map row opens the map screen with the same hotel.
 */
package com.caltetec.zkthotel.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.caltetec.library_base.util.StatusBarUtils;
import com.caltetec.library_base.view.ListDialog;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.adapter.FacilityAdapter;
import com.caltetec.zkthotel.bean.HotelInfo;
import com.caltetec.zkthotel.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * @Des: 酒店详情 Activity
 */
public class HotelDetailsActivity extends Activity {
    /**
     * 返回
     */
    @Bind(R.id.iv_actionBar_back)
    ImageView ivActionBarBack;
    /**
     * 标题
     */
    @Bind(R.id.bar_title)
    TextView barTitle;
    /**
     * 酒店名称
     */
    @Bind(R.id.tv_hotel_name)
    TextView tvHotelName;
    /**
     * 酒店电话
     */
    @Bind(R.id.tv_hotel_number)
    TextView tvHotelNumber;
    /**
     * 酒店地址
     */
    @Bind(R.id.tv_localAddress)
    TextView tvLocalAddress;
    /**
     * 酒店级别
     */
    @Bind(R.id.tv_hotel_lever)
    TextView tvHotelLever;
    /**
     * 酒店描述
     */
    @Bind(R.id.tv_hotel_des)
    TextView tvHotelDes;
    /**
     * 酒店设施
     */
    @Bind(R.id.gridView_hotel_sheshi)
    GridView gridViewHotelSheshi;
    /**
     * Set by readHotelInfo. Both bindHotelInfo and initFacilityGrid read it, so that call order in
     * onCreate is required.
     */
    private HotelInfo hotelInfo;
    /**
     * 上下文
     */
    private Context context;

    /**
     * 酒店设施列表信息
     */
    private List<HotelInfo.FacilityEntity> facilities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_details_time_activity);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this);
        context = this;
        readHotelInfo();
        bindHotelInfo();
        initFacilityGrid();
    }

    private void initFacilityGrid() {
        //设置设施的Grid
        facilities = hotelInfo.getFacility();

        FacilityAdapter facilityAdapter = new FacilityAdapter(context, facilities);
        gridViewHotelSheshi.setAdapter(facilityAdapter);
    }

    private void bindHotelInfo() {
        barTitle.setText(R.string.hotel_details);

        tvHotelName.setText(hotelInfo.getHotel_name());
        // The number is trimmed, then commas become spaces: "a,b" is shown as "a b".
        // tv_hotel_number relies on this spacing.
        String phone = hotelInfo.getPhone().trim();
        com.maning.logger.Logger.i("电话号码替换之前：" + phone);
        phone = phone.replaceAll(",", " ");
        com.maning.logger.Logger.i("电话号码替换之后：" + phone);
        tvHotelNumber.setText(phone);
        tvHotelDes.setText(hotelInfo.getDescription());
        tvLocalAddress.setText(hotelInfo.getAddress());
        tvHotelLever.setText(hotelInfo.getStar());
    }

    private void readHotelInfo() {
        hotelInfo = (HotelInfo) getIntent().getSerializableExtra("HotelInfo");
        // When the extra is absent, hotelInfo is null and this call throws.
        com.maning.logger.Logger.i(hotelInfo.toString());
    }

    @OnClick(R.id.iv_actionBar_back)
    void backFinish() {
        finish();
    }

    @OnClick(R.id.tv_hotel_number)
    void tv_hotel_number() {

        // Reads back the displayed text rather than the raw phone, and splits it on single spaces:
        // "a b" gives "a" and "b". A comma followed by a space in the source, as in "a, b", yields
        // an empty middle entry.
        String phone = tvHotelNumber.getText().toString();
        String phone_area = hotelInfo.getPhone_area();
        String[] phone_num = phone.split(" ");
        List<String> list = new ArrayList<>();
        for (int i = 0; i < phone_num.length; i++) {
            //遍历给List中添加值
            list.add(phone_num[i]);
        }
        //加载dialog
        ListDialog listDialog = new ListDialog(this, R.layout.menu_dialog, list, new HotelDetailsDialConfirmListener(this, phone_area, list));
        listDialog.show();
    }

    @OnClick(R.id.ll_map)
    void ll_map() {
        ActivityNavigator.startMapActivity(this, hotelInfo);
    }

    /**
     * 页面销毁
     */
    @Override
    protected void onDestroy() {
        //释放内存，防止内存泄露
        if (facilities != null) {
            // Clears the list the adapter was built on, then the grid drops the adapter below.
            facilities.clear();
            facilities = null;
        }

        if (gridViewHotelSheshi != null) {
            //释放GridView
            gridViewHotelSheshi.setAdapter(null);
        }

        // super.onDestroy runs after this activity's own cleanup.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HotelDetailsActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same page name as onPageEnd in onPause, so the start and end calls refer to one
        // page.
        MobclickAgent.onPageStart("HotelDetailsActivity");
        MobclickAgent.onResume(this);
    }
}
