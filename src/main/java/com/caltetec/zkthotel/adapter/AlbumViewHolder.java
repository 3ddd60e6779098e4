/*
 * Holds the image and title views of one album row, plus the adapter that created it.
 */
package com.caltetec.zkthotel.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AlbumViewHolder {

    final HotelAlbumAdapter adapter;

    AlbumViewHolder(HotelAlbumAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView imageView;
    TextView titleView;

}
