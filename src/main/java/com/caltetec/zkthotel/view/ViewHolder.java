/*
 * Caches one calendar cell's child views; CalendarAdapter keeps it in the cell's tag.
 */
package com.caltetec.zkthotel.view;

import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder {
    TextView dayText;
    TextView stateText;
    TextView lunarText;
    LinearLayout container;
}
