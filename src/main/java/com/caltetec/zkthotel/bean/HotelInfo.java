/*
 * Holds one hotel's detail record as a mutable Serializable bean: plain fields with one getter and
 * one setter each, plus a nested FacilityEntity list. Nothing is validated or derived. Every
 * setter stores its argument as given, and every getter returns the stored reference, so the
 * facility list is shared with whoever set it or reads it. toString writes every field, quoting
 * the string ones, and prints the facility list through each entry's own toString.
 */
package com.caltetec.zkthotel.bean;

import java.io.Serializable;
import java.util.List;

public class HotelInfo implements Serializable {

	/**
	 * Fixed stream version id; changing it makes instances serialized under the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1834837647225943683L;
	/**酒店ID*/
	private String hotel_id;
	/**酒店名称*/
	private String hotel_name;
	/**酒店地址*/
	private String address;
	/**地图坐标*/
	private String map_location;
	/**酒店前台电话*/
	private String phone;
	/**酒店电话区号*/
	private String phone_area;
	private String is_bad;
	/**所属城市*/
	private String city;
	/**所属区域*/
	private String District;
	/**会员等级名称*/
	private String member_level_name;
	/**酒店简介内容文字*/
	private String description;
	/**酒店简介首图*/
	private String cover;
	/**最低价格*/
	private int min_price;
	/**预订数*/
	private int order_count;
	/**星级*/
	private String star;
	/**酒店设施*/
	private List<FacilityEntity> facility;
	
	
	
	public String getAddress() {
		return address;
	}
	public String getCity() {
		return city;
	}
	public String getCover() {
		return cover;
	}
	public String getDescription() {
		return description;
	}
	public String getDistrict() {
		return District;
	}
	/**
	 * Returns the stored list itself, not a copy, so changes made through it show up in this
	 * object.
	 */
	public List<FacilityEntity> getFacility() {
		return facility;
	}
	public String getHotel_id() {
		return hotel_id;
	}
	public String getHotel_name() {
		return hotel_name;
	}
	public String getIs_bad() {
		return is_bad;
	}
	public String getMap_location() {
		return map_location;
	}
	public String getMember_level_name() {
		return member_level_name;
	}
	/**
	 * Unset int fields read as 0, so a zero price or order count cannot be told apart from one
	 * that was never set.
	 */
	public int getMin_price() {
		return min_price;
	}
	public int getOrder_count() {
		return order_count;
	}
	public String getPhone() {
		return phone;
	}
	public String getPhone_area() {
		return phone_area;
	}
	public String getStar() {
		return star;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setCover(String cover) {
		this.cover = cover;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * No this. is needed because the field is District with a capital D, so the lowercase
	 * parameter does not shadow it. Renaming either one to match the other would silently turn
	 * this line into a self-assignment.
	 */
	public void setDistrict(String district) {
		District = district;
	}
	public void setFacility(List<FacilityEntity> facility) {
		this.facility = facility;
	}
	public void setHotel_id(String hotel_id) {
		this.hotel_id = hotel_id;
	}
	public void setHotel_name(String hotel_name) {
		this.hotel_name = hotel_name;
	}
	public void setIs_bad(String is_bad) {
		this.is_bad = is_bad;
	}
	public void setMap_location(String map_location) {
		this.map_location = map_location;
	}
	public void setMember_level_name(String member_level_name) {
		this.member_level_name = member_level_name;
	}
	public void setMin_price(int min_price) {
		this.min_price = min_price;
	}
	public void setOrder_count(int order_count) {
		this.order_count = order_count;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPhone_area(String phone_area) {
		this.phone_area = phone_area;
	}
	public void setStar(String star) {
		this.star = star;
	}
	@Override
	public String toString() {
		// Null fields print as the text null, inside quotes for strings, e.g. hotel_name='null';
		// ints print bare, so an unset min_price shows min_price=0.
		return "HotelInfo{" +
				"hotel_id='" + hotel_id + '\'' +
				", hotel_name='" + hotel_name + '\'' +
				", address='" + address + '\'' +
				", map_location='" + map_location + '\'' +
				", phone='" + phone + '\'' +
				", phone_area='" + phone_area + '\'' +
				", is_bad='" + is_bad + '\'' +
				", city='" + city + '\'' +
				", District='" + District + '\'' +
				", member_level_name='" + member_level_name + '\'' +
				", cover='" + cover + '\'' +
				", description='" + description + '\'' +
				", min_price=" + min_price +
				", order_count=" + order_count +
				", star='" + star + '\'' +
				", facility=" + facility +
				'}';
	}

	/**
	 * Facility entry holding an icon value and a description. It is Serializable so its entries do
	 * not block serializing a HotelInfo that holds a facility list.
	 */
	public static class FacilityEntity implements Serializable{

		private static final long serialVersionUID = -550536463403493417L;
		private String ico;
		private String desc;
		public String getDesc() {
			return desc;
		}
		public String getIco() {
			return ico;
		}
		public void setDesc(String desc) {
			this.desc = desc;
		}
		public void setIco(String ico) {
			this.ico = ico;
		}
		@Override
		public String toString() {
			return "FacilityEntity{" +
					"ico='" + ico + '\'' +
					", desc='" + desc + '\'' +
					'}';
		}
		
	}
}
