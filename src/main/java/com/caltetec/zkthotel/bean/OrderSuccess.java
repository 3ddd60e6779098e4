/*
 * Carries the outcome fields of a placed order: price, status, discount, paid amount, order id,
 * zkt_coupon_amount and pay type. Every value, amounts included, is a String, so any arithmetic on
 * them needs parsing by the caller. An unset field stays null.
 */
package com.caltetec.zkthotel.bean;

import java.io.Serializable;

public class OrderSuccess implements Serializable {
	
	/**
	 * Explicit stream id; keep it unchanged so that serialized instances stay readable.
	 */
	private static final long serialVersionUID = -1384994987917810759L;
	private String price;
	private String status;
	private String discount;
	private String paid;
	private String order_id;
	private String zkt_coupon_amount;
	private String pay_type;
		
	public String getDiscount() {
		return discount;
	}
	public String getOrder_id() {
		return order_id;
	}
	public String getPaid() {
		return paid;
	}
	public String getPay_type() {
		return pay_type;
	}
	public String getPrice() {
		return price;
	}
	public String getStatus() {
		return status;
	}
	public String getZkt_coupon_amount() {
		return zkt_coupon_amount;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public void setPaid(String paid) {
		this.paid = paid;
	}
	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setZkt_coupon_amount(String zkt_coupon_amount) {
		this.zkt_coupon_amount = zkt_coupon_amount;
	}
	
	@Override
	public String toString() {
		// Every field is a string, so each one prints inside single quotes, e.g. price='null'
		// before setPrice is called.
		return "OrderSuccess{price='" + price + "', status='" + status
				+ "', discount='" + discount + "', paid='" + paid + "', order_id='"
				+ order_id + "', zkt_coupon_amount='" + zkt_coupon_amount
				+ "', pay_type='" + pay_type + "'}";
	}

	
}
