/*
 * Feeds a city-picker list whose first three rows are special: row 0 shows the location result,
 * row 1 a grid of past choices, row 2 a grid of hot cities, and each later row one city under an
 * optional letter header. The constructor walks the city list once and records, for each initial
 * returned by getAlpha, the position where its run starts, so a side index can jump there. The
 * owning screen pushes location outcomes through setPositionSuccess and new hot cities through
 * updateHotCities, and both rebind the list. The click listeners read this adapter's
 * package-private fields and cast its context to CitylistActivity, so the adapter must be built
 * with that activity.
 */
package com.caltetec.zkthotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.bean.Cities;
import com.caltetec.zkthotel.bean.MapLocation;
import com.caltetec.zkthotel.view.MyGridView;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class CityListAdapter extends BaseAdapter {
    /**
     * The click listeners also read this and cast it to CitylistActivity, so any other context
     * type makes their clicks throw ClassCastException.
     */
    Context context;
    private LayoutInflater inflater;
    private List<Cities> cities;
    /**
     * HotCityClickListener indexes this by grid position; updateHotCities replaces it.
     */
    List<Cities> hotCities = null;
    /**
     * HistoryCityClickListener indexes this by grid position; only the constructor sets it.
     */
    List<Cities> historyCities = null;
    /**
     * Maps an initial from getAlpha to the first row of its run, e.g. {"B": 5, "C": 9} when rows 5
     * to 8 start with B and row 9 with C.
     */
    public HashMap<String, Integer> alphaIndexer;
    /**
     * Holds the last holder bound in getView; it is only meaningful within one getView call.
     */
    CityViewHolder viewHolder;
    /**
     * Must cover every value getItemViewType returns, which are 0, 1, 2 and 3.
     */
    final int viewTypeCount = 4;

    /**
     * Only setPositionSuccess writes these; getView also clears selectedLocation whenever the
     * locate row renders in a state other than 1.
     */
    Cities selectedCity = null;
    MapLocation selectedLocation = null;
    int locateState = 0; // 0-locating; 1-success; 2-out of server; 3-failed


    public CityListAdapter(Context context, List<Cities> cities, List<Cities> hotCities,
                           List<Cities> historyCities) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.cities = cities;
        this.hotCities = hotCities;
        this.historyCities = historyCities;
        alphaIndexer = new HashMap<>();
        // A key is stored only where the initial differs from the previous row's, so each
        // contiguous run records its start. Row 0 is compared against " ", which getAlpha never
        // returns, so row 0 always opens a run. If the same initial appears in two separate runs,
        // the later start overwrites the earlier one.
        for (int i = 0; i < cities.size(); i++) {
            //获取城市的拼音首字母
            // 当前汉语拼音首字母
            String currentStr = getAlpha(cities.get(i).getCityPinYin());
            // 上一个汉语拼音首字母，
            // 如果不存在为“ ”
            String previewStr = (i - 1) >= 0 ? getAlpha(cities.get(i - 1).getCityPinYin()) : " ";
            if (!previewStr.equals(currentStr)) {
                String name = getAlpha(cities.get(i).getCityPinYin());
                alphaIndexer.put(name, i);
            }

        }
    }

    /**
     * Returns the group key for a pinyin string: the upper-cased first non-blank character when it
     * is an ASCII letter ("beijing" gives "B"), a section label for exactly "0", "1" or "2", and
     * "#" for null, blank or any other start ("北京" gives "#"). The label checks use the untrimmed
     * string, so " 0" gives "#".
     */
    public String getAlpha(String str) {
        String pinyin = "#";
        if (str == null) {
            return pinyin;
        }
        if (str.trim().length() == 0) {
            return pinyin;
        }
        char c = str.trim().substring(0, 1).charAt(0);
        // 正则表达式，判断首字母是否是英文字母
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(c + "").matches()) {
            pinyin = (c + "").toUpperCase();
        } else if (str.equals("0")) {
            pinyin = "定位";
        } else if (str.equals("1")) {
            pinyin = "历史";
        } else if (str.equals("2")) {
            pinyin = "热门";
        }
        return pinyin;
    }

    public HashMap<String, Integer> getAlphaIndexer() {
        return alphaIndexer;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 each get their own type. Every later position shares type 3, the
        // only type whose rows are recycled.
        return position < 3 ? position : 3;
    }

    @Override
    public int getCount() {
        // The three special rows are counted from cities as well, so their positions come from the
        // same list.
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        View result = null;
        // The locate row is inflated fresh on each call and ignores convertView. It starts with
        // the hint shown and the city hidden and not clickable, so no earlier state carries over.
        if (type == 0) {
            result = inflater.inflate(R.layout.item_city_locate, parent, false);
            TextView locateHint = (TextView) result.findViewById(R.id.locatetext);
            TextView locateOK = (TextView) result.findViewById(R.id.located_city);
            LinearLayout locatedCity = (LinearLayout) result.findViewById(R.id.located_city_linear);
            locatedCity.setClickable(false);
            locateHint.setVisibility(View.VISIBLE);
            locatedCity.setVisibility(View.GONE);
            // Only state 1 with both a city and a location swaps the hint for the address. State 1
            // with either one missing keeps the hint with the layout's own text.
            if (1 == locateState) {
                if (selectedCity != null && selectedLocation != null) {
                    locatedCity.setClickable(true);
                    locateHint.setVisibility(View.GONE);
                    locatedCity.setVisibility(View.VISIBLE);
                    locateOK.setText(selectedLocation.getAddress());
                }
            } else if (2 == locateState) {
                locateHint.setText("抱歉,当前城市没有合作酒店");
                // The failure and locating branches drop the stored location, so a later state-1
                // render shows an address only after setPositionSuccess supplies a location again.
                selectedLocation = null;
            } else if (3 == locateState) {
                locateHint.setText("定位失败");
                selectedLocation = null;
            } else {

                // State 0 and any value other than 1, 2 or 3 show the locating text.
                locateHint.setText("正在定位中...");
                selectedLocation = null;
            }
            // The listener re-checks the state and the city when tapped.
            locatedCity.setOnClickListener(new LocationClickListener(this));
        } else if (type == 1) {
            // The grid is rebuilt with a new CityGridAdapter on every render, so its content
            // always follows the current historyCities.
            result = inflater.inflate(R.layout.item_city_grid, parent, false);
            MyGridView grid = (MyGridView) result.findViewById(R.id.city_grid);
            grid.setAdapter(new CityGridAdapter(context, historyCities));
            grid.setOnItemClickListener(new HistoryCityClickListener(this));
            TextView tvHistoryCity = (TextView) result.findViewById(R.id.tv_grid_lable);
            tvHistoryCity.setText("历史选择");
            // A null or empty history hides both the grid and its label.
            if (null != historyCities && historyCities.size() > 0) {
                grid.setVisibility(View.VISIBLE);
                tvHistoryCity.setVisibility(View.VISIBLE);
            } else {
                grid.setVisibility(View.GONE);
                tvHistoryCity.setVisibility(View.GONE);
            }
        } else if (type == 2) {
            result = inflater.inflate(R.layout.item_city_grid, parent, false);
            MyGridView grid = (MyGridView) result.findViewById(R.id.city_grid);
            grid.setOnItemClickListener(new HotCityClickListener(this));
            // hotCities is read at render time, which is how updateHotCities takes effect after
            // its refresh.
            grid.setAdapter(new CityGridAdapter(context, hotCities));
            TextView tvHotCity = (TextView) result.findViewById(R.id.tv_grid_lable);
            tvHotCity.setText("热门城市");
            if (null != hotCities && hotCities.size() > 0) {
                grid.setVisibility(View.VISIBLE);
                tvHotCity.setVisibility(View.VISIBLE);
            } else {
                grid.setVisibility(View.GONE);
                tvHotCity.setVisibility(View.GONE);
            }
        } else {

            // Only type-3 rows reach this branch, so a recycled convertView carries a
            // CityViewHolder tag.
            if (convertView == null) {
                result = inflater.inflate(R.layout.item_city_list, parent, false);
                viewHolder = new CityViewHolder(this);
                viewHolder.letterView = (TextView) result.findViewById(R.id.letterview);
                viewHolder.nameView = (TextView) result.findViewById(R.id.city_name);
                result.setTag(viewHolder);
            } else {
                viewHolder = (CityViewHolder) convertView.getTag();
                result = convertView;
            }
            // This is always true here, because this branch only sees positions 3 and up.
            if (position >= 1) {
                viewHolder.nameView.setText(cities.get(position).getCity());
                String currentStr = getAlpha(cities.get(position).getCityPinYin());
                String previewStr = (position - 1) >= 0 ? getAlpha(cities.get(position - 1).getCityPinYin()) : " ";
                // A letter header shows only on the first row of each run, the same starts
                // recorded in alphaIndexer. For example, a previous "beijing" (B) followed by
                // "changsha" (C) shows "C", while a second consecutive B row hides the header,
                // which also resets a recycled row.
                if (!previewStr.equals(currentStr)) {
                    viewHolder.letterView.setVisibility(View.VISIBLE);
                    viewHolder.letterView.setText(currentStr);
                } else {
                    viewHolder.letterView.setVisibility(View.GONE);
                }
            }
        }
        return result;
    }

    /**
     * Stores any state code, not only success, and rebinds; the locate row reads these values on
     * its next render.
     */
    public void setPositionSuccess(int state, Cities city, MapLocation location) {
        locateState = state;
        selectedCity = city;
        selectedLocation = location;
        notifyDataSetChanged();
    }


    /**
     * Replaces the hot-city list reference and rebinds. alphaIndexer is untouched because it is
     * built from cities alone.
     */
    public void updateHotCities(List<Cities> hotCities) {

        this.hotCities = hotCities;
        notifyDataSetChanged();
    }

}
