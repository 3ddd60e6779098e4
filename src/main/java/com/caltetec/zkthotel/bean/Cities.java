/*
 * ActiveAndroid model that stores one city per row in the Cities table, mapping city_id, city and
 * cityPinYin to the CityId, CityName and CityPinYin columns. It is also Serializable, so the same
 * object can be written out whole as well as saved as a row.
 */
package com.caltetec.zkthotel.bean;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

/**
 * 城市数据对象
 */
@Table(name = "Cities")
public class Cities extends Model implements Serializable{
    /**
     * The fixed id keeps serialized copies readable across compatible field changes.
     */
    private static final long serialVersionUID = 7257886280104766310L;
    @Column(name = "CityId")
    public int city_id;// 城市id
    @Column(name = "CityName")
    public String city;//城市名称
    @Column(name = "CityPinYin")
    public String cityPinYin;//城市拼音


    /**
     * The no-argument form gives an empty row, whose columns are then set through the public
     * fields or the setters.
     */
    public Cities() {
    }

    public Cities(int city_id, String city, String cityPinYin) {
        this.city_id = city_id;
        this.city = city;
        this.cityPinYin = cityPinYin;
    }

    public String getCity() {
        return city;
    }

    public String getCityPinYin() {
        return cityPinYin;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityPinYin(String cityPinYin) {
        this.cityPinYin = cityPinYin;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    @Override
    public String toString() {
        return "Cities{" +
                "city_id=" + city_id +
                ", city='" + city + '\'' +
                ", cityPinYin='" + cityPinYin + '\'' +
                '}';
    }
}
