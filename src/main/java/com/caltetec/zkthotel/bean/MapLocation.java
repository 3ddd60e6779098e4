/*
 * Location record with address, coordinates, province and city, set only through the constructor
 * as there are no setters; getters give address, latitude and longitude, while province and city
 * show only in toString.
 */
package com.caltetec.zkthotel.bean;

import java.io.Serializable;

/**
 * 定位结果（地址、经纬度、省、市）
 */
public class MapLocation implements Serializable {

	private static final long serialVersionUID = 3316572817433128581L;
	/**地址*/
	private String address;
	/**经度*/
	private double longitude;
	/**纬度*/
	private double latitude;
	/**省*/
	private String province;
	/**市*/
	private String city;

	/**
	 * Longitude comes before latitude; both are double, so swapped arguments still compile.
	 */
	public MapLocation(String address, double longitude, double latitude, String province, String city) {
		this.address = address;
		this.longitude = longitude;
		this.latitude = latitude;
		this.province = province;
		this.city = city;
	}

	public String getAddress() {
		return address;
	}
	public double getLatitude() {
		return latitude;
	}
	public double getLongitude() {
		return longitude;
	}

	@Override
	public String toString() {
		return "MapLocation{" +
				"address='" + address + '\'' +
				", longitude=" + longitude +
				", latitude=" + latitude +
				", province='" + province + '\'' +
				", city='" + city + '\'' +
				'}';
	}
}
