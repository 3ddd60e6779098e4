/*
 * Builds the requests this app sends to its one backend service method and turns the encrypted
 * replies into listener calls. Each public method puts a route under the "url" key, plus its own
 * fields, into a fastjson object. It serializes and AES-encrypts that object, then passes it to
 * the ApiClient service together with the app version, device id, session token and mobile number.
 * The Retrofit call is enqueued, so it completes off the caller's thread, and it is also returned
 * so the caller can cancel it. The static handle…Response methods decrypt a reply, read its
 * response_code and call an ApiResultListener once, passing back the request's what value. No
 * mutable state is kept here; the token and mobile are read from UserManager on each request.
 */
package com.caltetec.zkthotel.api;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.maning.logger.Logger;
import com.squareup.okhttp.ResponseBody;
import com.caltetec.library_base.util.AesUtils;
import com.caltetec.library_base.util.PhoneUtils;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.bean.Cities;
import com.caltetec.zkthotel.database.CityRepository;
import com.caltetec.zkthotel.util.InputUtils;
import com.caltetec.zkthotel.util.PushUtils;
import com.caltetec.zkthotel.util.UserManager;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.Response;

/**
 * All members are static and the only field is the letter table, so nothing in this class carries
 * data from one request to the next.
 */
public class ServerApi {

    /**
     * These are the keys of the "result" object read by handleCityListResponse. Letters are read
     * in this order, so the saved city list is grouped A to Z. A key that is not in this array is
     * never read.
     */
    static final String CITY_LETTERS[] = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * 设备注册
     */
    public static Call<ResponseBody> deviceRegister() {
        // Two values are fixed: the system is always "Android" and push is always "yes". The
        // others are read from PushUtils at the moment of the call. The "token" key in this body
        // holds the push id, not the session token that getToken sends beside the body.
        JSONObject json = new JSONObject();
        //url
        json.put("url", "/BMW_DEVICE/device_register");
        //设备名字
        json.put("devicename", PushUtils.getDeviceName());
        //设备系统
        json.put("model", "Android");
        //设备系统版本
        json.put("sysver", PushUtils.getSystemVersion());
        //设备屏幕分辨率
        json.put("screen", PushUtils.getScreenSize());
        //是否接受推送
        json.put("push", "yes");
        //设备的pushid
        json.put("token", PushUtils.getPushID());
        //系统的硬件版本，处理器型号
        json.put("hdver", PushUtils.getDeviceCPU());
        //手机型号
        json.put("hdname", PushUtils.getPhoneName());

        String jsonStr = json.toString();
        // The readable body is logged here; only the encrypted form below is sent.
        Logger.d("ServerAcmeAPI---deviceRegister:" + jsonStr);
        // Encryption must come after serialization and logging. Every handler below decrypts
        // replies with the same key string, so the key used here and the one used there must stay
        // the same.
        jsonStr = AesUtils.encrypt(jsonStr, "YOUR_ENCRYPTION_KEY");
        // The four values beside the body are read fresh on each call: the version name, the id
        // from getDeviceId, and the session token and mobile from UserManager.
        Call<ResponseBody> call = ApiClient.getAPIService().zktAPI(jsonStr, getAppVersion(), getDeviceId(), getToken(), getMobile());
        // Unlike the other requests, this callback is built without a what value or a listener.
        call.enqueue(new DeviceRegisterCallback());
        return call;
    }

    /**
     * 获取所有城市
     */
    public static Call<ResponseBody> getAllCities(int what, ApiResultListener listener) {
        // The body carries only the route, so the request is identified only by the four values
        // sent beside it.
        JSONObject json = new JSONObject();
        //url
        json.put("url", "/BMW_UNION/get_all_cities");

        String jsonStr = json.toString();
        jsonStr = AesUtils.encrypt(jsonStr, "YOUR_ENCRYPTION_KEY");
        Call<ResponseBody> call = ApiClient.getAPIService().zktAPI(jsonStr, getAppVersion(), getDeviceId(), getToken(), getMobile());
        call.enqueue(new CityListCallback(what, listener));
        return call;
    }

    /**
     * 发送获取验证码请求
     */
    public static Call<ResponseBody> GetVerificationCode(String mobile, String hotelName, int what, ApiResultListener listener) {
        // The mobile in the body is the number passed for this request. The mobile sent beside the
        // body comes from UserManager, and the two need not match.
        JSONObject json = new JSONObject();
        //url
        json.put("url", "/BMW_MEMBER/send_captcha");
        //手机号
        json.put("mobile", mobile);
        //酒店名称
        json.put("hotel_name", hotelName);

        String jsonStr = json.toString();
        Logger.d("ServerAcmeAPI---GetVerificationCode:" + jsonStr);
        jsonStr = AesUtils.encrypt(jsonStr, "YOUR_ENCRYPTION_KEY");
        Call<ResponseBody> call = ApiClient.getAPIService().zktAPI(jsonStr, getAppVersion(), getDeviceId(), getToken(), getMobile());
        call.enqueue(new VerificationCodeCallback(what, listener));
        return call;
    }

