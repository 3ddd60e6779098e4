/*
 * Holds one hotel as a search-result row: identity, location, average price, availability and
 * follow state, distance text and a facility list, each behind a plain getter and setter with no
 * checks. Unlike HotelInfo, hotel_id is an int here. The facility entries use this class's own
 * FacilityEntity type, so the facility lists of the two beans cannot be assigned to each other.
 */
package com.caltetec.zkthotel.bean;

import java.io.Serializable;
import java.util.List;

public class HotelInfoWithSearch implements Serializable {

	private static final long serialVersionUID = -2505167014893962539L;
	/**酒店ID*/
	private int hotel_id;
	/**酒店名称*/
	private String hotel_name;
	/**酒店封面图片*/
	private String cover;
	/**所属城市*/
	private String city;
	/**所属区域*/
	private String District;
	/**平均价格*/
	private int avg_price;
	/**房态*/
	private boolean available;
	/**是否关注，true表示关注*/
	private boolean follow;
	/**地图位置*/
	private String map_location;
	/**星级*/
	private String star;
	/**距离*/
	private String distance;
	/**详细地址*/
	private String address;
	/**订单量*/
	private int order_count;
	/**酒店设施*/
	private List<FacilityEntity> facility;
	
	
	public String getAddress() {
		return address;
	}
	public int getAvg_price() {
		return avg_price;
	}
	public String getCity() {
		return city;
	}
	public String getCover() {
		return cover;
	}
	public String getDistance() {
		return distance;
	}
	public String getDistrict() {
		return District;
	}
	public List<FacilityEntity> getFacility() {
		return facility;
	}
	public int getHotel_id() {
		return hotel_id;
	}
	public String getHotel_name() {
		return hotel_name;
	}
	public String getMap_location() {
		return map_location;
	}
	public int getOrder_count() {
		return order_count;
	}
	public String getStar() {
		return star;
	}
	/**
	 * Booleans default to false, so an instance on which setAvailable or setFollow was never
	 * called reports not available and not followed.
	 */
	public boolean isAvailable() {
		return available;
	}
	public boolean isFollow() {
		return follow;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setAvailable(boolean available) {
		this.available = available;
	}
	public void setAvg_price(int avg_price) {
		this.avg_price = avg_price;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setCover(String cover) {
		this.cover = cover;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	/**
	 * Assigns the capitalized District field directly; the lowercase parameter name is what keeps
	 * it from shadowing the field.
	 */
	public void setDistrict(String district) {
		District = district;
	}
	public void setFacility(List<FacilityEntity> facility) {
		this.facility = facility;
	}
	public void setFollow(boolean follow) {
		this.follow = follow;
	}
	public void setHotel_id(int hotel_id) {
		this.hotel_id = hotel_id;
	}
	public void setHotel_name(String hotel_name) {
		this.hotel_name = hotel_name;
	}
	public void setMap_location(String map_location) {
		this.map_location = map_location;
	}
	public void setOrder_count(int order_count) {
		this.order_count = order_count;
	}
	public void setStar(String star) {
		this.star = star;
	}
	@Override
	public String toString() {
		// Strings are wrapped in single quotes and ints and booleans are not, so a fresh instance
		// prints hotel_id=0, hotel_name='null', available=false.
		return "HotelInfoWithSearch{hotel_id=" + hotel_id + ", hotel_name='"
				+ hotel_name + "', cover='" + cover + "', city='" + city
				+ "', District='" + District + "', avg_price=" + avg_price
				+ ", available=" + available + ", follow=" + follow
				+ ", map_location='" + map_location + "', star='" + star
				+ "', distance='" + distance + "', address='" + address
				+ "', order_count=" + order_count + ", facility=" + facility
				+ "}";
	}

	/**
	 * Same shape as HotelInfo.FacilityEntity but a separate type. With no explicit
	 * serialVersionUID, its stream id is computed from the class structure, so editing its members
	 * changes that id.
	 */
	public static class FacilityEntity implements Serializable {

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
