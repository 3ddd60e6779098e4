/*
 * Drives the hotel order form: it reads dates, hotel and product from the launching Intent, fills
 * the views, and requests hotel info, hotel red packages and, unless the product is pay-at-hotel
 * only, electronic coupons, all reporting to apiCallback. Price state lives in the bound
 * TextViews: updatePrice writes the discount total, and updateOrderDetail, fillOrderDetail and
 * submitOrder parse numbers back from that text, so tvHouseNumber and tvRedPackageNum must hold
 * plain integers. Submitting checks the form, then either verifies the captcha first or calls
 * submitOrder directly.
 */
package com.caltetec.zkthotel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.maning.logger.Logger;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.okhttp.ResponseBody;
import com.umeng.analytics.MobclickAgent;
import com.caltetec.library_base.base.BaseActivity;
import com.caltetec.library_base.util.DateUtils;
import com.caltetec.library_base.util.NetworkUtils;
import com.caltetec.library_base.util.PhoneUtils;
import com.caltetec.library_base.util.StatusBarUtils;
import com.caltetec.library_base.view.ConfirmDialog;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.api.ApiResultListener;
import com.caltetec.zkthotel.api.ServerApi;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.bean.HotelInfo;
import com.caltetec.zkthotel.bean.HotelProduct;
import com.caltetec.zkthotel.bean.HotelProductByProID;
import com.caltetec.zkthotel.bean.RedPackage;
import com.caltetec.zkthotel.bean.UserInfo;
import com.caltetec.zkthotel.bean.ZKTCoupon;
import com.caltetec.zkthotel.widget.HouseNumberSelectListener;
import com.caltetec.zkthotel.popup.ActionSheetPopup;
import com.caltetec.zkthotel.popup.WheelPickerPopup;
import com.caltetec.zkthotel.util.CalendarUtils;
import com.caltetec.zkthotel.util.InputUtils;
import com.caltetec.zkthotel.util.SnackBarUtils;
import com.caltetec.zkthotel.util.UserManager;
import com.caltetec.zkthotel.view.MyPayCheckView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Timer;

import retrofit.Call;

/**
 * 创建订单
 */
@SuppressWarnings( {"unchecked", "unused"} )
public class OrderWriteActivity extends BaseActivity {

  // 退出弹窗
  private ConfirmDialog exitDialog;

  // These rotate ivOrderDetail between 0 and -180 degrees, expanding when the detail popup opens
  // and collapsing when it closes, so initAnimations must create them before either popup can be
  // toggled.
  private ObjectAnimator expandAnim;
  private ObjectAnimator collapseAnim;

  // 连晚数
  private int nights;
  // 传进来的日期格式 yyyy-mm-dd
  String checkIn;
  // Both dates are yyyy-MM-dd strings; initDates replaces them with today and the next day when
  // either one is empty.
  String checkOut;
  // Set from hotelInfo.getIs_bad(); only the value "1" shows the verification-code row, and that
  // row's visibility is what tv_submit_order and submitOrder test.
  String needVerifyCode;
  // 传进来的酒店信息
  HotelInfo hotelInfo;
  // 传进来的房型
  private HotelProduct.ProductsEntity product;

  @Bind( R.id.et_house_person_name ) // 入住人姓名
  EditText etHousePersonName;
  @Bind( R.id.et_phone_number ) // 手机号码
  EditText etPhoneNumber;
  @Bind( R.id.et_verifiable_code ) // 验证码
  EditText etVerifiableCode;

  @Bind( R.id.rl_bottom ) // 最底部父布局
  RelativeLayout rlBottom;
  @Bind( R.id.tv_show_last_pay ) // 实付款
  TextView tvShowLastPay;
  @Bind( R.id.tv_hotel_name ) // 酒店名称
  TextView tvHotelName;
  @Bind( R.id.tv_hotel_type ) // 房型
  TextView tvHotelType;
  @Bind( R.id.tv_breakfast ) // 早餐
  TextView tvBreakfast;
  @Bind( R.id.tv_order_price ) // 订单金额
  TextView tvOrderPrice;
  @Bind( R.id.tv_red_package_num ) // 可用红包
  TextView tvRedPackageNum;
  @Bind( R.id.tv_house_number ) // 间数
  TextView tvHouseNumber;
  @Bind( R.id.tv_dataInAndOut ) // 入住日期区间
  TextView tvDataInAndOut;
  // 阴影背景
  @Bind( R.id.iv_translate_bg )
  ImageView ivTranslateBg;
  // 验证码布局
  @Bind( R.id.rl_code )
  RelativeLayout rlCode;
  @Bind( R.id.rl_pay_qt ) // 到店支付
  MyPayCheckView rlPayQt;

