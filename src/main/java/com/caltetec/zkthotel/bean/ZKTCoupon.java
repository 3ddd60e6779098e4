/*
 * Pairs an int coupon value with a list of string ids, exposed as the stored references with no
 * copying or checks.
 */
package com.caltetec.zkthotel.bean;

import java.util.List;

/**
 * 优惠券
 */
public class ZKTCoupon {

	private int coupon;
	private List<String> ids;
	public int getCoupon() {
		return coupon;
	}
	public List<String> getIds() {
		return ids;
	}
	public void setCoupon(int coupon) {
		this.coupon = coupon;
	}
	public void setIds(List<String> ids) {
		this.ids = ids;
	}
	
}
