/*
 * Turns the days list built by CalendarView into grid cells, reading the lunar text at the same
 * index; entries look like "yyyy-MM,d", or " , " for the blank cells before day 1. getView first
 * resets each reused cell to defaults. It then applies styling in this order: weekend color, the
 * today label, check-in and check-out backgrounds, gray for past dates or dates more than 90 days
 * ahead, and theme color for days strictly between check-in and check-out. A later step overrides
 * text colors set by an earlier one. inDay and outDay are public so CalendarView can replace them
 * before calling notifyDataSetChanged.
 */
package com.caltetec.zkthotel.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltetec.zkthotel.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** 
 * @描述 自定义控件:日历详细适配类 
 */  
class CalendarAdapter extends BaseAdapter {  
	/**
	 * today is fixed when the adapter is created, so a grid kept open past midnight keeps
	 * comparing against the creation day.
	 */
	private String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
    private List<String> days;//当月日期的集合:数字
    private List<String> lunarDays;// 当月中每一天的农历集合：汉字
    private Context context;//上下文环境
    /**入住日期：格式 yyyy-MM-dd*/
    public String inDay;
    /**离开日期：格式 yyyy-MM-dd*/
    public String outDay;
  
    
    public CalendarAdapter(Context context, List<String> days,List<String> lunarDays,String inDay, String outDay) {  
        this.context = context;  
        this.days = days;  
        this.lunarDays = lunarDays;
        this.inDay = inDay;
        this.outDay = outDay;
    }
   
    @Override  
    public int getCount() {  
        return days.size();  
    }  
   
    @Override  
    public String getItem(int position) {  
        return days.get(position);
    }  
   
    @Override  
    public long getItemId(int position) {  
        return position;  
    }
    
   
    @Override  
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only new cells inflate daily_item and look up their children; recycled cells take the
        // holder from the tag.
        if (convertView == null) { 
        	holder = new ViewHolder();
            convertView=View.inflate(context, R.layout.daily_item, null);
            holder.stateText = (TextView) convertView.findViewById(R.id.tv_state);//入住、离店
            holder.lunarText = (TextView) convertView.findViewById(R.id.tv_chinese);//农历
            holder.dayText = (TextView) convertView.findViewById(R.id.tv_day);
            holder.container = (LinearLayout) convertView.findViewById(R.id.rl_root);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every visual property is reset first because a recycled cell may still carry the
        // check-in background, the state label or gray text from its previous position.
        String lunar = lunarDays.get(position);//农历
        holder.lunarText.setText(lunar);//设置农历，原色
        holder.lunarText.setTextColor(Color.BLACK);
        holder.stateText.setVisibility(View.INVISIBLE);
        holder.container.setBackgroundColor(Color.WHITE);
        // Blank entries " , " split into two single spaces, so days[1] is " ", the cell shows a
        // blank and the styling block below is skipped.
        String[] days = getItem(position).split(",");//日期格式2015-06-21
        holder.dayText.setText(days[1]);
        holder.dayText.setTextColor(Color.BLACK);
        //周末颜色为主题，dayText 数字，lunarText 中文
        if((position+1)%7==0 || position%7==0){
        	holder.dayText.setTextColor(0xFFFF5D5E);
        	holder.lunarText.setTextColor(0xFFFF5D5E);
        }
        if(!(days[1].equals(" "))){
        	String paddedDay = days[1];
	        // Pads to two digits so the key matches yyyy-MM-dd: "2015-06,5" becomes "2015-06-05".
	        if (Integer.parseInt(days[1])<10) {
				paddedDay = "0"+days[1];
			}
	        String curr = days[0]+"-"+paddedDay;
	        //当天
			if (curr.equals(today)) {
				holder.dayText.setTextColor(0xFFFFA66B);
				holder.lunarText.setTextColor(0xFFFFA66B);
				holder.dayText.setTextSize(16);
				// The today label replaces the number, but the check-in and check-out branches
				// below put the number back when today is also one of those dates.
				holder.dayText.setText("今天");
			}
			//入住日期
			if(!"".equals(inDay)){
				if ((days[0]+"-"+paddedDay).equals(inDay)) {
					holder.container.setBackgroundResource(R.drawable.button_qd_theme_r);//主题色背景
					holder.dayText.setTextColor(Color.WHITE);
					holder.lunarText.setTextColor(Color.WHITE);
					holder.dayText.setText(days[1]);
					holder.stateText.setText("入住");
					holder.stateText.setTextColor(0xFFFF5D5E);
					holder.stateText.setVisibility(View.VISIBLE);
				}
			}
			//离店日期
			if(!"".equals(outDay)){
				if ((days[0]+"-"+paddedDay).equals(outDay)) {
					holder.container.setBackgroundResource(R.drawable.button_qd_theme_b);
					holder.dayText.setTextColor(Color.WHITE);
					holder.lunarText.setTextColor(Color.WHITE);
					holder.dayText.setText(days[1]);
					holder.stateText.setText("离开");
					holder.stateText.setTextColor(0xFF55B5DD);
					holder.stateText.setVisibility(View.VISIBLE);
				}
			}
			try {
				
				//今日前置灰
				if(dateFormat.parse(days[0]+"-"+paddedDay).getTime() < dateFormat.parse(today).getTime()){
					holder.dayText.setTextColor(0xFFC5C5C5);
					holder.lunarText.setTextColor(0xFFC5C5C5);
				}
				
				long millisAhead = dateFormat.parse(days[0]+"-"+paddedDay).getTime() - dateFormat.parse(today).getTime();
				// Whole days ahead, truncated toward zero: 91 days ahead gives 91 and is grayed,
				// while 90 is not.
				long day = millisAhead / (CalendarView.DAY_MILLIS);
				//90天后置灰
				if (day > 90) {
					holder.dayText.setTextColor(0xFFC5C5C5);
					holder.lunarText.setTextColor(0xFFC5C5C5);
				}
				//入住日期与离店日期之间的文字用主题色
				if(dateFormat.parse(days[0]+"-"+paddedDay).getTime() > dateFormat.parse(inDay).getTime() 
						&& dateFormat.parse(days[0]+"-"+paddedDay).getTime() < dateFormat.parse(outDay).getTime()){
					holder.dayText.setTextColor(0xFFFF5D5E);
					holder.lunarText.setTextColor(0xFFFF5D5E);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
        }
        return convertView;  
    }  
 
}