  @Bind( R.id.rl_pay_wechat ) // 在线支付
  MyPayCheckView rlPayWechat;

  @Bind( R.id.btn_get_code ) // 获取验证码按钮
  Button btnGetCode;

  @Bind( R.id.rl_root )
  RelativeLayout rlRoot;

  @Bind( R.id.tv_submit_order ) // 提交订单
  TextView tvSubmitOrder;
  @Bind( R.id.iv_order_detail ) // 订单详情图标
  ImageView ivOrderDetail;

  // 取消的整点前文案提示
  @Bind( R.id.tv_hint_when_not_cancle )
  TextView tvHintWhenNotCancle;

  // Action bar
  @Bind( R.id.iv_actionBar_back ) ImageView ivActionBarBack;
  @Bind( R.id.bar_title ) TextView barTitle;

  /**
   * 间数弹窗
   */
  private WheelPickerPopup houseNumberPopup;

  /**
   * 订单详情弹窗
   */
  private ActionSheetPopup orderDetailPopup;

  /**
   * 间数数据源
   */
  ArrayList<String> houseNumbers;

  // 红包列表
  private List<RedPackage> redPackages;

  // Like the other Call fields, kept so that cancelRequests can cancel it in onDestroy.
  private Call<ResponseBody> redPackageCall;
  // 获取酒店优惠券的接口
  private Call<ResponseBody> couponsCall;
  // 提交订单接口
  private Call<ResponseBody> createOrderCall;
  // 获取直客通电子券
  private Call<ResponseBody> zktCouponsCall;
  // Holds the comma-joined red package ids, followed by "|" and the coupon's comma-joined ids when
  // online payment is checked and the coupon has ids. updatePrice rebuilds it from "" each time,
  // and submitOrder sends it as it stands.
  private String redPackageIds;
  // Its amount counts only while rlPayWechat is checked, both in updatePrice and in submitOrder.
  private ZKTCoupon coupon;

  // Played on ivTranslateBg when a popup's backdrop appears or disappears.
  private Animation animShow;
  private Animation animHide;

  String selectedHouseNumber = "1";
  // Passed to every ServerApi request on this screen; cancelRequests sets it to null in onDestroy.
  private ApiResultListener apiCallback = new OrderWriteCallback(this);
  // Supplies the average price, pay type and cancel rules, and every price here treats
  // getAvg_price as the price per room per night.
  private HotelProductByProID productDetail;
  private Context context;

  // 获取验证码倒计时的计时器
  Timer countdownTimer = null;
  // 获取验证码按钮显示的数字
  int countdownSeconds = 60;

  /**
   * 点击事件监听器
   */
  private View.OnClickListener clickListener = new OrderWriteOnClickListener(this);

  /**
   * 间数选择改变监听器
   */
  private HouseNumberSelectListener selectListener = new OrderWriteItemSelectListener(this);

  // Parses a JSON array of red packages and sorts it with RedPackageComparator, because
  // updatePrice takes packages from the front of the list. If parsing fails or the list is empty,
  // updatePrice is skipped and the shown discount stays as it was.
  final void onRedPackagesLoaded(String json) {
    try {
      redPackages = JSONObject.parseArray(json, RedPackage.class);
    } catch (JSONException e) {
      redPackages = null;
    }
    if (redPackages != null && redPackages.size() > 0) {
      Logger.i("排序前：" + redPackages.toString());
      Collections.sort(redPackages, new RedPackageComparator(this));
      Logger.i("排序后：" + redPackages.toString());
      updatePrice();
    }
  }

  /**
   * 读取前一页传递的数据
   */
  private void readIntent() {

    // initViews and the price code need hotelInfo, product and productDetail, while the dates may
    // be absent because initDates fills them in.
    Intent intent = getIntent();
    checkIn = intent.getStringExtra("DataIn");
    checkOut = intent.getStringExtra("DataOut");
    hotelInfo = (HotelInfo) intent.getSerializableExtra("HotelInfo");
    product = (HotelProduct.ProductsEntity) intent.getSerializableExtra("HotelProductEntity");
    productDetail = (HotelProductByProID) intent.getSerializableExtra("HotelProductByProID");
  }

  /**
   * 初始化间数选择弹窗
   */
  private void initHouseNumberPopup() {
    houseNumbers = new ArrayList<>();
    // Fills the picker with "1" through "5", so at most five rooms can be chosen.
    for (int i = 1; i < 6; i++) {
      houseNumbers.add(String.valueOf(i));
    }
    // The popup shares clickListener and selectListener, and clearListeners later detaches the
    // wheel's listener.
    houseNumberPopup = new WheelPickerPopup(this, clickListener, selectListener, houseNumbers);
  }

