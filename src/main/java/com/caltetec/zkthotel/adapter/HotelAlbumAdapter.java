/*
 * Supplies a fixed six rows of album items, each an inflated image and title pair. The title text
 * is a fixed prefix followed by the row position. getItem returns null and getItemId returns 0 for
 * every position, so callers cannot read data or tell rows apart by id.
 */
package com.caltetec.zkthotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltetec.zkthotel.R;

public class HotelAlbumAdapter extends BaseAdapter{
    private Context context;
    LayoutInflater inflater;

    public HotelAlbumAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The count is constant, so positions run from 0 to 5.
        return 6;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumViewHolder holder;
        if (convertView == null){
            holder = new AlbumViewHolder(this);
            convertView = inflater.inflate(R.layout.item_hotel_album,parent,false);
            holder.imageView = (ImageView)convertView.findViewById(R.id.iv_hotel_album_item);
            holder.titleView = (TextView)convertView.findViewById(R.id.tv_hotel_album_item);
            // Storing the holder as the tag lets the else branch below skip both findViewById
            // lookups on recycled rows.
            convertView.setTag(holder);
        }else {
            holder = (AlbumViewHolder)convertView.getTag();
        }
        // For position 2 the title reads the prefix followed by "2".
        holder.titleView.setText("酒店相册"+position);
        return convertView;
    }



}
