/*
 * Plain data holder with seven string fields: an id, a name, latitude, longitude, radius, a city
 * id and a sort value. It has getters, setters and a toString that quotes every field for logging.
 */
package com.caltetec.zkthotel.bean;

public class CitySection {
    private String hot_poi_id;//商圈标识
    private String poi_name;//商圈名称
    /**
     * Coordinates and radius stay strings, so any numeric use needs parsing by the caller, and an
     * unset value stays null rather than 0.
     */
    private String lat;//纬度
    private String lon;//经度
    private String radius;//半径
    /**
     * city_id is a String here, while Cities keeps its city_id as an int.
     */
    private String city_id;//城市Id
    /**
     * sort is also a string, so ordering by it compares text: "10" sorts before "9" unless it is
     * parsed first.
     */
    private String sort;//排序字段


    public String getCity_id() {
        return city_id;
    }

    public String getHot_poi_id() {
        return hot_poi_id;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getPoi_name() {
        return poi_name;
    }

    public String getRadius() {
        return radius;
    }

    public String getSort() {
        return sort;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setHot_poi_id(String hot_poi_id) {
        this.hot_poi_id = hot_poi_id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setPoi_name(String poi_name) {
        this.poi_name = poi_name;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    @Override
    public String toString() {
        return "CitySection{" +
                "hot_poi_id='" + hot_poi_id + '\'' +
                ", poi_name='" + poi_name + '\'' +
                ", lat='" + lat + '\'' +
                ", lon='" + lon + '\'' +
                ", radius='" + radius + '\'' +
                ", city_id='" + city_id + '\'' +
                ", sort='" + sort + '\'' +
                '}';
    }
}