  /**
   * 初始化订单详情弹窗
   */
  private void initOrderDetailPopup() {
    orderDetailPopup = new ActionSheetPopup(this, clickListener);
  }

  /**
   * 初始化视图数据
   */
  private void initViews() {
    // needVerifyCode must be set before updateCodeVisibility reads it.
    needVerifyCode = hotelInfo.getIs_bad();
    barTitle.setText(R.string.order_detail);
    // Must run before setupPayMethod, since loadCoupons and updatePrice multiply by nights, which
    // updateDateRange sets here.
    initDates();
    tvHotelName.setText(hotelInfo.getHotel_name());
    updateCodeVisibility();
    // 加载酒店基本信息
    loadHotelInfo();
    // 加载酒店支持的红包
    loadCouponsByHotel();
    // 设置支付方式
    setupPayMethod();
    // 填充用户信息
    fillUserInfo();
    // 更新取消规则
    updateCancelHint();

  }

  // Chooses the payment rows from getPay_type(). "POSTPAY" shows only pay-at-hotel and skips the
  // coupon request, "PREPAY" shows only online payment, and any other value shows both with online
  // payment preselected. Selecting a row calls updatePrice, which fills the price fields.
  private void setupPayMethod() {
    // 只支持到店支付
    if ("POSTPAY".equals(productDetail.getPay_type())) {
      rlPayWechat.setVisibility(View.GONE);
      rlPayQt.setVisibility(View.VISIBLE);
      // 选中到店支付
      rl_pay_qt();
    }
    // 只支持在线支付
    else if ("PREPAY".equals(productDetail.getPay_type())) {
      // 加载直客通电子券
      loadCoupons();
      rlPayWechat.setVisibility(View.VISIBLE);
      rlPayQt.setVisibility(View.GONE);
      // 选中在线支付
      rl_pay_wechat();
    }
    // 两种支付方式都支持
    else {
      // 加载直客通电子券
      loadCoupons();
      rlPayWechat.setVisibility(View.VISIBLE);
      rlPayQt.setVisibility(View.VISIBLE);
      // 选中在线支付
      rl_pay_wechat();
    }
  }

  /**
   * 加载直客通电子券
   */
  final void loadCoupons() {
    // 晚数*间数
    int housenumber = Integer.parseInt(tvHouseNumber.getText().toString().trim());
    // The last argument is the room-night count, so 2 rooms for 3 nights give 6; tvHouseNumber
    // text must parse as an integer or parseInt throws NumberFormatException.
    zktCouponsCall = ServerApi.getCalteTecCoupons(6, productDetail.getAvg_price(), housenumber * nights, apiCallback);
  }

  /**
   * 更新取消规则
   */
  private void updateCancelHint() {
    // 更新取消规则的提示
    if (productDetail.getCancel_rule() != null && productDetail.getCancel_rule().size() > 0) {
      // to代表的是最晚可以取消的时间戳
      long to = productDetail.getCancel_rule().get(0).getTo();
      // Only the first cancel rule is used; its from and to values are seconds, hence the
      // multiplication by 1000 before building each Date. With no rules the hint falls back to
      // 18:00 on the check-in date.
      long from = productDetail.getCancel_rule().get(0).getFrom();
      String toStr = DateUtils.getyyyy_MM_dd_HHmmTime(new Date(to * 1000));
      String fromStr = DateUtils.getyyyy_MM_dd_HHmmTime(new Date(from * 1000));
      Logger.i("取消规则的时间toStr：" + toStr + "----fromStr:" + fromStr);
      tvHintWhenNotCancle.setText("· 订单支付成功后，" + toStr + " 之前可以免费取消。");
    } else {
      tvHintWhenNotCancle.setText("· 订单支付成功后，" + checkIn + " 18:00 之前可以免费取消。");
    }
  }

  /**
   * 获取酒店基本信息
   */

  private void loadHotelInfo() {
    // Unlike loadCouponsByHotel, returns without any message when there is no network.
    if (!NetworkUtils.isNetworkConnected(this)) {
      return;
    }
    ServerApi.GetHotelBaseInfo(hotelInfo.getHotel_id(), 3, apiCallback);
  }

  /**
   * 填充用户信息:手机号码,入住人名称
   */
  private void fillUserInfo() {

    // Prefills the phone and guest name only when UserManager returns user info; otherwise both
    // fields keep their layout contents.
    UserInfo userInfo = UserManager.getUserInfo();
    if (userInfo != null) {
      etPhoneNumber.setText(userInfo.getMobile());
      etHousePersonName.setText(userInfo.getMember_name());
    }
  }

