/*
 * Serializable record of one past order, holding booking dates, counts, prices, contact details,
 * status, an expiry value and a list of cancellation rules. Most values, counts and prices
 * included, are kept as strings, so callers parse them before doing arithmetic. Each field has a
 * plain getter and setter, and toString prints every field, the rule list included, for logging.
 */
package com.caltetec.zkthotel.bean;

import java.io.Serializable;
import java.util.List;

public class HistoryOrder implements Serializable{
	/**
	 * The fixed serialVersionUID keeps serialized copies readable across compatible field changes.
	 */
	private static final long serialVersionUID = 997579678717528342L;
	private String order_id;// 订单id
	private String order_name;// 订单名称
	private String checkin;// 入住日期
	private String checkout;// 离店日期
	/**
	 * rooms and nights are strings, so two rooms for three nights arrive as "2" and "3" and must
	 * be parsed before multiplying.
	 */
	private String rooms;// 房间数量
	private String nights;// 入住天数
	/**
	 * price, discount, final_price and zkt_coupon_amount are strings too, so a total such as "300"
	 * less "20" needs parsing first, and nothing here checks that they agree.
	 */
	private String price;// 总价格
	private String discount;// 优惠折扣
	private String contact_name;// 联系人
	private String contact_mobile;// 联系人手机
	private String member_level_name;// 会员等级
	private String pay_type;// 支付类型
	private String hotel_name;// 酒店名称
	private String final_price;// 最终支付价格
	/**
	 * A primitive boolean, so an order built without setting it reads as not cancellable.
	 */
	private boolean can_cancel;// 订单是否可以取消
	private String status;// 订单预订状态
	private String breakfast;// 早餐
	private String zkt_coupon_amount;// 优惠券金额
	/**
	 * expire is a primitive long and reads 0 when never set.
	 */
	private long expire;// 失效时间
	/**
	 * For Java serialization of an order to succeed, the list object and every rule in it must be
	 * serializable. CancelRuleEntity is serializable, and the list is null until set.
	 */
	private List<CancelRuleEntity> cancel_rule;// 取消规则

	public String getBreakfast() {
		return breakfast;
	}

	public List<CancelRuleEntity> getCancel_rule() {
		return cancel_rule;
	}

	public String getCheckin() {
		return checkin;
	}

	public String getCheckout() {
		return checkout;
	}

	public String getContact_mobile() {
		return contact_mobile;
	}

	public String getContact_name() {
		return contact_name;
	}

	public String getDiscount() {
		return discount;
	}

	public long getExpire() {
		return expire;
	}

	public String getFinal_price() {
		return final_price;
	}

	public String getHotel_name() {
		return hotel_name;
	}

	public String getMember_level_name() {
		return member_level_name;
	}

	public String getNights() {
		return nights;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getOrder_name() {
		return order_name;
	}

	public String getPay_type() {
		return pay_type;
	}

	public String getPrice() {
		return price;
	}

	public String getRooms() {
		return rooms;
	}

	public String getStatus() {
		return status;
	}

	public String getZkt_coupon_amount() {
		return zkt_coupon_amount;
	}

	public boolean isCan_cancel() {
		return can_cancel;
	}

	public void setBreakfast(String breakfast) {
		this.breakfast = breakfast;
	}

	public void setCan_cancel(boolean can_cancel) {
		this.can_cancel = can_cancel;
	}

	public void setCancel_rule(List<CancelRuleEntity> cancel_rule) {
		this.cancel_rule = cancel_rule;
	}

	public void setCheckin(String checkin) {
		this.checkin = checkin;
	}

	public void setCheckout(String checkout) {
		this.checkout = checkout;
	}

	public void setContact_mobile(String contact_mobile) {
		this.contact_mobile = contact_mobile;
	}

	public void setContact_name(String contact_name) {
		this.contact_name = contact_name;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public void setExpire(long expire) {
		this.expire = expire;
	}

	public void setFinal_price(String final_price) {
		this.final_price = final_price;
	}

	public void setHotel_name(String hotel_name) {
		this.hotel_name = hotel_name;
	}

	public void setMember_level_name(String member_level_name) {
		this.member_level_name = member_level_name;
	}

	public void setNights(String nights) {
		this.nights = nights;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setOrder_name(String order_name) {
		this.order_name = order_name;
	}

	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setRooms(String rooms) {
		this.rooms = rooms;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setZkt_coupon_amount(String zkt_coupon_amount) {
		this.zkt_coupon_amount = zkt_coupon_amount;
	}

	@Override
	public String toString() {
		// cancel_rule prints through the list's own toString, which calls
		// CancelRuleEntity.toString for each rule, and a null list prints as "null".
		return "HistoryOrder{" +
				"order_id='" + order_id + '\'' +
				", order_name='" + order_name + '\'' +
				", checkin='" + checkin + '\'' +
				", checkout='" + checkout + '\'' +
				", rooms='" + rooms + '\'' +
				", nights='" + nights + '\'' +
				", price='" + price + '\'' +
				", discount='" + discount + '\'' +
				", contact_name='" + contact_name + '\'' +
				", contact_mobile='" + contact_mobile + '\'' +
				", member_level_name='" + member_level_name + '\'' +
				", pay_type='" + pay_type + '\'' +
				", hotel_name='" + hotel_name + '\'' +
				", final_price='" + final_price + '\'' +
				", can_cancel=" + can_cancel +
				", status='" + status + '\'' +
				", breakfast='" + breakfast + '\'' +
				", zkt_coupon_amount='" + zkt_coupon_amount + '\'' +
				", expire=" + expire +
				", cancel_rule=" + cancel_rule +
				'}';
	}

	/**
	 * A cancellation rule of the order, nested in HistoryOrder.
	 */
	public static class CancelRuleEntity implements Serializable{
		/**
		 * Serial id of the nested rule, separate from the order's own.
		 */
		private static final long serialVersionUID = 8485538604264304918L;
		/**
		 * fee, to and from are primitive ints, so an unset rule reads as fee=0, to=0, from=0.
		 */
		private int fee;
		private int to;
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
			// Prints to before from: fee=50, to=24, from=0 gives CancelRuleEntity{fee=50, to=24,
			// from=0}.
			return "CancelRuleEntity{" +
					"fee=" + fee +
					", to=" + to +
					", from=" + from +
					'}';
		}
	}
}
