/*
 * ActiveAndroid model for the CitiesWithHis table, with the same three fields and column names as
 * Cities but kept in a separate table and not Serializable. Its fields are public, so they can be
 * set directly as well as through setters.
 */
package com.caltetec.zkthotel.bean;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 最近访问城市
 */
@Table(name = "CitiesWithHis")
public class CitiesWithHis extends Model {

    @Column(name = "CityId")
    public int city_id;//城市id

    @Column(name = "CityName")
    public String city;//城市名称

    @Column(name = "CityPinYin")
    public String cityPinYin;//城市拼音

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

    /**
     * Output uses the same "Cities{...}" format as Cities.
     */
    @Override
    public String toString() {
        return "Cities{" +
                "city_id=" + city_id +
                ", city='" + city + '\'' +
                ", cityPinYin='" + cityPinYin + '\'' +
                '}';
    }
}