  /**
   * 根据不同情况,显示或隐藏验证码布局
   */
  final void updateCodeVisibility() {
    if ("1".equals(needVerifyCode)) {
      rlCode.setVisibility(View.VISIBLE);
    } else {
      rlCode.setVisibility(View.GONE);
    }
  }

  /**
   * 计算并更新价格
   */
  final void updatePrice() {
    // 间数
    int houseNumbers = Integer.parseInt(tvHouseNumber.getText().toString().trim());
    // Applies one red package per room-night, taking at most nights × rooms packages from the
    // front of the sorted list. With 2 nights, 1 room and three packages worth 50, 30 and 20 with
    // ids a, b and c, houseRedPackage is 80 and redPackageIds is "a,b". With four room-nights, all
    // three packages are used. An amount that is not an integer makes parseInt throw.
    int houseRedPackage = 0;
    redPackageIds = "";
    if (redPackages != null && redPackages.size() > 0) {
      if (nights * houseNumbers >= redPackages.size()) {
        for (int i = 0; i < redPackages.size(); i++) {
          houseRedPackage += Integer.parseInt(redPackages.get(i).getAmount());
          String id = redPackages.get(i).getCoupon_id();
          if (i == redPackages.size() - 1) {
            redPackageIds += id;
          } else {
            redPackageIds += id + ",";
          }

        }

      } else {
        for (int i = 0; i < nights * houseNumbers; i++) {
          houseRedPackage += Integer.parseInt(redPackages.get(i).getAmount());
          String id = redPackages.get(i).getCoupon_id();
          if (i == nights * houseNumbers - 1) {
            redPackageIds += id;
          } else {
            redPackageIds += id + ",";
          }
        }
      }
    }
    // The coupon amount is added on top only while online payment is checked, and its ids follow a
    // "|", as in "a,b|x,y", or "|x,y" when no red package applied.
    int totalRedPackage = houseRedPackage;
    if (coupon != null && rlPayWechat.getCheckState()) {
      totalRedPackage += coupon.getCoupon();
      List<String> ids = coupon.getIds();
      if (ids != null && ids.size() > 0) {
        redPackageIds += "|";
        for (int i = 0, j = ids.size(); i < j; i++) {
          if (i == j - 1) {
            redPackageIds += ids.get(i);
          } else {
            redPackageIds += ids.get(i) + ",";
          }
        }
      }
    }
    Logger.i("红包ID：" + redPackageIds);
    // The total must be written first, because updateOrderDetail reads it back from
    // tvRedPackageNum.
    updateRedPackage(totalRedPackage);
    // 启动数据填充
    updateOrderDetail();
  }

  /**
   * 更新多张红包的价格
   *
   * @param totalRedPackage : 红包总价
   */
  private void updateRedPackage(int totalRedPackage) {
    tvRedPackageNum.setText(String.valueOf(totalRedPackage));
  }

  /**
   * 订单详情
   */
  private void updateOrderDetail() {
    // product may have been replaced by onProductLoaded since the screen opened.
    tvHotelType.setText(product.getProduct_name());
    tvBreakfast.setText("早餐：" + product.getBreakfast());
    // 可用红包
    int houserRedPackages = Integer.parseInt(tvRedPackageNum.getText().toString().trim());
    // 订单金额
    int orderPrice = productDetail.getAvg_price() * nights * (Integer.parseInt(tvHouseNumber.getText().toString().trim()));
    // 实付款
    int lastNum = orderPrice - houserRedPackages;
    // 订单总额
    tvOrderPrice.setText(String.valueOf(orderPrice));
    // With an average price of 300, 2 nights and 2 rooms, the order amount is 1200, and 150 in
    // discounts leaves 1050 to pay. A discount of 1200 or more shows "0" rather than a negative
    // amount.
    if (lastNum > 0) {
      tvShowLastPay.setText(String.valueOf(lastNum));
    } else {
      tvShowLastPay.setText("0");
    }
  }

