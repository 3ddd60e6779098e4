/*
 * Custom LinearLayout that shows one month of a booking calendar. setTheDay picks the month,
 * buildCalendar fills the days list with leading blanks plus one "yyyy-MM,d" entry per day,
 * fillLunarDays converts each day to lunar text through LunarCalendar, and a CalendarAdapter
 * renders both lists in a MyGridView. Taps go through DayClickListener to the OnDaySelectListener.
 * Call setInDay and setOutDay before setTheDay, because the adapter takes inDay and outDay when it
 * is built; afterwards updataGridView pushes new dates into that adapter.
 */
package com.caltetec.zkthotel.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.util.LunarCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** 
 * 自定义控件:日历 
 */  
public class CalendarView extends LinearLayout{
	   /** 
     * 农历公用数组: 日期部分 
     */  
    private static final String[] CN_DIGITS = {"零","一","二","三","四","五","六","七","八","九"};  
    /** 
     * 农历公用数组: 月份部分 
     */  
    private final static String[] LUNAR_MONTHS={"初","十","廿","三","正","腊","冬","闰"};
    private Context context;//上下文环境
    private List<String> days;//当月日期的集合:数字
    private Date theDay;//当月日期
    private List<String> lunarDays;// 当月中每一天的农历集合
    /**
     * self is assigned only in the one-argument constructor; DayClickListener passes it to the
     * listener, so a view built through the AttributeSet constructor passes null there.
     */
    public CalendarView self;
    public MyGridView gridView;
    public CalendarAdapter adapter;
    /**
     * 入住日期
     */
    private String inDay = "";
    /**
     * 离开日期
     */
    private String outDay = "";
	
    OnDaySelectListener listener;
  /**
   * One day in milliseconds (86,400,000); CalendarAdapter divides date differences by it to count
   * days ahead.
   */
  static long DAY_MILLIS  = 24 * 60 * 60 * 1000;  
	   
    public CalendarView(Context context){  
        super(context);  
        this.context=context;  
        this.self = CalendarView.this;
    }  
  
	public CalendarView(Context context, AttributeSet attr){  
        super(context,attr);  
        this.context = context;
    }  
   
