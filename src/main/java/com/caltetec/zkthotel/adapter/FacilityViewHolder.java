/*
 * Caches the icon and description views of one facility row.
 */
package com.caltetec.zkthotel.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FacilityViewHolder {
    ImageView icon;
    TextView descText;
}
