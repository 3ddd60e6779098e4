/*
 * Feeds a grid of city names from a list passed in at construction. Each cell shows the city text
 * of the entry at its position, and item ids are the positions themselves. Recycled cells are
 * reused through a holder kept in the view tag, so findViewById runs only when a cell is first
 * inflated.
 */
package com.caltetec.zkthotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.bean.Cities;

import java.util.List;

/**
 * 历史城市与热门城市的网格适配器。Cells use the same name-cell layout as the section grid.
 */
public class CityGridAdapter extends BaseAdapter {

    LayoutInflater inflater;
    /**
     * The caller's list is kept by reference, so changes the owner makes to it appear after the
     * grid is told to refresh.
     */
    private List<Cities> cities;

    public CityGridAdapter(Context context, List<Cities> cities) {
        this.cities = cities;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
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
        CityGridViewHolder holder;
        if (convertView == null) {
            holder = new CityGridViewHolder(this);
            // Passing parent with attachToRoot false applies the layout's parameters for the grid
            // without adding the cell to it here.
            convertView = inflater.inflate(R.layout.item_city_section, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_city_section_name);
            convertView.setTag(holder);
        } else {
            // A recycled cell already carries its holder, so only the text is reset below.
            holder = (CityGridViewHolder) convertView.getTag();
        }
        holder.nameView.setText(cities.get(position).getCity());
        return convertView;
    }
}