    /**
     * 校验验证码
     */
    public static Call<ResponseBody> CheckCaptcha(String mobile, String code, int what, ApiResultListener listener) {
        // The code goes under "code" here but under "captcha" in Login, so key names depend on the
        // route and must not be unified.
        JSONObject json = new JSONObject();
        //url
        json.put("url", "/BMW_MEMBER/check_captcha");
        //手机号
        json.put("mobile", mobile);
        //验证码
        json.put("code", code);
        String jsonStr = json.toString();
        Logger.d("ServerAcmeAPI---CheckCaptcha:" + jsonStr);
        jsonStr = AesUtils.encrypt(jsonStr, "YOUR_ENCRYPTION_KEY");
        Call<ResponseBody> call = ApiClient.getAPIService().zktAPI(jsonStr, getAppVersion(), getDeviceId(), getToken(), getMobile());
        call.enqueue(new CheckCaptchaCallback(what, listener));
        return call;
    }

    /**
     * 登录
     */
    public static Call<ResponseBody> Login(String mobile, String code, String union_id, int what, ApiResultListener listener) {
        // union_id is put exactly as passed. By default fastjson leaves keys with null values out
        // when serializing, so a null union_id is omitted from the body rather than sent as null.
        JSONObject json = new JSONObject();
        //url
        json.put("url", "/BMW_MEMBER/check_member");
        //手机号
        json.put("mobile", mobile);
        //验证码
        json.put("captcha", code);
        //union_id
        json.put("union_id", union_id);

        String jsonStr = json.toString();
        Logger.d("ServerAcmeAPI---Login:" + jsonStr);
        jsonStr = AesUtils.encrypt(jsonStr, "YOUR_ENCRYPTION_KEY");
        Call<ResponseBody> call = ApiClient.getAPIService().zktAPI(jsonStr, getAppVersion(), getDeviceId(), getToken(), getMobile());
        call.enqueue(new MemberLoginCallback(what, listener));
        return call;
    }

    /**
     * 微信登录
     */
    public static Call<ResponseBody> LoginWX(String code, int what, ApiResultListener listener) {
        // Only the authorization code is sent, under "code", on the wx_login route. No mobile is
        // in the body.
        JSONObject json = new JSONObject();
        //url
        json.put("url", "/BMW_MEMBER/wx_login");
        //微信授权码
        json.put("code", code);

        String jsonStr = json.toString();
        Logger.d("ServerAcmeAPI---LoginWX:" + jsonStr);
        jsonStr = AesUtils.encrypt(jsonStr, "YOUR_ENCRYPTION_KEY");
        Call<ResponseBody> call = ApiClient.getAPIService().zktAPI(jsonStr, getAppVersion(), getDeviceId(), getToken(), getMobile());
        call.enqueue(new WxLoginCallback(what, listener));
        return call;
    }

    /**
     * 获取用户信息
     */
    public static Call<ResponseBody> GetUserInfo(int what, String token, String mobile, ApiResultListener listener) {
        // The body holds only the route; who is asked about is given by the token and mobile
        // arguments sent beside it.
        JSONObject json = new JSONObject();
        //url
        json.put("url", "/BMW_MEMBER/get_member_detail");

        String jsonStr = json.toString();
        Logger.d("ServerAcmeAPI---GetUserInfo:" + jsonStr);
        jsonStr = AesUtils.encrypt(jsonStr, "YOUR_ENCRYPTION_KEY");
        // This is the only request in the class that takes token and mobile from its arguments
        // instead of getToken and getMobile, so it uses whatever credentials the caller passes,
        // whether or not they are stored in UserManager.
        Call<ResponseBody> call = ApiClient.getAPIService().zktAPI(jsonStr, getAppVersion(), getDeviceId(), token, mobile);
        call.enqueue(new UserInfoCallback(what, listener));
        return call;
    }

    /**
     * 用户选择的所属酒店删除
     */
    public static Call<ResponseBody> deleteHotel(String hotelID, int what, ApiResultListener listener) {
        // The hotel id is sent as the string it is given; nothing here checks it for empty or
        // null.
        JSONObject json = new JSONObject();
        //url
        json.put("url", "/BMW_MEMBER/remove_member_hotel");
        //hotel_id
        json.put("hotel_id", hotelID);

        String jsonStr = json.toString();
        Logger.d("ServerAcmeAPI---deleteHotel:" + jsonStr);
        jsonStr = AesUtils.encrypt(jsonStr, "YOUR_ENCRYPTION_KEY");
        Call<ResponseBody> call = ApiClient.getAPIService().zktAPI(jsonStr, getAppVersion(), getDeviceId(), getToken(), getMobile());
        call.enqueue(new DeleteHotelCallback(what, listener));
        return call;
    }

    /**
     * 获取所属酒店的信息
     */
    public static Call<ResponseBody> GetHotelInfo(int what, ApiResultListener listener) {
        // The body names no member or hotel, so the values sent beside it are what the server has
        // to go on.
        JSONObject json = new JSONObject();
        //url
        json.put("url", "/BMW_HOTEL/get_hotel_by_member");

        String jsonStr = json.toString();
        Logger.d("ServerAcmeAPI---GetHotelInfo:" + jsonStr);
        jsonStr = AesUtils.encrypt(jsonStr, "YOUR_ENCRYPTION_KEY");
        Call<ResponseBody> call = ApiClient.getAPIService().zktAPI(jsonStr, getAppVersion(), getDeviceId(), getToken(), getMobile());
        call.enqueue(new MemberHotelCallback(what, listener));
        return call;
    }

