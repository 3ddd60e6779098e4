/*
 * Describes one room type: id, name, area, bed, bed width, window and a list of image strings, all
 * set and read through plain accessors. Every measurement is kept as text, not as a number. Unlike
 * HotelInfo, it does not implement Serializable.
 */
package com.caltetec.zkthotel.bean;

import java.util.List;

public class HotelProductRoom {

	/**房间类型ID*/
	private String room_type_id;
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
	/**房间照片*/
	private List<String> images;
	
	
	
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
	 * Returns the stored list itself. An images value that was never set comes back as null, and
	 * toString then prints images=null.
	 */
	public List<String> getImages() {
		return images;
	}
	public String getRoom_type_id() {
		return room_type_id;
	}
	public String getRoom_type_name() {
		return room_type_name;
	}
	public String getWindow() {
		return window;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public void setBed(String bed) {
		this.bed = bed;
	}
	public void setBed_width(String bed_width) {
		this.bed_width = bed_width;
	}
	public void setImages(List<String> images) {
		this.images = images;
	}
	public void setRoom_type_id(String room_type_id) {
		this.room_type_id = room_type_id;
	}
	public void setRoom_type_name(String room_type_name) {
		this.room_type_name = room_type_name;
	}
	public void setWindow(String window) {
		this.window = window;
	}
	@Override
	public String toString() {
		return "HotelProductRoom{" +
				"room_type_id='" + room_type_id + '\'' +
				", room_type_name='" + room_type_name + '\'' +
				", area='" + area + '\'' +
				", bed='" + bed + '\'' +
				", bed_width='" + bed_width + '\'' +
				", window='" + window + '\'' +
				", images=" + images +
				'}';
	}
	
}
