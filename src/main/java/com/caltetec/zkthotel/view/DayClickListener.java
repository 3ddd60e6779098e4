/*
 * Handles taps on calendar cells. It ignores blank cells, rebuilds the tapped day as yyyy-MM-dd,
 * and passes that date with the cell view to the CalendarView's listener when one is set.
 */
package com.caltetec.zkthotel.view;

import android.view.View;
import android.widget.AdapterView;

/** 
 * @描述：日历格子的点击事件
 */ 
class DayClickListener implements AdapterView.OnItemClickListener {
	final CalendarView calendarView;
	
	DayClickListener(CalendarView calendarView) {
		this.calendarView = calendarView;
	}

	@Override  
	public void onItemClick(AdapterView<?> parent, View v,int position, long id) {
		String item = (String) parent.getAdapter().getItem(position);//得到点击的项  
		String[] date = item.split(",");//转成数组
		String day = date[1];
		if(!(" ".equals(day))){
			// Pads the day, so "2015-06,5" becomes "2015-06-05".
			if (Integer.parseInt(day)<10) {
				day = "0"+date[1];
			}
			day = date[0]+"-"+day;//拼接得到完成日期字符串,格式2015-06-21
			if(calendarView.listener != null)
				calendarView.listener.onDaySelectListener(v,day,calendarView.self);  
		}
	}

}