    /**
     * 获取酒店的照片
     */
    public static Call<ResponseBody> GetHotelImages(String hotelID, int what, ApiResultListener listener) {
        // Only the hotel id is added to the route; a null id is omitted from the serialized body.
        JSONObject json = new JSONObject();
        //url
        json.put("url", "/BMW_HOTEL/get_hotel_images");
        //hotel_id
        json.put("hotel_id", hotelID);

        String jsonStr = json.toString();
        Logger.d("ServerAcmeAPI---GetHotelImages:" + jsonStr);
        jsonStr = AesUtils.encrypt(jsonStr, "YOUR_ENCRYPTION_KEY");
        Call<ResponseBody> call = ApiClient.getAPIService().zktAPI(jsonStr, getAppVersion(), getDeviceId(), getToken(), getMobile());
        call.enqueue(new HotelImagesCallback(what, listener));
        return call;
    }

    /**
     * 获取酒店下的房型列表
     */
    public static Call<ResponseBody> GetHotelProduct(String hotelID, String check_in, String check_out, int what, ApiResultListener listener) {
        // The check-in and check-out strings are sent unchanged under "checkin" and "checkout".
        // Their format and order are not checked here, so the caller must supply values the server
        // accepts.
        JSONObject json = new JSONObject();
        //url
        json.put("url", "/BMW_PRODUCT/get_product_by_hotel_id");
        //hotel_id
        json.put("hotel_id", hotelID);
        //check_in
        json.put("checkin", check_in);
        //check_out
        json.put("checkout", check_out);

        String jsonStr = json.toString();
        Logger.d("ServerAcmeAPI---GetHotelroduct:" + jsonStr);
        jsonStr = AesUtils.encrypt(jsonStr, "YOUR_ENCRYPTION_KEY");
        Call<ResponseBody> call = ApiClient.getAPIService().zktAPI(jsonStr, getAppVersion(), getDeviceId(), getToken(), getMobile());
        call.enqueue(new HotelProductCallback(what, listener));
        return call;
    }

    /**
     * 选中房型后需要获取酒店房型详情
     */
    public static Call<ResponseBody> GetHotelProductRoom(String product_id, int what, ApiResultListener listener) {
        String err_msg = BaseApplication.getIntstance().getString(R.string.str_load_fail);
        Message msg = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putInt("response_code", -1);
        bundle.putString("result", err_msg);
        msg.what = what;

        // The product_id parameter is sent under the key room_type_id, so callers pass a room type
        // id through it.
        JSONObject json = new JSONObject();
        //url
        json.put("url", "/BMW_HOTEL/get_room");
        //room_type_id
        json.put("room_type_id", product_id);

        String jsonStr = json.toString();
        Logger.d("ServerAcmeAPI---GetHotelProductRoom:" + jsonStr);
        jsonStr = AesUtils.encrypt(jsonStr, "YOUR_ENCRYPTION_KEY");
        Call<ResponseBody> call = ApiClient.getAPIService().zktAPI(jsonStr, getAppVersion(), getDeviceId(), getToken(), getMobile());
        call.enqueue(new HotelProductRoomCallback(what, listener));
        return call;
    }

    /**
     * 获取酒店基本信息
     */
    public static Call<ResponseBody> GetHotelBaseInfo(String hotelID, int what, ApiResultListener listener) {
        // Same body shape as GetHotelImages, but the reply is handled by a different callback
        // class.
        JSONObject json = new JSONObject();
        //url
        json.put("url", "/BMW_HOTEL/get_hotel_base");
        //hotel_id
        json.put("hotel_id", hotelID);

        String jsonStr = json.toString();
        Logger.d("ServerAcmeAPI---GetHotelBaseInfo:" + jsonStr);
        jsonStr = AesUtils.encrypt(jsonStr, "YOUR_ENCRYPTION_KEY");
        Call<ResponseBody> call = ApiClient.getAPIService().zktAPI(jsonStr, getAppVersion(), getDeviceId(), getToken(), getMobile());
        call.enqueue(new EmptyMessageCallback(what, listener));
        return call;
    }

    /**
     * 创建订单
     */
    public static Call<ResponseBody> CreateOrder(String hotel_id, String product_id, String check_in, String check_out, String rooms, String contact_name, String contact_mobile,
                                                 String pay_type, String hotel_price_total, String coupon_price_total, String pay_price_total, String coupon_ids,
                                                 String captcha, String zkt_coupon_price_total, int what, ApiResultListener listener) {
        // Every amount is a caller-supplied string sent as is. Nothing here checks that the pay
        // total equals the product total less the coupons. hotel_price_total is sent as
        // product_price_total, and coupon_ids goes as a single string under "coupons".
        // booking_channel is always "Android".
        JSONObject json = new JSONObject();
        //url
        json.put("url", "/BMW_ORDER/create_order");
        //hotel_id
        json.put("hotel_id", hotel_id);
        //product_id
        json.put("product_id", product_id);
        //check_in
        json.put("checkin", check_in);
        //check_out
        json.put("checkout", check_out);
        //rooms
        json.put("rooms", rooms);
        //contact_name
        json.put("contact_name", contact_name);
        //contact_mobile
        json.put("contact_mobile", contact_mobile);
        //商品总价
        json.put("product_price_total", hotel_price_total);
        //优惠总价
        json.put("coupon_price_total", coupon_price_total);
        //支付总价
        json.put("pay_price_total", pay_price_total);
        //优惠券
        json.put("coupons", coupon_ids);
        //验证码
        json.put("captcha", captcha);
        //zkt_coupon_price_total
        json.put("zkt_coupon_price_total", zkt_coupon_price_total);
        //支付方式
        json.put("pay_type", pay_type);
        //预订渠道
        json.put("booking_channel", "Android");
        String jsonStr = json.toString();
        // The whole order body, including contact details and the captcha, is logged before
        // encryption.
        Logger.d("ServerAcmeAPI---CreateOrder:" + jsonStr);
        jsonStr = AesUtils.encrypt(jsonStr, "YOUR_ENCRYPTION_KEY");
        Call<ResponseBody> call = ApiClient.getAPIService().zktAPI(jsonStr, getAppVersion(), getDeviceId(), getToken(), getMobile());
        call.enqueue(new CreateOrderCallback(what, listener));
        return call;
    }

