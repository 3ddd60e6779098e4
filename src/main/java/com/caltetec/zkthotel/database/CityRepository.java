/*
 * Stores and reads three ActiveAndroid tables: all cities, hot cities and previously chosen
 * cities. Queries return a whole table, or look a city up by exact name or by a substring of its
 * name or pinyin. saveCities and saveHotCities replace a table's contents with a new list inside a
 * transaction. They record a flag in AppCache once every row is saved. The add methods copy name,
 * id and pinyin from a Cities row and skip names already present.
 */
package com.caltetec.zkthotel.database;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.util.SQLiteUtils;
import com.caltetec.zkthotel.bean.Cities;
import com.caltetec.zkthotel.bean.CitiesWithHis;
import com.caltetec.zkthotel.bean.CitiesWithHot;
import com.caltetec.zkthotel.util.AppCache;
import com.caltetec.zkthotel.util.PinyinUtils;

import java.util.List;

public class CityRepository {

    /**
     * 查询所有的城市列表
     */
    public static List<Cities> queryAllCities() {
        return new Select()
                .from(Cities.class)
                .execute();
    }

    /**
     * 查询所有热门城市
     */
    public static List<CitiesWithHot> queryAllHotCities() {
        return new Select()
                .from(CitiesWithHot.class)
                .execute();
    }

    /**
     * 查询所有历史选择城市
     */
    public static List<CitiesWithHis> queryAllHisCities() {
        return new Select()
                .from(CitiesWithHis.class)
                .execute();
    }

    /**
     * Check if a city is exist
     */
    public static Cities findCityByName(String CityName) {
        List<Cities> lists = new Select()
                .from(Cities.class)
                .where("CityName = ?", CityName)
                .execute();

        // Returns the first row whose CityName equals the argument, or null when there is none.
        return lists != null && lists.size() > 0 ? lists.get(0) : null;
    }

    public static List<Cities> queryCitiesWithLike(String cityString) {
        // Matches either the name or the pinyin column; both placeholders are bound to the same
        // pattern.
        String sqlLike = "SELECT * FROM Cities where CityName like ? or CityPinYin like ?";
        // The input is wrapped in % on both sides, so "xia" becomes "%xia%" and matches a pinyin
        // of "xiamen"; any % or _ in the input also acts as a wildcard.
        String pattern = "%" + cityString + "%";
        return SQLiteUtils.rawQuery(Cities.class, sqlLike, new String[]{pattern, pattern});

    }

    private static CitiesWithHot findHotCityByName(String city_name) {
        List<CitiesWithHot> lists = new Select()
                .from(CitiesWithHot.class)
                .where("CityName = ?", city_name)
                .execute();

        return lists != null && lists.size() > 0 ? lists.get(0) : null;
    }

    private static CitiesWithHis findHisCityByName(String city_name) {
        List<CitiesWithHis> lists = new Select()
                .from(CitiesWithHis.class)
                .where("CityName = ?", city_name)
                .execute();

        return lists != null && lists.size() > 0 ? lists.get(0) : null;
    }

    /**
     * Add a city
     */

    public static void addHotCities(Cities cities) {
        // The name check keeps names unique: a name already in the hot table is not written again,
        // so a list with the same city twice yields one row.
        CitiesWithHot hotCity = findHotCityByName(cities.getCity());
        if (hotCity == null) {
            CitiesWithHot mCities = new CitiesWithHot();
            mCities.city = cities.getCity();
            mCities.city_id = cities.getCity_id();
            mCities.cityPinYin = cities.getCityPinYin();
            mCities.save();
        }
    }

    public static void addHisCities(Cities cities) {
        // Same name check as addHotCities, applied to the history table.
        CitiesWithHis hisCity = findHisCityByName(cities.getCity());
        if (hisCity == null) {
            CitiesWithHis mCities = new CitiesWithHis();
            mCities.city = cities.getCity();
            mCities.city_id = cities.getCity_id();
            mCities.cityPinYin = cities.getCityPinYin();
            mCities.save();
        }
    }

    /**
     * Delete all cities
     */
    public static void deleteAllCities() {
        new Delete().from(Cities.class).execute();

    }

    public static void deleteHotCities() {
        new Delete().from(CitiesWithHot.class).execute();
    }

    /**
     * Save all citites
     */
    public static void saveCities(List<Cities> data) {

        deleteAllCities();
        ActiveAndroid.beginTransaction();
        try {
            for (int i = 0; i < data.size(); ++i) {
                Cities mCities = data.get(i);
                // A few names get a fixed pinyin spelling; for example, "重庆" is stored as
                // "chongqing". Every other name takes the output of PinyinUtils.getPingYin.
                if ("厦门".equals(mCities.getCity())) {
                    mCities.cityPinYin = "xiamen";
                } else if ("重庆".equals(mCities.getCity())) {
                    mCities.cityPinYin = "chongqing";
                } else if ("长沙".equals(mCities.getCity())) {
                    mCities.cityPinYin = "changsha";
                } else if ("长春".equals(mCities.getCity())) {
                    mCities.cityPinYin = "changchun";
                } else if ("长治".equals(mCities.getCity())) {
                    mCities.cityPinYin = "changzhi";
                } else {
                    mCities.cityPinYin = PinyinUtils.getPingYin(mCities.getCity());
                }
                mCities.save();
            }
            ActiveAndroid.setTransactionSuccessful();
            // The flag is recorded only after every row in the loop has saved without throwing; an
            // empty list still clears the table and sets the flag.
            AppCache.putAllCityDateFlag();
        } finally {
            // endTransaction commits when setTransactionSuccessful was reached and otherwise rolls
            // back the inserts.
            ActiveAndroid.endTransaction();
        }
    }


    /**
     * Save all hot cities
     */
    public static void saveHotCities(List<Cities> data) {

        deleteHotCities();
        ActiveAndroid.beginTransaction();
        try {
            for (int k = 0; k < data.size(); ++k) {
                // addHotCities searches the hot table inside this same transaction, so a city
                // repeated in data is inserted once; for example, [A, B, A] leaves two rows.
                addHotCities(data.get(k));
            }
            ActiveAndroid.setTransactionSuccessful();
            // As in saveCities, the flag is set only when every row has been processed without an
            // exception.
            AppCache.putHotCityDateFlag();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }
}
