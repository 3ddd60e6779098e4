/*
 * Holds one search suggestion: city id, latitude and longitude as text, display name, suggestion
 * type and hotel id, set and read through plain accessors.
 */
package com.caltetec.zkthotel.bean;

import java.io.Serializable;

public class SuggestionResult implements Serializable {

	private static final long serialVersionUID = 9203578358065654985L;
	private int cityId;
	private String lat;
    private String lon;
    private String sugName;
    private String sugType;
    /** hotel ID */
    private int hotelId;
	/**
	 * Unset int ids read as 0, so a suggestion with no city or hotel set reports cityId 0 or
	 * hotelId 0.
	 */
	public int getCityId() {
		return cityId;
	}
	public int getHotelId() {
		return hotelId;
	}
	public String getLat() {
		return lat;
	}
	public String getLon() {
		return lon;
	}
	public String getSugName() {
		return sugName;
	}
	public String getSugType() {
		return sugType;
	}
	public void setCityId(int cityId) {
		this.cityId = cityId;
	}
	public void setHotelId(int hotelId) {
		this.hotelId = hotelId;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public void setLon(String lon) {
		this.lon = lon;
	}
	public void setSugName(String sugName) {
		this.sugName = sugName;
	}
	public void setSugType(String sugType) {
		this.sugType = sugType;
	}
	@Override
	public String toString() {
		// Coordinates print quoted as text while the ids print bare, so a fresh instance shows
		// cityId=0 and lat='null'.
		return "SuggestionResult{cityId=" + cityId + ", lat='" + lat
				+ "', lon='" + lon + "', sugName='" + sugName + "', sugType='"
				+ sugType + "', hotelId=" + hotelId + "}";
	}
	
}