    /**
     * 获取酒店可用的优惠券
     */
    public static Call<ResponseBody> GetCouponsByHotel(String hotel_id, int what, ApiResultListener listener) {
        // The hotel id goes into the body, while the member comes only from the token and mobile
        // sent beside it.
        JSONObject json = new JSONObject();
        //url
        json.put("url", "/BMW_ORDER/get_coupons_by_hotel");
        //hotel_id
        json.put("hotel_id", hotel_id);

        String jsonStr = json.toString();
        Logger.d("ServerAcmeAPI---GetCouponsByHotel:" + jsonStr);
        jsonStr = AesUtils.encrypt(jsonStr, "YOUR_ENCRYPTION_KEY");
        Call<ResponseBody> call = ApiClient.getAPIService().zktAPI(jsonStr, getAppVersion(), getDeviceId(), getToken(), getMobile());
        call.enqueue(new HotelCouponsCallback(what, listener));
        return call;
    }

    /**
     * 更改个人资料
     */
    public static Call<ResponseBody> modifyUserInfo(String mobile, String userName, int what, ApiResultListener listener) {
        // The new name is sent as member_name together with the mobile passed in. A null name is
        // dropped from the body, not sent as null.
        JSONObject json = new JSONObject();
        //url
        json.put("url", "/BMW_MEMBER/member_modify_data");
        //手机号
        json.put("mobile", mobile);
        //会员姓名
        json.put("member_name", userName);

        String jsonStr = json.toString();
        Logger.d("ServerAcmeAPI---modifyUserInfo:" + jsonStr);
        jsonStr = AesUtils.encrypt(jsonStr, "YOUR_ENCRYPTION_KEY");
        Call<ResponseBody> call = ApiClient.getAPIService().zktAPI(jsonStr, getAppVersion(), getDeviceId(), getToken(), getMobile());
        call.enqueue(new ModifyUserInfoCallback(what, listener));
        return call;
    }

    /**
     * 搜索的默认热门城市
     */
    public static Call<ResponseBody> getAvailableCities(int what, ApiResultListener listener) {
        // Like getAllCities, this sends only a route and is not logged before encryption.
        JSONObject json = new JSONObject();
        //url
        json.put("url", "/BMW_UNION/get_available_cities");
        String jsonStr = json.toString();
        jsonStr = AesUtils.encrypt(jsonStr, "YOUR_ENCRYPTION_KEY");
        Call<ResponseBody> call = ApiClient.getAPIService().zktAPI(jsonStr, getAppVersion(), getDeviceId(), getToken(), getMobile());
        call.enqueue(new HotCitiesCallback(what, listener));
        return call;
    }

    /**
     * 查询城市商圈
     */
    public static Call<ResponseBody> getSearchSection(int city_id, int what, ApiResultListener listener) {
        String err_msg = "获取商圈失败";
        Message msg = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putInt("response_code", -1);
        bundle.putString("result", err_msg);
        msg.what = what;

        // The int id is turned into a string, so city 12 is sent as "12", not as the number 12.
        JSONObject json = new JSONObject();
        json.put("city_id", String.valueOf(city_id));
        //url
        json.put("url", "/BMW_UNION/get_search_section");
        String jsonStr = json.toString();
        jsonStr = AesUtils.encrypt(jsonStr, "YOUR_ENCRYPTION_KEY");
        Call<ResponseBody> call = ApiClient.getAPIService().zktAPI(jsonStr, getAppVersion(), getDeviceId(), getToken(), getMobile());
        call.enqueue(new BusinessCircleCallback(what, listener));
        return call;
    }

    /**
     * 搜索提示
     */
    public static Call<ResponseBody> getSearchSuggestion(String query, int city_id, int what, ApiResultListener listener) {
        JSONObject json = new JSONObject();
        // A null query is left out of the serialized body. An empty string is sent as "".
        json.put("query", query);
        json.put("city_id", String.valueOf(city_id));
        //url
        json.put("url", "/BMW_UNION/get_search_suggestion");
        String jsonStr = json.toString();
        jsonStr = AesUtils.encrypt(jsonStr, "YOUR_ENCRYPTION_KEY");
        Call<ResponseBody> call = ApiClient.getAPIService().zktAPI(jsonStr, getAppVersion(), getDeviceId(), getToken(), getMobile());
        call.enqueue(new SilentCallback(what, listener));
        return call;
    }

