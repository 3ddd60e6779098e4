/*
 * Holds the booking terms of one product: availability, average price, payment type, breakfast
 * text, invoice mode, the is_dc flag and a list of cancellation rules, each exposed through a bare
 * getter and setter. CancelRuleEntity entries carry a fee and a from and a to bound. Nothing here
 * orders the entries or checks that from and to form a range.
 */
package com.caltetec.zkthotel.bean;

import java.io.Serializable;
import java.util.List;

public class HotelProductByProID implements Serializable {

	private static final long serialVersionUID = -3749411264712011785L;
	/**取消规则*/
	private List<CancelRuleEntity> cancel_rule;
	private String InvoiceMode;
	private boolean is_dc;
	private boolean available;
	private int avg_price;
	private String pay_type;
	private String breakfast;
	public boolean isAvailable() {
		return available;
	}
	public int getAvg_price() {
		return avg_price;
	}
	public String getBreakfast() {
		return breakfast;
	}
	public List<CancelRuleEntity> getCancel_rule() {
		return cancel_rule;
	}
	public String getInvoiceMode() {
		return InvoiceMode;
	}
	public String getPay_type() {
		return pay_type;
	}
	/**
	 * Named isIs_dc because a JavaBeans boolean getter is is plus the property name, and the
	 * property here is is_dc.
	 */
	public boolean isIs_dc() {
		return is_dc;
	}
	public void setAvailable(boolean available) {
		this.available = available;
	}
	public void setAvg_price(int avg_price) {
		this.avg_price = avg_price;
	}
	public void setBreakfast(String breakfast) {
		this.breakfast = breakfast;
	}
	public void setCancel_rule(List<CancelRuleEntity> cancel_rule) {
		this.cancel_rule = cancel_rule;
	}
	/**
	 * The field InvoiceMode is capitalized, so the parameter invoiceMode does not shadow it and no
	 * this. is needed.
	 */
	public void setInvoiceMode(String invoiceMode) {
		InvoiceMode = invoiceMode;
	}
	public void setIs_dc(boolean is_dc) {
		this.is_dc = is_dc;
	}
	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}
	@Override
	public String toString() {
		return "HotelProductByProID{" +
				"InvoiceMode='" + InvoiceMode + '\'' +
				", is_dc=" + is_dc +
				", available=" + available +
				", avg_price=" + avg_price +
				", pay_type='" + pay_type + '\'' +
				", breakfast='" + breakfast + '\'' +
				", cancel_rule=" + cancel_rule +
				'}';
	}

	public static class CancelRuleEntity implements Serializable{

		private static final long serialVersionUID = 9210344861295807923L;
		/**取消费用*/
		private int fee;
		/**取消规则截止*/
		private int to;
		/**取消规则起始*/
		private int from;
		public int getFee() {
			return fee;
		}
		public int getFrom() {
			return from;
		}
		public int getTo() {
			return to;
		}
		public void setFee(int fee) {
			this.fee = fee;
		}
		public void setFrom(int from) {
			this.from = from;
		}
		public void setTo(int to) {
			this.to = to;
		}
		@Override
		public String toString() {
			// Prints to before from, following the order in which the fields are declared.
			return "CancelRuleEntity{" +
					"fee=" + fee +
					", to=" + to +
					", from=" + from +
					'}';
		}

	}
}
