/*
 * Holds one user coupon: amount and total_amount as text, expiry date, source, brand name, hotel
 * id, coupon type, limit and t, each behind a plain getter and setter. It is not Serializable and
 * does no parsing. Amounts and dates stay Strings, and the hotel id is the only int field.
 */
package com.caltetec.zkthotel.bean;

/**
 * 用户优惠券实体
 */
public class UserCoupon {

    private String amount;
    /** 过期日期 */
    private String expire_date;
    /** 优惠券来源 */
    private String from_desc;
    /** 品牌名称 */
    private String brand_name;
    private String t;
    private String total_amount;
    /** 酒店 id */
    private int hotel_id;
    private String coupon_type;
    private String limit;
	public String getAmount() {
		return amount;
	}
	public String getBrand_name() {
		return brand_name;
	}
	public String getCoupon_type() {
		return coupon_type;
	}
	public String getExpire_date() {
		return expire_date;
	}
	public String getFrom_desc() {
		return from_desc;
	}
	/**
	 * Returns 0 when no hotel id was set, because int fields default to zero.
	 */
	public int getHotel_id() {
		return hotel_id;
	}
	public String getLimit() {
		return limit;
	}
	public String getT() {
		return t;
	}
	public String getTotal_amount() {
		return total_amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setBrand_name(String brand_name) {
		this.brand_name = brand_name;
	}
	public void setCoupon_type(String coupon_type) {
		this.coupon_type = coupon_type;
	}
	public void setExpire_date(String expire_date) {
		this.expire_date = expire_date;
	}
	public void setFrom_desc(String from_desc) {
		this.from_desc = from_desc;
	}
	public void setHotel_id(int hotel_id) {
		this.hotel_id = hotel_id;
	}
	public void setLimit(String limit) {
		this.limit = limit;
	}
	public void setT(String t) {
		this.t = t;
	}
	public void setTotal_amount(String total_amount) {
		this.total_amount = total_amount;
	}
	@Override
	public String toString() {
		// hotel_id is quoted here although it is an int, so a fresh instance prints hotel_id='0'
		// next to amount='null'.
		return "UserCoupon{" +
				"amount='" + amount + '\'' +
				", expire_date='" + expire_date + '\'' +
				", from_desc='" + from_desc + '\'' +
				", brand_name='" + brand_name + '\'' +
				", t='" + t + '\'' +
				", total_amount='" + total_amount + '\'' +
				", hotel_id='" + hotel_id + '\'' +
				", coupon_type='" + coupon_type + '\'' +
				", limit='" + limit + '\'' +
				'}';
	}
    
	
}