    /**
     * 根据用户输入的搜索条件获得符合条件的酒店信息
     */
    public static Call<ResponseBody> getSearchResult(int city_id, String check_in, String check_out, String lat, String lng,
                                                     String rank_type, String stars, String price_range, String query, int page, int page_size, int what, ApiResultListener listener) {
        // Numeric arguments are sent as strings here. For example, city 12, page 1 and page_size
        // 20 become "12", "1" and "20".
        JSONObject json = new JSONObject();
        //url
        json.put("url", "/BMW_UNION/get_search_result");
        //city_id
        json.put("city_id", String.valueOf(city_id));
        //check_in
        json.put("checkin", check_in);
        //check_out
        json.put("checkout", check_out);
        //lat
        lat = TextUtils.isEmpty(lat) ? "" : lat;
        // TextUtils.isEmpty is true for both null and "", so a null lat becomes "". The key is
        // then always serialized instead of being dropped as a null value. rank_type, stars,
        // price_range and query get no such treatment, so a null one is omitted.
        json.put("lat", lat);
        //lng
        lng = TextUtils.isEmpty(lng) ? "" : lng;
        json.put("lng", lng);
        //rank_type
        json.put("rank_type", rank_type);
        //stars
        json.put("stars", stars);
        //price_range
        json.put("price_range", price_range);
        //query
        json.put("query", query);
        //page
        json.put("page", String.valueOf(page));
        //page_size
        json.put("page_size", String.valueOf(page_size));
        String jsonStr = json.toString();
        // The plain body is logged before encryption, as in the other requests.
        Logger.i("时间Json：" + jsonStr);
        jsonStr = AesUtils.encrypt(jsonStr, "YOUR_ENCRYPTION_KEY");
        // The four values are read into locals once, so the values logged on the next lines are
        // the same ones passed to the service.
        String appVersion = getAppVersion();
        String deviceId = getDeviceId();
        String token = getToken();
        String mobile = getMobile();
        //token不写入日志
        Logger.i("时间：======" + appVersion + "======" + deviceId + "======" + (TextUtils.isEmpty(token) ? "" : "***") + "======" + mobile);
        Call<ResponseBody> call = ApiClient.getAPIService().zktAPI(jsonStr, appVersion, deviceId, token, mobile);
        call.enqueue(new SimpleCallback(what, listener));
        return call;
    }

    /**
     * 获取支付的基本信息
     */
    public static Call<ResponseBody> getPayInfo(String order_id, String pay_method_id, int what, ApiResultListener listener) {
        String err_msg = "支付失败";
        Message msg = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putInt("response_code", -1);
        bundle.putString("result", err_msg);
        msg.what = what;

        // The payment method id is sent under pay_type_id alongside the order id. Both strings go
        // unchecked.
        JSONObject json = new JSONObject();
        //url
        json.put("url", "/BMW_PAY/get_pay_info");
        //order_id
        json.put("order_id", order_id);
        //支付类型
        json.put("pay_type_id", pay_method_id);
        String jsonStr = json.toString();
        jsonStr = AesUtils.encrypt(jsonStr, "YOUR_ENCRYPTION_KEY");
        // Reading the four values into locals changes nothing in what is sent; they are read once
        // and passed straight through.
        String appVersion = getAppVersion();
        String deviceId = getDeviceId();
        String token = getToken();
        String mobile = getMobile();
        Call<ResponseBody> call = ApiClient.getAPIService().zktAPI(jsonStr, appVersion, deviceId, token, mobile);
        call.enqueue(new PaymentCallback(what, listener));
        return call;
    }

    /**
     * 根据hotel_id获取酒店详情
     */
    public static Call<ResponseBody> getHotelDetail(int hotel_id, int what, ApiResultListener listener) {
        // The int hotel id is turned into a string before sending, as in getSearchSection; for
        // example, 305 becomes "305".
        JSONObject json = new JSONObject();
        //hotel_id
        json.put("hotel_id", String.valueOf(hotel_id));
        //url
        json.put("url", "/BMW_HOTEL/get_hotel_detail");
        String jsonStr = json.toString();
        jsonStr = AesUtils.encrypt(jsonStr, "YOUR_ENCRYPTION_KEY");
        String appVersion = getAppVersion();
        String deviceId = getDeviceId();
        String token = getToken();
        String mobile = getMobile();
        Call<ResponseBody> call = ApiClient.getAPIService().zktAPI(jsonStr, appVersion, deviceId, token, mobile);
        call.enqueue(new HotelInfoCallback(what, listener));
        return call;
    }

    /**
     * 根据产品ID获取该酒店下筛选的该产品信息
     */
    public static Call<ResponseBody> getProductByProductId(String hotel_id, String checkin, String checkout, String product_id, int what, ApiResultListener listener) {

        // All four fields are strings passed through unchanged. checkin and checkout are not
        // compared here.
        JSONObject json = new JSONObject();
        //url
        json.put("url", "/BMW_PRODUCT/get_product_by_product_id");
        //hotel_id
        json.put("hotel_id", hotel_id);
        json.put("checkin", checkin);
        json.put("checkout", checkout);
        json.put("product_id", product_id);
        String jsonStr = json.toString();
        jsonStr = AesUtils.encrypt(jsonStr, "YOUR_ENCRYPTION_KEY");
        String appVersion = getAppVersion();
        String deviceId = getDeviceId();
        String token = getToken();
        String mobile = getMobile();
        Call<ResponseBody> call = ApiClient.getAPIService().zktAPI(jsonStr, appVersion, deviceId, token, mobile);
        call.enqueue(new RoomInfoCallback(what, listener));
        return call;
    }

