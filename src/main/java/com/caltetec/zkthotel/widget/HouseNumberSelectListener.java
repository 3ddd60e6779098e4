/*
 * Callback through which WheelView reports the index it settles on.
 */
package com.caltetec.zkthotel.widget;

public interface HouseNumberSelectListener {
    void onItemSelected(int index);
}
