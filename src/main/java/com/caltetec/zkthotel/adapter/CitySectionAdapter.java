/*
 * Feeds a list of CitySection objects to a list view, one row per section, each showing that
 * section's poi_name text. Rows are inflated once and then recycled. The holder is filled on first
 * inflation, stored as the view tag and read back when a row is reused, so findViewById runs only
 * for new rows.
 */
package com.caltetec.zkthotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.bean.CitySection;

import java.util.List;

public class CitySectionAdapter extends BaseAdapter {

    LayoutInflater inflater;
    private Context context;
    /**
     * Kept by reference and read on every call, so getCount and getView see whatever the caller's
     * list holds at that moment.
     */
    private List<CitySection> sections;

    public CitySectionAdapter(Context context,List<CitySection> citySections){
        this.context = context;
        this.sections = citySections;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return sections.size();
    }

    @Override
    public Object getItem(int position) {
        return sections.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot and not the section once the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CitySectionViewHolder holder;
        if(convertView == null) {
            holder = new CitySectionViewHolder(this);
            convertView = inflater.inflate(R.layout.item_city_section,parent,false);
            holder.nameView = (TextView)convertView.findViewById(R.id.tv_city_section_name);
            convertView.setTag(holder);
        }else {
            // This cast works because every row this adapter inflates got a CitySectionViewHolder
            // as its tag in the branch above.
            holder = (CitySectionViewHolder)convertView.getTag();
        }
        holder.nameView.setText(sections.get(position).getPoi_name());
        return convertView;
    }


}