    /**
     * 根据价格和数量获取符合要求的优惠券
     */
    public static Call<ResponseBody> getCalteTecCoupons(int what, int price, int count, ApiResultListener listener) {
        // Price and count are turned into strings. For example, price 300 and count 2 are sent as
        // "300" and "2".
        JSONObject json = new JSONObject();
        //url
        json.put("url", "/BMW_ORDER/get_zkt_coupons");
        //价格
        json.put("price", String.valueOf(price));
        //数量
        json.put("count", String.valueOf(count));
        String jsonStr = json.toString();
        Logger.d("ServerAcmeAPI---URL_GetAcmeCoupons:" + jsonStr);
        jsonStr = AesUtils.encrypt(jsonStr, "YOUR_ENCRYPTION_KEY");
        String appVersion = getAppVersion();
        String deviceId = getDeviceId();
        String token = getToken();
        String mobile = getMobile();
        Call<ResponseBody> call = ApiClient.getAPIService().zktAPI(jsonStr, appVersion, deviceId, token, mobile);
        call.enqueue(new CalteTecCouponsCallback(what, listener));
        return call;
    }

    /****
     * 获取用户的所有优惠券
     ***/
    public static Call<ResponseBody> getUserAllCoupons(int what, ApiResultListener listener) {
        // The body names no member; the token and mobile sent beside it decide whose coupons are
        // returned.
        JSONObject json = new JSONObject();
        //url
        json.put("url", "/BMW_MEMBER/get_available_coupons");
        String jsonStr = json.toString();
        Logger.d("ServerAcmeAPI---getUserAllCoupons:" + jsonStr);
        jsonStr = AesUtils.encrypt(jsonStr, "YOUR_ENCRYPTION_KEY");
        String appVersion = getAppVersion();
        String deviceId = getDeviceId();
        String token = getToken();
        String mobile = getMobile();
        Call<ResponseBody> call = ApiClient.getAPIService().zktAPI(jsonStr, appVersion, deviceId, token, mobile);
        call.enqueue(new UserCouponsCallback(what, listener));
        return call;
    }

    /****
     * 获取用户的所有订单
     ***/
    public static Call<ResponseBody> getOrders(String type, int start, int pageSize, int what, ApiResultListener listener) {
        // Unlike the other requests, page_index and page_size are put as ints, so start 0 and
        // pageSize 10 serialize as unquoted numbers 0 and 10. start is passed through as
        // page_index unchanged, so the caller must give whatever the server treats as the page
        // index.
        JSONObject json = new JSONObject();
        //url
        json.put("url", "/BMW_ORDER/get_order_by_member_id");
        //type
        json.put("type", type);
        //start
        json.put("page_index", start);
        //pageSize
        json.put("page_size", pageSize);
        String jsonStr = json.toString();
        Logger.d("ServerAcmeAPI---getOrders:" + jsonStr);
        jsonStr = AesUtils.encrypt(jsonStr, "YOUR_ENCRYPTION_KEY");
        String appVersion = getAppVersion();
        String deviceId = getDeviceId();
        String token = getToken();
        String mobile = getMobile();
        Call<ResponseBody> call = ApiClient.getAPIService().zktAPI(jsonStr, appVersion, deviceId, token, mobile);
        call.enqueue(new OrdersCallback(what, listener));
        return call;
    }

    /****
     * 取消订单
     ***/
    public static Call<ResponseBody> cancelOrder(String order_id, int what, ApiResultListener listener) {
        // The order id is sent as given; a null id is omitted from the serialized body.
        JSONObject json = new JSONObject();
        //url
        json.put("url", "/BMW_ORDER/cancel_order");
        //order_id
        json.put("order_id", order_id);
        String jsonStr = json.toString();
        Logger.d("ServerAcmeAPI---cancelOrder:" + jsonStr);
        jsonStr = AesUtils.encrypt(jsonStr, "YOUR_ENCRYPTION_KEY");
        String appVersion = getAppVersion();
        String deviceId = getDeviceId();
        String token = getToken();
        String mobile = getMobile();
        Call<ResponseBody> call = ApiClient.getAPIService().zktAPI(jsonStr, appVersion, deviceId, token, mobile);
        call.enqueue(new CancelOrderCallback(what, listener));
        return call;
    }