  /**
   * 加载品牌酒店支持的电子优惠券
   */
  private void loadCouponsByHotel() {
    // When there is no network, shows a red snackbar and sends no request; otherwise the Call is
    // kept in couponsCall so onDestroy can cancel it.
    if (!NetworkUtils.isNetworkConnected(this)) {
      SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.network_not_work));
      return;
    }
    // 获取品牌酒店对应商家的红包
    couponsCall = ServerApi.GetCouponsByHotel(hotelInfo.getHotel_id(), 2, apiCallback);
  }

  /**
   * 初始化入住日期
   */
  private void initDates() {
    // Falls back to a one-night stay starting today when either date is missing.
    if (TextUtils.isEmpty(checkIn) || TextUtils.isEmpty(checkOut)) {
      Calendar calendar = Calendar.getInstance();
      checkIn = DateUtils.getyyyy_MM_ddTime(new Date());
      String lastDay = CalendarUtils.getLastDayOfYear();
      // Calendar.roll on DAY_OF_YEAR wraps within the year without touching YEAR, so on the last
      // day the day wraps to the first and YEAR is rolled separately, moving 31 December to 1
      // January of the next year. This relies on getLastDayOfYear using the same yyyy-MM-dd format
      // as checkIn.
      if (checkIn.equals(lastDay)) {
        calendar.roll(Calendar.DAY_OF_YEAR, 1);
        calendar.roll(Calendar.YEAR, 1);
      } else {
        calendar.roll(Calendar.DAY_OF_YEAR, 1);
      }
      checkOut = DateUtils.getyyyy_MM_ddTime(calendar.getTime());
    }
    updateDateRange(checkIn, checkOut);
  }

  /**
   * 更新日期显示,多少晚
   *
   * @param checkIn  : 入住日期
   * @param checkOut : 离店日期
   */
  private void updateDateRange(String checkIn, String checkOut) {
    // 先拿到连晚数
    nights = DateUtils.getGapCount(DateUtils.parse_yyyy_MM_ddTimeToDate(checkIn), DateUtils.parse_yyyy_MM_ddTimeToDate(checkOut));
    // nights is the day gap between the two parsed dates, so dates two days apart give 2, and that
    // value feeds every price calculation.
    tvDataInAndOut.setText("入离店：" + this.checkIn + " / " + this.checkOut + " (" + nights + "晚" + ")");
  }

  /**
   * 初始化动画
   */
  private void initAnimations() {
    // The icon turns from 0 to -180 degrees on expand and back on collapse, 300 ms each way.
    expandAnim = ObjectAnimator.ofFloat(ivOrderDetail, "rotation", 0f, -180f);
    expandAnim.setDuration(300);

    collapseAnim = ObjectAnimator.ofFloat(ivOrderDetail, "rotation", -180f, 0f);
    collapseAnim.setDuration(300);

    animShow = AnimationUtils.loadAnimation(this, R.anim.translate_parent_show);
    animHide = AnimationUtils.loadAnimation(this, R.anim.translate_parent_hide);
  }

  // Ignores empty JSON. If parsing fails, coupon keeps its previous value, and updatePrice still
  // runs when that value is non-null.
  final void onCouponLoaded(String json) {
    if (!TextUtils.isEmpty(json)) {
      try {
        coupon = JSONObject.parseObject(json, ZKTCoupon.class);
      } catch (JSONException e) {
      }
      if (coupon != null) {
        updatePrice();
      }
    }
  }

  // Replaces product only when the JSON parses into an entity, then recomputes so tvHotelType and
  // tvBreakfast show the new product.
  final void onProductLoaded(String json) {
    HotelProduct.ProductsEntity productsEntity = null;
    try {
      productsEntity = JSONObject.parseObject(json, HotelProduct.ProductsEntity.class);
    } catch (JSONException e) {
    }
    if (productsEntity != null) {
      product = productsEntity;
      updatePrice();
    }
  }

  /**
   * 释放动画资源
   */
  private void releaseAnimations() {
    // Each animation is cancelled before its reference is dropped, so none keeps running on
    // ivOrderDetail or ivTranslateBg after onDestroy.
    if (expandAnim != null) {
      expandAnim.cancel();
      expandAnim = null;
    }

    if (collapseAnim != null) {
      collapseAnim.cancel();
      collapseAnim = null;
    }

    if (animShow != null) {
      animShow.cancel();
      animShow = null;
    }

    if (animHide != null) {
      animHide.cancel();
      animHide = null;
    }
  }

  /**
   * 提交订单
   */
  final void submitOrder() {
    /** 支付类型: PREPAY预付   POSTPAY现付*/
    // 直客通电子券可用数(只有选中在线支付后可用)
    int zkt_coupon = 0;
    // Builds the order request from the displayed values instead of recomputing them. The red
    // package amount sent excludes the electronic coupon, which goes separately: a shown discount
    // of 150 that includes a 50 coupon sends coupons_amount "100" and the coupon argument "50".
    if (coupon != null && rlPayWechat.getCheckState()) {
      zkt_coupon = coupon.getCoupon();
    }
    // 间数
    String room_number = tvHouseNumber.getText().toString();
    // 入住人姓名
    String live_name = etHousePersonName.getText().toString();
    // 入住人手机号码
    String live_mobile = etPhoneNumber.getText().toString();
    // 订单金额
    String order_amount = tvOrderPrice.getText().toString();
    // 红包总额,含直客通电子券
    int redPackagePrice = Integer.parseInt(tvRedPackageNum.getText().toString());
    // 减去直客通电子券
    redPackagePrice = redPackagePrice - zkt_coupon;
    // 红包金额
    String coupons_amount = String.valueOf(redPackagePrice);
    // 实付款
    int payPrice = Integer.parseInt(tvShowLastPay.getText().toString());
    // Clamps the pay amount at zero, matching the "0" that updateOrderDetail shows when the
    // discount covers the order.
    if (payPrice < 0) {
      payPrice = 0;
    }
    String every_room_night_price_amount = String.valueOf(payPrice);
    // 验证码如果是1,就一定会显示出来这个验证码的输入框
    String check_code = "";
    // The code is read only when its row is visible, which happens only when needVerifyCode is
    // "1"; otherwise check_code is sent empty.
    if (rlCode.getVisibility() == View.VISIBLE) {
      // 验证码
      check_code = etVerifiableCode.getText().toString();
    }
    // 支付方式
    String pay_type = "";
    // The pay type follows the checked row rather than getPay_type(), so when a product supports
    // both methods the user's choice is sent.
    if (rlPayWechat.getCheckState()) {
      pay_type = "PREPAY";
    } else {
      pay_type = "POSTPAY";
    }
    // 固定的传进来的参数
    String check_in = checkIn;
    String check_out = checkOut;
    // Kept in createOrderCall so that onDestroy can cancel a pending submission.
    createOrderCall = ServerApi.CreateOrder(hotelInfo.getHotel_id(), product.getProduct_id(), check_in, check_out, room_number, live_name, live_mobile, pay_type, order_amount,
        coupons_amount, every_room_night_price_amount, redPackageIds, check_code, String.valueOf(zkt_coupon), 5, apiCallback);
  }

  /**
   * 隐藏间数选择框
   */
  private void hideHouseNumber() {
    // Dismisses the picker and hides the backdrop with animHide, which initAnimations must have
    // created.
    houseNumberPopup.dismiss();
    ivTranslateBg.setVisibility(View.GONE);
    ivTranslateBg.startAnimation(animHide);
  }

  /**
   * 隐藏订单详情面板
   */
  private void hideOrderDetail() {
    // Like hideHouseNumber, but also turns the detail icon back with collapseAnim.
    orderDetailPopup.dismiss();
    ivTranslateBg.setVisibility(View.GONE);
    ivTranslateBg.startAnimation(animHide);
    collapseAnim.start();
  }

  /**
   * 填充订单详情
   */
  private void fillOrderDetail() {
    // Copies the totals from the bound TextViews, so the popup shows whatever updatePrice last
    // wrote.
    orderDetailPopup.thirdOption.setText("实付金额：" + tvShowLastPay.getText().toString());
    orderDetailPopup.secondOption.setText("可用红包：" + tvRedPackageNum.getText().toString());
    orderDetailPopup.firstOption.setText("订单金额：" + tvOrderPrice.getText().toString());
    orderDetailPopup.fourthOption.setText("入住间夜：" + tvHouseNumber.getText().toString() + "间×" + nights + "晚");

    // Previous rows are removed first so reopening the popup does not stack them; then one row per
    // night is added, so 3 nights give 3 rows, each with the average price.
    orderDetailPopup.optionContainer.removeAllViews();

    for (int i = 0; i < nights; i++) {
      TextView textView = new TextView(this);
      textView.setText("每间价格 ￥" + productDetail.getAvg_price());
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      textView.setLayoutParams(layoutParams);
      textView.setTextColor(getResources().getColor(R.color.slate_gray));
      textView.setTextSize(14);
      orderDetailPopup.optionContainer.addView(textView);
    }
  }

  /**
   * 隐藏两个弹窗
   */
  private void dismissPopups() {
    // Closes either popup or both; the backdrop click uses this.
    if (orderDetailPopup != null && orderDetailPopup.isShowing()) {
      hideOrderDetail();
    }
    if (houseNumberPopup != null && houseNumberPopup.isShowing()) {
      hideHouseNumber();
    }
  }

  /**
   * 开启验证码获取倒计时
   */
  private void startCountdown() {
    // Any running timer is cancelled first so repeated taps never leave two timers ticking. The
    // new task runs at once and then every 1000 ms, counting from 60.
    if (countdownTimer != null) {
      countdownTimer.cancel();
    }
    countdownSeconds = 60;
    countdownTimer = new Timer();
    countdownTimer.schedule(new OrderWriteCountdownTask(this), 0, 1000);
  }

  /**
   * 清除引用
   */
  private void clearListeners() {
    // Detaching the wheel's listener and dropping both listener fields stops the popup from
    // calling back into this activity after onDestroy.
    if (houseNumberPopup != null) {
      houseNumberPopup.wheel.setListener(null);
    }
    selectListener = null;
    clickListener = null;
  }

  /**
   * 清空保存数据的集合
   */
  private void clearLists() {
    // Empties and drops both lists; updatePrice treats a null redPackages as having no packages.
    if (houseNumbers != null) {
      houseNumbers.clear();
      houseNumbers = null;
    }
    if (redPackages != null) {
      redPackages.clear();
      redPackages = null;
    }
  }

  /**
   * 取消计时器
   */
  private void cancelTimer() {
    if (countdownTimer != null) {
      countdownTimer.cancel();
      countdownTimer = null;
    }
  }

  /**
   * 取消网络请求
   */
  private void cancelRequests() {
    // Cancels each stored pending request and clears its field.
    if (redPackageCall != null) {
      redPackageCall.cancel();
      redPackageCall = null;
    }
    if (couponsCall != null) {
      couponsCall.cancel();
      couponsCall = null;
    }
    if (createOrderCall != null) {
      createOrderCall.cancel();
      createOrderCall = null;
    }
    if (zktCouponsCall != null) {
      zktCouponsCall.cancel();
      zktCouponsCall = null;
    }
    // Passing null removes every pending callback and message on the application-wide handler;
    // after that, apiCallback is dropped.
    BaseApplication.getHandler().removeCallbacksAndMessages(null);
    if (apiCallback != null) {
      apiCallback = null;
    }
  }

  // The dialog's click listener is removed before cancelling, so the dialog stops referencing this
  // activity.
  private void releaseExitDialog() {
    if (exitDialog != null) {
      exitDialog.setClicklistener(null);
      exitDialog.cancel();
      exitDialog = null;
    }
  }

  @OnClick( R.id.iv_actionBar_back )
  void backFinish() {
    onBackPressed();
  }

  // 获取验证码
  @OnClick( R.id.btn_get_code )
  void btn_get_code() {
    // Checks the network, an empty phone number and the phone format in that order, showing a
    // separate snackbar for each failure. The countdown starts as soon as the request is sent,
    // without waiting for its result.
    if (!NetworkUtils.isNetworkConnected(this)) {
      SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.network_not_work));
      return;
    }

    String phone = etPhoneNumber.getText().toString();
    if (TextUtils.isEmpty(phone)) {
      SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.phone_null));
      return;
    } else if (!PhoneUtils.isMobilePhoneVerify(phone)) {
      SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.phone_error));
      return;
    }
    // 请求验证码
    ServerApi.GetVerificationCode(phone, hotelInfo.getHotel_name(), 1, apiCallback);
    // 倒计时
    startCountdown();
  }

  // Back closes the order detail popup first, then the room picker. Only when neither is open does
  // it show the exit dialog, which is created once and reused.
  @Override
  public void onBackPressed() {
    if (orderDetailPopup != null && orderDetailPopup.isShowing()) {
      hideOrderDetail();
    } else if (houseNumberPopup != null && houseNumberPopup.isShowing()) {
      hideHouseNumber();
    } else {
      if (exitDialog == null) {
        exitDialog = new ConfirmDialog(this, R.layout.dialog_exit, // 布局
            getString(R.string.exit_dialog_title), // 标题
            getString(R.string.exit_dialog_desc), // 描述
            getString(R.string.exit_dialog_confirmbtn), // 确定按钮文案
            new OrderWriteExitDialogListener(this));
      }
      exitDialog.show();
    }
  }

  // ButterKnife.bind must run before readIntent and initViews, because initViews writes into the
  // bound views.
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_write);
    ButterKnife.bind(this);
    StatusBarUtils.setStatusBarColor(this);
    context = this;
    readIntent();
    initViews();
    initAnimations();
  }

  @Override
  protected void onDestroy() {
    // Releases resources in this order: requests and handler messages, then the timer, lists,
    // animations, exit dialog and listeners.
    super.onDestroy();
    cancelRequests();
    cancelTimer();
    clearLists();
    releaseAnimations();
    releaseExitDialog();
    clearListeners();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Ends page tracking under the same name that onResume starts it with, so the two strings must
    // stay identical.
    MobclickAgent.onPageEnd("OrderWriteActivity");
    MobclickAgent.onPause(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("OrderWriteActivity");
    MobclickAgent.onResume(this);
  }

  // Opens or closes the detail popup, creating it on first use. When opening, it hides the
  // keyboard, places the popup so it ends at the top of rlBottom (rlBottom's screen y minus the
  // popup height), shows the backdrop, fills the rows and turns the icon.
  @OnClick( R.id.ll_order_detail )
  void orderDetail() {
    if (orderDetailPopup == null) {
      this.initOrderDetailPopup();
    }
    if (orderDetailPopup != null && orderDetailPopup.isShowing()) {
      hideOrderDetail();
    } else {
      InputUtils.hiddenInput(etPhoneNumber);
      int[] location = new int[2];
      rlBottom.getLocationOnScreen(location);
      int height = orderDetailPopup.getHeight();

      orderDetailPopup.showAtLocation(rlBottom, Gravity.NO_GRAVITY, location[0], location[1] - height);
      // 透明背景显示
      ivTranslateBg.setVisibility(View.VISIBLE);
      ivTranslateBg.startAnimation(animShow);
      // 填充数据
      fillOrderDetail();
      // 图标的动画
      expandAnim.start();
    }
  }

  // 透明背景点击，主要目的是隐藏弹出的弹窗
  @OnClick( R.id.iv_translate_bg )
  void pop_bg_Dismiss() {
    dismissPopups();
  }

  // 到店支付的checkbox
  @OnClick( R.id.rl_pay_qt )
  void rl_pay_qt() {
    // Does nothing when pay-at-hotel is already checked. Otherwise it unchecks online payment,
    // hides the cancel hint and recomputes, which removes the electronic coupon from the discount.
    if (!rlPayQt.getCheckState()) {
      if (rlPayWechat.getCheckState()) {
        // wechat选中状态撤销
        rlPayWechat.setCheckState(false);
      }
      rlPayQt.setCheckState(true);
      // 提交订单按钮的文字
      tvSubmitOrder.setText(R.string.submit_order);
      // 设置为gone
      tvHintWhenNotCancle.setVisibility(View.GONE);
      // 重新计算价格
      updatePrice();
    }
  }

  // 在线支付的checkbox
  @OnClick( R.id.rl_pay_wechat )
  void rl_pay_wechat() {
    // Does nothing when online payment is already checked. Otherwise it unchecks pay-at-hotel,
    // shows the cancel hint and recomputes, which adds any loaded electronic coupon to the
    // discount.
    if (!rlPayWechat.getCheckState()) {
      if (rlPayQt.getCheckState()) {
        // 到店支付状态撤销
        rlPayQt.setCheckState(false);
      }
      rlPayWechat.setCheckState(true);
      // 提交订单按钮的文字
      tvSubmitOrder.setText(R.string.submit_order_to_live);
      // 设置为显示
      tvHintWhenNotCancle.setVisibility(View.VISIBLE);
      // 重新计算价格
      updatePrice();
    }
  }

  // 间数
  @OnClick( R.id.tv_house_number )
  public void tv_house_number() {
    // Toggles the room picker, creating it on first use; it opens at the bottom of rlBottom with
    // the backdrop behind it and the keyboard hidden.
    if (houseNumberPopup == null) {
      this.initHouseNumberPopup();
    }
    if (houseNumberPopup != null && houseNumberPopup.isShowing()) {
      hideHouseNumber();
    } else {
      // 弹出前隐藏软键盘
      InputUtils.hiddenInput(etHousePersonName);
      houseNumberPopup.showAtLocation(rlBottom, Gravity.BOTTOM, 0, 0);
      // 透明背景显示
      ivTranslateBg.setVisibility(View.VISIBLE);
      ivTranslateBg.startAnimation(animShow);
    }
  }

  // 提交订单
  @OnClick( R.id.tv_submit_order )
  void tv_submit_order() {
    // Checks run in this order: network, empty name, name shorter than two characters, empty
    // phone, phone format, then the code when its row is visible. Each failure shows a red
    // snackbar and stops.
    if (!NetworkUtils.isNetworkConnected(this)) {
      SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.network_not_work));
      return;
    }
    // 入住人姓名
    String person_name = etHousePersonName.getText().toString();
    // 手机号码
    String phone = etPhoneNumber.getText().toString();
    // 入住人姓名判断
    if (TextUtils.isEmpty(person_name)) {
      SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.name_null));
      return;
    } else if (person_name.length() < 2) {
      SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.name_error));
      return;
    }
    // 手机号码判断
    if (TextUtils.isEmpty(phone)) {
      SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.phone_null));
      return;
    } else if (!PhoneUtils.isMobilePhoneVerify(phone)) {
      SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.phone_error));
      return;
    }
    // When the code row is visible, CheckCaptcha verifies the code and submitOrder is not called
    // here; otherwise the order is submitted directly. Both paths show the progress dialog before
    // sending.
    if (rlCode.getVisibility() == View.VISIBLE) {
      // 验证码
      String inputCode = etVerifiableCode.getText().toString();
      if (TextUtils.isEmpty(inputCode)) {
        SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.please_input_verifycode));
        return;
      } else {
        showProgressDialog();
        ServerApi.CheckCaptcha(phone, inputCode, 4, apiCallback);
      }
    } else {
      showProgressDialog();
      submitOrder();
    }
  }
}
