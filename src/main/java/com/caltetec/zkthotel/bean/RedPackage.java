/*
 * Plain holder for one red-packet coupon: id, amount, usage limit, expiry date and source
 * description. All of them are stored as Strings with no parsing or checks, and the class is not
 * Serializable.
 */
package com.caltetec.zkthotel.bean;

/**红包实体*/
public class RedPackage {

	private String coupon_id;
	private String amount;
	private String coupon_limit;
	private String expire_date;
	private String from_desc;
	public String getAmount() {
		return amount;
	}
	public String getCoupon_id() {
		return coupon_id;
	}
	public String getCoupon_limit() {
		return coupon_limit;
	}
	/**
	 * The expiry is returned as the stored text; no date parsing happens here.
	 */
	public String getExpire_date() {
		return expire_date;
	}
	public String getFrom_desc() {
		return from_desc;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setCoupon_id(String coupon_id) {
		this.coupon_id = coupon_id;
	}
	public void setCoupon_limit(String coupon_limit) {
		this.coupon_limit = coupon_limit;
	}
	public void setExpire_date(String expire_date) {
		this.expire_date = expire_date;
	}
	public void setFrom_desc(String from_desc) {
		this.from_desc = from_desc;
	}
	@Override
	public String toString() {
		// An unset field prints as a quoted null, e.g. amount='null'.
		return "RedPackage{" +
				"coupon_id='" + coupon_id + '\'' +
				", amount='" + amount + '\'' +
				", coupon_limit='" + coupon_limit + '\'' +
				", expire_date='" + expire_date + '\'' +
				", from_desc='" + from_desc + '\'' +
				'}';
	}
	
}