    /**
     * err_msg comes in as the caller's fallback text. On success it is replaced by the raw
     * "result" text; on any failure it reaches onFail unchanged. Whatever happens inside the try,
     * the listener is called exactly once at the end.
     */
    static void handleHotCitiesResponse(Response<ResponseBody> response, final int what, String err_msg, final ApiResultListener listener) {
        boolean isSuccess = false;
        try {
            // isSuccess here is Retrofit's HTTP status check. A 2xx reply whose decrypted body has
            // a non-zero response_code still ends in onFail.
            if (response.isSuccess()) {
                // An OkHttp ResponseBody can be read only once, so the text is kept in jsonStr for
                // logging, decrypting and parsing.
                String jsonStr = response.body().string();
                Logger.d("onSuccess:" + jsonStr);
                if (!TextUtils.isEmpty(jsonStr)) {
                    jsonStr = AesUtils.decrypt(jsonStr, "YOUR_ENCRYPTION_KEY");
                    // An empty result after decryption skips parsing and leaves isSuccess false,
                    // so the listener gets onFail with the fallback text.
                    if (!TextUtils.isEmpty(jsonStr)) {
                        try {
                            JSONObject json = JSONObject.parseObject(jsonStr);
                            Logger.json(jsonStr);
                            // fastjson's getIntValue returns 0 when the key is absent, so a reply
                            // without response_code is treated as success.
                            int response_code = json.getIntValue("response_code");
                            if (response_code == 0) {
                                // Success is set before the list is parsed. A JSONException from a
                                // bad list is caught just below and still reports success, with
                                // err_msg already holding the raw result text.
                                isSuccess = true;
                                err_msg = json.getString("result");
                                List<Cities> citiesList = JSONArray.parseArray(err_msg, Cities.class);
                                // A null or empty list skips the save but still counts as success.
                                if (citiesList != null && citiesList.size() > 0) {
                                    Logger.i("热门城市：" + citiesList.toString());
                                    //保存到本地数据库
                                    CityRepository.saveHotCities(citiesList);
                                }
                            }
                        } catch (JSONException e) {
                            //已判定成功后的解析异常不改变结果
                            Logger.e("JSONException：" + e.toString());
                        }
                    }
                }
            } else {
                // The error body is read only for the log; err_msg keeps the fallback text.
                String error = response.errorBody().string();
                Logger.e("接口出错了：" + error);
            }
        } catch (Exception e) {
            // Any other exception, such as a failure reading the body or decrypting, is swallowed
            // here. The listener is still called with the current isSuccess.
            e.printStackTrace();
        }

        if (isSuccess) {
            listener.onSuccess(what, err_msg);
        } else {
            listener.onFail(what, err_msg);
        }
    }

    /**
     * Reads a "result" object that groups city arrays by letter, merges them in CITY_LETTERS order
     * and stores the merged list. The listener gets the grouped object's JSON text, not the merged
     * list.
     */
    static void handleCityListResponse(Response<ResponseBody> response, final int what, String err_msg, final ApiResultListener listener) {
        boolean isSuccess = false;
        try {
            if (response.isSuccess()) {
                String jsonStr = response.body().string();
                Logger.d("onSuccess:" + jsonStr);
                if (!TextUtils.isEmpty(jsonStr)) {
                    jsonStr = AesUtils.decrypt(jsonStr, "YOUR_ENCRYPTION_KEY");
                    if (!TextUtils.isEmpty(jsonStr)) {
                        try {
                            JSONObject json = JSONObject.parseObject(jsonStr);
                            Logger.json(jsonStr);
                            int response_code = json.getIntValue("response_code");
                            if (response_code == 0) {
                                // Success is fixed here, before "result" is read. Any later
                                // exception, whether caught by the inner JSONException handler or
                                // the outer catch, still ends in onSuccess, with err_msg as set so
                                // far.
                                isSuccess = true;

                                //解析字符串，把所有城市从json串取出来
                                JSONObject jsonObject = json.getJSONObject("result");
                                // err_msg becomes the entire grouped object serialized again,
                                // which is what onSuccess passes to the listener.
                                err_msg = jsonObject.toJSONString();
                                List<Cities> allCities = new ArrayList<>();
                                for (int i = 0; i < CITY_LETTERS.length; i++) {
                                    // getString returns null for an absent letter, and
                                    // TextUtils.isEmpty skips both null and "". For example, with
                                    // A holding two cities, B set to "" and Z holding one, B is
                                    // skipped and three cities are merged, A's first.
                                    String data = jsonObject.getString(CITY_LETTERS[i]);
                                    if (!TextUtils.isEmpty(data)) {
                                        List<Cities> tempCity = null;
                                        try {
                                            // Each letter is parsed in its own try, so one
                                            // malformed array is logged and skipped while the
                                            // other letters are still merged.
                                            tempCity = JSONArray.parseArray(data, Cities.class);
                                        } catch (JSONException e) {
                                            Logger.e("JSONException：" + e.toString());
                                        }
                                        if (tempCity != null && tempCity.size() > 0) {
                                            allCities.addAll(tempCity);
                                        }
                                    }
                                }
                                // allCities can be empty here if no letter held a parsed city, and
                                // it is still passed on to be saved.
                                Logger.i("所有城市集合：" + allCities.toString());
                                //保存到本地数据库
                                CityRepository.saveCities(allCities);
                            }
                        } catch (JSONException e) {
                            //已判定成功后的解析异常不改变结果
                            Logger.e("JSONException：" + e.toString());
                        }
                    }
                }
            } else {
                String error = response.errorBody().string();
                Logger.e("接口出错了：" + error);
            }
        } catch (Exception e) {
            // Exceptions are swallowed as in the other handlers; the listener is still called once
            // below.
            e.printStackTrace();
        }

        if (isSuccess) {
            listener.onSuccess(what, err_msg);
        } else {
            listener.onFail(what, err_msg);
        }
    }