    /** 
     * 查询每个月的最大天数 
     *  
     * @param c 月份日期
     * @return 当月最大天数
     */  
    private int getMaxDayOfMonth(Calendar c){  
        // Days in the month held by c: 30 for June, and 28 or 29 for February depending on the
        // year.
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);  
    }  
   
    /** 
     * 如果某一个日期为单数(例:2)则字符串前面加:0,其结果为:02 
     *  
     * @param value 
     * @return 
     */ 
    private String formatTwoDigits(int value) {  
        // Pads month numbers: 6 becomes "06" and 11 stays "11".
        return value < 10 ? "0" + value : value + "";  
    }  
      
   
    /** 
     * 将日期数字转换成汉字 
     *  
     * @param date
     *            目前的农历日 
     * @param currentMonth 
     *            目前的农历月 
     * @return 
     */  
    private String toLunarText(char[] date, int currentMonth) {  
        String text = "";  
        // date holds the decimal digits of the lunar day: one char for days below 10, two chars
        // otherwise.
        if (date.length == 1) {  
            // A single digit d maps to LUNAR_MONTHS[0] plus CN_DIGITS[d]; the loop finds d by
            // comparing against the chars '1' to '9'.
            for (int i = 1; i < 10; i++) {  
                if (date[0] == String.valueOf(i).charAt(0)) {  
                    text = LUNAR_MONTHS[0] + CN_DIGITS[i];  
                }  
            }  
        } else {  
            // Tens digit 1 uses LUNAR_MONTHS[1] as the prefix, so 15 becomes
            // LUNAR_MONTHS[1]+CN_DIGITS[5]; 10 gets its own two-part text.
            if (date[0] == '1') {  
                if(date[1] == '0'){
                	text = LUNAR_MONTHS[0]+LUNAR_MONTHS[1];//如果是10,则设置为初十
                }else{
                	for (int i = 1; i < 10; i++) {  
                		if (date[1] == String.valueOf(i).charAt(0)) {  
                			text = LUNAR_MONTHS[1] + CN_DIGITS[i];  
                		}  
                	} 
                }
            } else if (date[0] == '2') {  
            	if(date[1] == '0'){
                	text = CN_DIGITS[2]+LUNAR_MONTHS[1];//二十
                }else{
                	for (int i = 1; i < 10; i++) {  
                		if (date[1] == String.valueOf(i).charAt(0)) {  
                			text = LUNAR_MONTHS[2] + CN_DIGITS[i];//拼接廿几
                		}  
                	} 
                }
            } else {  
            	if(date[1] == '0'){
            		text = LUNAR_MONTHS[3]+LUNAR_MONTHS[1];//三十
            	}else{
            		for (int i = 1; i < 10; i++) {  
                		if (date[1] == String.valueOf(i).charAt(0)) {  
                			text = LUNAR_MONTHS[3] + CN_DIGITS[i];//拼接三几
                		}  
                	} 
            	}
            }  
        }  
        //初一显示月份
		if ("初一".equals(text)) {
			// Lunar day 1 shows the lunar month number with 月 in place of the day text, for
			// example 5月 when currentMonth is 5.
			text=currentMonth+"月";
		}
        return text;  
    }  
      
    //日历布局
    private void buildCalendar(){  
    	days=new ArrayList<String>();  
        Calendar calendar = Calendar.getInstance();  
        calendar.setTime(theDay);  
        // Moves to day 1 of theDay's month so that DAY_OF_WEEK gives the weekday the month starts
        // on.
        calendar.set(Calendar.DAY_OF_MONTH, 1);  
        int firstDayWeekOfMonth = getFirstWeekdayOffset(calendar);  
        int maxDayOfMonth = getMaxDayOfMonth(calendar);  
        String head = calendar.get(Calendar.YEAR) + "-" + formatTwoDigits(calendar.get(Calendar.MONTH) + 1);
        // For June 2015, June 1 is a Monday: DAY_OF_WEEK 2 gives 1 leading blank, then 30 entries
        // from "2015-06,1" to "2015-06,30", 31 cells in all.
        fillDays(firstDayWeekOfMonth, maxDayOfMonth, head); 
        
        // With attachToRoot true, the month layout is added to this view and the returned view is
        // this CalendarView, so the lookups below search inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.month_item,this, true);
        TextView yearText = (TextView) view.findViewById(R.id.tv_year);
        // The year label shows only for months in a later calendar year than the current one;
        // getYear counts from 1900.
        if(calendar.get(Calendar.YEAR) > new Date().getYear() + 1900){
        	yearText.setVisibility(View.VISIBLE);
        	yearText.setText(calendar.get(Calendar.YEAR)+"年");
        }
        TextView monthText = (TextView) view.findViewById(R.id.tv_month);
        monthText.setText(theDay.getMonth()+1 + "");
        gridView=(MyGridView) view.findViewById(R.id.gridView);  
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The adapter shares the days and lunarDays lists and receives the current inDay and
        // outDay strings.
        adapter = new CalendarAdapter(this.context, days, lunarDays,inDay,outDay);  
        gridView.setAdapter(adapter);
        
        //给gridview添加点击事件
        gridView.setOnItemClickListener(new DayClickListener(this));
    }  
    
    /** 
     * 填充当月日期 
     *  
     * @param firstDayWeekOfMonth 开始偏移量:也就是上个月偏移的天数 
     * @param maxDayOfMonth 一个月的最大天数 
     * @param head 表头 
     */ 
    private void fillDays(int firstDayWeekOfMonth, int maxDayOfMonth, String head) {  
    	this.days.clear();
        for(int i = 0; i<firstDayWeekOfMonth; i++){  
            // " , " splits into two spaces, which the adapter and the click listener both treat as
            // a blank cell.
            this.days.add(" , ");  
        }  
        for(int i = 1; i<=maxDayOfMonth; i++){  
            this.days.add(head + "," + String.valueOf(i));//拼接字符串
        } 
        fillLunarDays();
    }  
    
    /** 
     * 获取当月的开始偏移量:也就是上个月偏移的天数 
     *  
     * @param c 月份日期 
     * @return 
     */  
    private int getFirstWeekdayOffset(Calendar c){
    	//Sun(1) Mon(2) Tue(3) Wed(4) Thu(5) Fri(6) Sat(7)
    	return c.get(Calendar.DAY_OF_WEEK) - 1;
    }  
   
    /** 
     * 填充农历日历的内容(农历初一时显示月份) 
     */  
    private void fillLunarDays(){
    	// lunarDays is created on first use and only appended to here; each blank entry adds "" so
    	// lunarDays stays aligned index by index with days for the adapter.
    	if (days != null && days.size() > 0) {
    		for (int i = 0; i < days.size(); i++) {
    			String date=days.get(i);
    			com.maning.logger.Logger.i("日历："+date);
    			if (lunarDays==null) {
    				lunarDays=new ArrayList<String>();
				}
    			String[] dateParts = date.split(",");
    			if (dateParts.length > 1 && dateParts[0] != null
    					&& dateParts[1] != null
    					&& !TextUtils.isEmpty(dateParts[0].trim())
    					&& !TextUtils.isEmpty(dateParts[1].trim())) {
    				// Year and month come from the "yyyy-MM" head and the day from the second
    				// field: "2015-06,21" becomes solarToLunar(2015, 6, 21).
    				int[] lunarInt = LunarCalendar.solarToLunar(Integer.parseInt(dateParts[0].split("-")[0]),Integer.parseInt(dateParts[0].split("-")[1]),Integer.parseInt(dateParts[1]));  
    				if (lunarInt.length > 2) {
    					com.maning.logger.Logger.i("日历转换后："+lunarInt[0]+"-"+lunarInt[1]+"-"+lunarInt[2]);
    					// lunarInt[2] is passed as the lunar day and lunarInt[1] as the lunar
    					// month.
    					String lunarStr=toLunarText(String.valueOf(lunarInt[2]).toCharArray(),lunarInt[1]);
    					com.maning.logger.Logger.i("日历数字转汉字："+lunarStr);
    					lunarDays.add(lunarStr);
    				}
    			}else{
    				lunarDays.add("");
    			}
			}
		}
    }
    
    /**
     * Drops the listener, the day list and the adapter field, and removes the grid's click
     * listener.
     */
    public void destroyView(){
    	listener = null;
    	if (this.days != null) {
    		this.days.clear();
			this.days = null;
		}
    	if(this.adapter != null){
    		this.adapter = null;
    	}
    	if(gridView != null){
    		gridView.setOnItemClickListener(null);
    	}
    }
	/**
	 * 设置入住日期
	 * @param inDate 入住日期，格式"yyyy-MM-dd"
	 */
	public void setInDay(String inDate) {
        this.inDay = inDate;
    }
	
	/**
	 * 监听日期
	 * @param listener
	 */
	public void setOnDaySelectListener(OnDaySelectListener listener){
		this.listener = listener;
	}
	
	/**
	 * 设置离开日期
	 * @param outDate  离开日期，格式"yyyy-MM-dd"
	 */
	public void setOutDay(String outDate) {
        this.outDay = outDate;
    }
    
    /** 
     * 设置要显示的月份并构建日历 
     */  
    public void setTheDay(Date time) {
    	// Each call runs buildCalendar, which inflates another month layout and adds it to this
    	// view.
    	this.theDay = time;  
        buildCalendar(); 
    }
    
    /**
     * 刷新gridView
     * @param inDate 入住日期，格式"yyyy-MM-dd"
     * @param outDate  离开日期，格式"yyyy-MM-dd"
     */
    public void updataGridView(String inDate,String outDate) {
    	// adapter exists only after setTheDay has run; the new dates take effect on the redraw
    	// that notifyDataSetChanged triggers.
    	adapter.inDay = inDate;
		adapter.outDay = outDate;
		com.maning.logger.Logger.e("getView被调用了:"+adapter.inDay+","+adapter.outDay);
    	adapter.notifyDataSetChanged();
    }
}
