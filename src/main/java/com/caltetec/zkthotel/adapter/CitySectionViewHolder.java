/*
 * Caches the name text view of one city section row for reuse.
 */
package com.caltetec.zkthotel.adapter;

import android.widget.TextView;

class CitySectionViewHolder {

    final CitySectionAdapter adapter;

    CitySectionViewHolder(CitySectionAdapter adapter) {
        this.adapter = adapter;
    }

    TextView nameView;
}
