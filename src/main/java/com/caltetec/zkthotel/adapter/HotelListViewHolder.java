/*
 * Caches the views of one hotel card, so HotelListAdapter looks them up once per inflated row
 * rather than on every bind.
 */
package com.caltetec.zkthotel.adapter;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class HotelListViewHolder {
    ImageView	 coverImage;
    ImageView	 badgeImage;
    TextView	 levelText;
    LinearLayout infoLayout;
    CardView	 cardView;
    LinearLayout facilityLayout;
    TextView	 starText;
    TextView addressText;
    TextView nameText;
    TextView priceText;
    TextView priceLabel;
}
