/*
 * Callback receiving the tapped cell view, its yyyy-MM-dd date and the calendar.
 */
package com.caltetec.zkthotel.view;

import android.view.View;

public interface OnDaySelectListener{

	void onDaySelectListener(View v,String selecteday,CalendarView calendarView);
	
}
