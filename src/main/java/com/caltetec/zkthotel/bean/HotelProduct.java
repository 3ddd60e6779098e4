/*
 * Plain holders for one room type of a hotel and its bookable products and photos, filled and read
 * through getters and setters. Of the three classes only ProductsEntity is Serializable, so a
 * single product can go into an Intent on its own, as ActivityNavigator.startOrderWriteActivity
 * does, while a whole HotelProduct cannot. Each toString prints every field, the lists through
 * their elements' own toString.
 */
package com.caltetec.zkthotel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A room type of a hotel with its bookable products, as returned by get_product_by_hotel_id.
 */
public class HotelProduct {

	/**房间名称*/
	private String room_type_name;
	/**面积*/
	private String area;
	/**床型*/
	private String bed;
	/**床宽*/
	private String bed_width;
	/**窗户*/
	private String window;
	/**是否可订*/
	private boolean available;
	/**房间照片*/
	private List<ImagesEntity> images;
	/**产品列表*/
	private List<ProductsEntity> products;

	/**
	 * Area, bed and bed width are held as strings; nothing here parses them as numbers.
	 */
	public String getArea() {
		return area;
	}
	public String getBed() {
		return bed;
	}
	public String getBed_width() {
		return bed_width;
	}
	/**
	 * Returns the stored list itself, so changes through it show in this object; null until
	 * setImages or setProducts runs.
	 */
	public List<ImagesEntity> getImages() {
		return images;
	}
	public List<ProductsEntity> getProducts() {
		return products;
	}
	public String getRoom_type_name() {
		return room_type_name;
	}
	public String getWindow() {
		return window;
	}
	/**
	 * False until set, the default of a boolean field.
	 */
	public boolean isAvailable() {
		return available;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public void setAvailable(boolean available) {
		this.available = available;
	}
	public void setBed(String bed) {
		this.bed = bed;
	}
	public void setBed_width(String bed_width) {
		this.bed_width = bed_width;
	}
	public void setImages(List<ImagesEntity> images) {
		this.images = images;
	}
	public void setProducts(List<ProductsEntity> products) {
		this.products = products;
	}
	public void setRoom_type_name(String room_type_name) {
		this.room_type_name = room_type_name;
	}
	public void setWindow(String window) {
		this.window = window;
	}
	@Override
	public String toString() {
		// Lists print through ImagesEntity and ProductsEntity toString, so one log line shows
		// every product of the room type.
		return "HotelProduct{" +
				"room_type_name='" + room_type_name + '\'' +
				", area='" + area + '\'' +
				", bed='" + bed + '\'' +
				", bed_width='" + bed_width + '\'' +
				", window='" + window + '\'' +
				", available=" + available +
				", images=" + images +
				", products=" + products +
				'}';
	}

	/**
	 * A bookable product of the room type. Serializable, since it travels as an Intent extra.
	 */
	public static class ProductsEntity implements Serializable {

		/**
		 * Explicit id used by Java serialization instead of one computed from the class shape, so
		 * writing the product into an Intent and reading it back checks against this fixed value.
		 */
		private static final long serialVersionUID = 2370528964417358516L;
		/**产品ID*/
		private String product_id;
		/**产品名称*/
		private String product_name;
		/**早餐*/
		private String breakfast;
		/**均价*/
		private int avg_price;
		/**立减金额*/
		private String coupon;
		/**支付方式：PREPAY 在线付，POSTPAY 到店付*/
		private String pay_type;

		/**
		 * The average price is a whole number here, while coupon is kept as a string.
		 */
		public int getAvg_price() {
			return avg_price;
		}
		public String getBreakfast() {
			return breakfast;
		}
		public String getCoupon() {
			return coupon;
		}
		public String getPay_type() {
			return pay_type;
		}
		public String getProduct_id() {
			return product_id;
		}
		public String getProduct_name() {
			return product_name;
		}
		public void setAvg_price(int avg_price) {
			this.avg_price = avg_price;
		}
		public void setBreakfast(String breakfast) {
			this.breakfast = breakfast;
		}
		public void setCoupon(String coupon) {
			this.coupon = coupon;
		}
		public void setPay_type(String pay_type) {
			this.pay_type = pay_type;
		}
		public void setProduct_id(String product_id) {
			this.product_id = product_id;
		}
		public void setProduct_name(String product_name) {
			this.product_name = product_name;
		}
		@Override
		public String toString() {
			return "ProductsEntity{" +
					"product_id='" + product_id + '\'' +
					", product_name='" + product_name + '\'' +
					", breakfast='" + breakfast + '\'' +
					", avg_price=" + avg_price +
					", coupon='" + coupon + '\'' +
					", pay_type='" + pay_type + '\'' +
					'}';
		}
	}

	/**
	 * A picture of the room type.
	 */
	public static class ImagesEntity {

		/**图片地址*/
		private String url;

		public String getUrl() {
			return url;
		}
		public void setUrl(String url) {
			this.url = url;
		}
		@Override
		public String toString() {
			// A null url prints as null inside the quotes.
			return "ImagesEntity{" +
					"url='" + url + '\'' +
					'}';
		}
	}
}
