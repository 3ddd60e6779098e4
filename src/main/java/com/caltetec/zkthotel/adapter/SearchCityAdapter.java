/*
 * Lists city names from a list of Cities that the owner can replace through updataDatas. Each row
 * shows the entry's city text. Rows are recycled with a holder kept in the view tag, so the text
 * view is looked up once per inflated row.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 城市名称列表的适配器
 */

public class SearchCityAdapter extends BaseAdapter{
    /**
     * This empty list is always replaced by the constructor's argument before getCount or getView
     * can read it.
     */
    private List<Cities>cities = new ArrayList<>();
    private LayoutInflater inflater;

    public SearchCityAdapter(Context context,List<Cities>cities){
        inflater = LayoutInflater.from(context);
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }




    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchCityViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city_normal,parent,false);
            holder = new SearchCityViewHolder(this);
            holder.cityName = (TextView)convertView.findViewById(R.id.tv_city_normal);
            convertView.setTag(holder);

        } else {
            // A reused row keeps its holder in the tag, so only the text changes below.
            holder = (SearchCityViewHolder)convertView.getTag();
        }
        // The current list is read on every call, so after updataDatas the rows show the new
        // entries when the list view redraws.
        holder.cityName.setText(cities.get(position).getCity());
        return convertView;
    }

    /**
     * Only the reference changes here. getCount follows the new list's size, and a list view shows
     * it after notifyDataSetChanged.
     */
    public void updataDatas(List<Cities>cities){
        this.cities = cities;
    }

}