    /**
     * Reports only whether response_code is 0. The reply's "result" is ignored, and on success the
     * listener receives the localized load-success string instead.
     */
    static void handleStatusResponse(Response<ResponseBody> response, final int what, String err_msg, final ApiResultListener listener) {
        boolean isSuccess = false;
        try {
            if (response.isSuccess()) {
                String jsonStr = response.body().string();
                Logger.d("onSuccess:" + jsonStr);
                if (!TextUtils.isEmpty(jsonStr)) {
                    jsonStr = AesUtils.decrypt(jsonStr, "YOUR_ENCRYPTION_KEY");
                    if (!TextUtils.isEmpty(jsonStr)) {
                        // There is no inner catch here. Malformed JSON throws to the outer catch
                        // before isSuccess is set, so the caller gets onFail with its fallback
                        // text.
                        JSONObject json = JSONObject.parseObject(jsonStr);
                        Logger.d("decrypt:" + jsonStr);
                        Logger.json(jsonStr);
                        int response_code = json.getIntValue("response_code");
                        if (response_code == 0) {
                            isSuccess = true;
                            err_msg = BaseApplication.getIntstance().getString(R.string.str_load_success);
                        }
                    }
                }
            } else {
                String error = response.errorBody().string();
                Logger.e("接口出错了：" + error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isSuccess) {
            listener.onSuccess(what, err_msg);
        } else {
            listener.onFail(what, err_msg);
        }

    }

    /**
     * Codes 0 and 2 succeed and pass "result" to the listener, except when the Chinese check below
     * rejects it. Code 3 fails with the server-timeout string. Any other code fails with "result"
     * when it is non-empty. For example, code 2 with result "ab12" gives onSuccess("ab12"), and
     * code 5 with an empty result gives onFail with the caller's fallback text.
     */
    static void handleLoginResponse(Response<ResponseBody> response, final int what, String err_msg, final ApiResultListener listener) {
        boolean isSuccess = false;
        try {
            if (response.isSuccess()) {
                String jsonStr = response.body().string();
                Logger.d("onSuccess:" + jsonStr);
                if (!TextUtils.isEmpty(jsonStr)) {
                    jsonStr = AesUtils.decrypt(jsonStr, "YOUR_ENCRYPTION_KEY");
                    if (!TextUtils.isEmpty(jsonStr)) {
                        JSONObject json = JSONObject.parseObject(jsonStr);
                        Logger.d("decrypt:" + jsonStr);
                        Logger.json(jsonStr);
                        int response_code = json.getIntValue("response_code");
                        // result may be null when the key is absent; fastjson's getString returns
                        // null in that case.
                        String result = json.getString("result");
                        if (response_code == 0 || response_code == 2) {
                            //结果含中文时视为失败
                            if (!PhoneUtils.isContainChinese(result)) {
                                isSuccess = true;
                                // When a 0 or 2 reply is rejected, err_msg is not changed, so
                                // onFail gets the caller's fallback text rather than the rejected
                                // result.
                                err_msg = result;
                            }
                        } else if (response_code == 3) {
                            err_msg = BaseApplication.getIntstance().getString(R.string.str_server_timeout);
                        } else if (!TextUtils.isEmpty(result)) {
                            err_msg = result;
                        }
                    }
                }
            } else {
                String error = response.errorBody().string();
                Logger.e("接口出错了：" + error);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Resetting the flag makes every exception end in a failure report.
            isSuccess = false;
        }

        if (isSuccess) {
            listener.onSuccess(what, err_msg);
        } else {
            listener.onFail(what, err_msg);
        }
    }

    /**
     * The general handler: response_code 0 passes the "result" text to onSuccess. Anything else,
     * including HTTP errors and exceptions, calls onFail with the caller's fallback text.
     */
    static void handleResponse(Response<ResponseBody> response, final int what, String err_msg, final ApiResultListener listener) {
        boolean isSuccess = false;
        try {
            if (response.isSuccess()) {
                String jsonStr = response.body().string();
                Logger.d("onSuccess:" + jsonStr);
                if (!TextUtils.isEmpty(jsonStr)) {
                    jsonStr = AesUtils.decrypt(jsonStr, "YOUR_ENCRYPTION_KEY");
                    if (!TextUtils.isEmpty(jsonStr)) {
                        JSONObject json = JSONObject.parseObject(jsonStr);
                        Logger.d("decrypt:" + jsonStr);
                        Logger.json(jsonStr);
                        int response_code = json.getIntValue("response_code");
                        if (response_code == 0) {
                            // getString returns null when "result" is absent, so onSuccess can
                            // receive null even though the code was 0.
                            err_msg = json.getString("result");
                            isSuccess = true;
                        }
                    }
                }
            } else {
                String error = response.errorBody().string();
                Logger.e("接口出错了：" + error);
            }
        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;
        }

        if (isSuccess) {
            listener.onSuccess(what, err_msg);
        } else {
            listener.onFail(what, err_msg);
        }
    }

    static String getToken() {
        // Read on every request, with no caching here, so a token changed in UserManager takes
        // effect on the next call.
        return UserManager.getToken();
    }


    private static String getMobile() {
        return UserManager.getMobile();
    }

    static String getDeviceId() {
        // The push registration id is used when it is non-empty; otherwise the IMEI from PushUtils
        // is sent as the device id. Two calls can therefore send different ids, depending on
        // whether a registration id exists at that moment.
        String deviceId = JPushInterface.getRegistrationID(BaseApplication.getIntstance());
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = PushUtils.getDeviceIMEI(BaseApplication.getIntstance());
        }
        return deviceId;
    }

    private static String getAppVersion() {
        // The version name is read from the application context on each request and sent beside
        // every body.
        return InputUtils.getAppVersionName(BaseApplication.getIntstance());
    }

}
