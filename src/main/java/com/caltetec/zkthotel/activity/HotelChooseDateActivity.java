/*
 * Lets the user pick a check-in and a check-out day from a column of month calendars, then hands
 * both back to the caller. onCreate binds the views, reads the incoming days, builds the date
 * formatters and posts a task on the shared handler to run after 200 ms. addDateViews builds one
 * CalendarView per month from getDateList, listens to it and keeps it in dayViews. Each tap
 * arrives in onDaySelectListener, which fills startDay and then endDay and redraws every calendar.
 * Every exit goes through finishWithResult; leaving by the back button or the back key returns two
 * empty strings.
 */
package com.caltetec.zkthotel.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.caltetec.library_base.base.BaseActivity;
import com.caltetec.library_base.util.StatusBarUtils;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.util.SnackBarUtils;
import com.caltetec.zkthotel.view.CalendarView;
import com.caltetec.zkthotel.view.OnDaySelectListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Des: 选择酒店入住时间Activity
 * @Package com.caltetec.zkthotel.activity
 */
@SuppressLint("SimpleDateFormat")
public class HotelChooseDateActivity extends BaseActivity implements
        OnDaySelectListener {

    /** 返回 */
    @Bind(R.id.iv_actionBar_back)
    ImageView ivActionBarBack;

    /** 标题 */
    @Bind(R.id.bar_title)
    TextView barTitle;

    /** 展示日历的LinearLayout */
    @Bind(R.id.ll_data_choose)
    LinearLayout llDataChoose;

    /**
     * Created in initDateFormats, so every parse or format below depends on onCreate having
     * finished.
     */
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat yearFormat;
    private SimpleDateFormat dayFormat;

    /**
     * Captured once in initDateFormats as yyyy-MM-dd. The allowed range in onDaySelectListener is
     * measured from this value, which does not move forward while the screen stays open.
     */
    private String today;

    /** 传递过来的入住时间 */
    private String inDay;

    /** 传递过来的离开时间 */
    private String outDay;

    /** 一天的毫秒数 */
    private long dayMillis = 1000 * 60 * 60 * 24;

    /**
     * dayViews 用于选择入住时间后刷新所有展示的GridView
     */
    private ArrayList<CalendarView> dayViews = new ArrayList<CalendarView>();


    /**
     * Selection state: a null or empty startDay means no check-in has been chosen yet. endDay is
     * reset to "" whenever a new start is taken.
     */
    String startDay;
    String endDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_choose_date_activity);
        // Binding must come before initData, because initData writes to barTitle.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this);

        //读取数据
        initData();
        //格式化时间
        initDateFormats();
        //添加日历布局
        BaseApplication.getHandler().postDelayed(new HotelChooseDateRefreshTask(this), 200);
    }

    @OnClick(R.id.iv_actionBar_back)
    void backFinish() {
        finishWithResult("", "");
    }

    @Override
    public void onBackPressed() {
        finishWithResult("", "");
    }

    /**
     * Puts the days under DataIn and DataOut and always sets result code 1, so a caller can tell a
     * cancel from a pick only by the empty strings.
     */
    final void finishWithResult(String inDay, String outDay) {
        Intent data = new Intent();
        data.putExtra("DataIn", inDay);
        data.putExtra("DataOut", outDay);
        setResult(1, data);
        finish();
    }

    private void initData() {
        Intent intent = getIntent();
        // Either value is null when the launching intent lacks that extra.
        inDay = intent.getStringExtra("DataIn");
        outDay = intent.getStringExtra("DataOut");
        barTitle.setText(R.string.check_in_time);
    }

    private void initDateFormats() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        today = dateFormat.format(new Date());

        yearFormat = new SimpleDateFormat("yyyy");
        dayFormat = new SimpleDateFormat("dd");
    }

    /**
     * Parses each yyyy-MM-dd string from getDateList into the Date a calendar shows, and passes
     * along the incoming check-in and check-out days. Every view is stored in dayViews so that
     * later selections can redraw all of them.
     */
    final void addDateViews() {
        //一共展示所有的布局设置
        List<String> dateList = getDateList();
        //每个月份对应的内容
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < dateList.size(); i++) {
            CalendarView dayView = new CalendarView(BaseApplication.getIntstance());
            dayView.setLayoutParams(layoutParams);
            Date date = null;
            try {
                date = dateFormat.parse(dateList.get(i));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Empty strings, as returned by a cancelled pick, are not forwarded, so that view gets
            // no preset for that end.
            if (!"".equals(inDay)) {
                dayView.setInDay(inDay);
            }
            if (!"".equals(outDay)) {
                dayView.setOutDay(outDay);
            }
            dayView.setTheDay(date);
            // Every calendar reports its taps to this activity's onDaySelectListener.
            dayView.setOnDaySelectListener(this);
            llDataChoose.addView(dayView);

            dayViews.add(dayView);
        }
    }


    @Override
    public void onDaySelectListener(View view, String day, CalendarView calendarView) {
        //如果小于了当前日期或超过90天也返回
        try {
            // Ignores days before today or more than 90 whole days after it. Integer division
            // drops partial days: 90 days ahead gives 90 and is accepted, while 91 gives 91 and is
            // ignored. If parsing fails, the trace is printed and the tap goes on as if it were in
            // range.
            if (dateFormat.parse(day).getTime() < dateFormat.parse(today).getTime() || ((dateFormat.parse(day).getTime() - dateFormat.parse(today).getTime()) / dayMillis > 90)) {
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // With no check-in yet, the tap becomes the check-in. Otherwise, a different day becomes
        // the check-out, and tapping the check-in day again does nothing.
        if (null != startDay && !startDay.equals("")) {
            if (!startDay.equals(day)) {
                try {
                    //早于入住日期
                    if (dateFormat.parse(day).getTime() < dateFormat.parse(startDay).getTime()) {
                        //提醒
                        SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.check_in_day_hint));
                        // Returning leaves endDay as it was, so the user can tap another day.
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // After a full range exists, a further tap replaces only the check-out. startDay
                // is never cleared here.
                endDay = day;

                updateAllGridViews(startDay, endDay);

                if (!TextUtils.isEmpty(startDay) && !TextUtils.isEmpty(endDay)) {
                    BaseApplication.getHandler().postDelayed(new HotelChooseDateApplyTask(this), 200);
                }
            }

        } else {
            // On the first valid tap, the end is cleared so the calendars highlight only the
            // start.
            startDay = day;
            endDay = "";
            //更新选中的值
            updateAllGridViews(startDay, endDay);
        }
    }

    /**
     * Pushes the same start and end into every calendar, so a stay that crosses months is marked
     * in each month.
     */
    private void updateAllGridViews(String startDay, String endDay) {
        for (int i = 0; i < dayViews.size(); i++) {
            dayViews.get(i).updataGridView(startDay, endDay);
        }
    }

    /**
     * 日期的获取，默认是当天所在的月份以及接下来的3个月
     * 判断边界
     */
    @SuppressLint("SimpleDateFormat")
    public List<String> getDateList() {
        // Returns one yyyy-MM-dd string per month to show, normally the 15th of that month. It
        // covers three months starting from the current one, plus a fourth unless today is the
        // 1st. For example, on the 20th of May it lists the 15th of May, June, July and August of
        // this year; on the 1st of May August is left out.
        List<String> list = new ArrayList<String>();
        Date date = new Date();
        //当前月份
        int nowMonth = date.getMonth() + 1;

        String currentYear = yearFormat.format(date);
        String dayOfMonth = dayFormat.format(date);

        // The generic branch below keeps the current year, so the branches for months 10 to 12 add
        // 1 to the year for months after December. September uses today's full date as its first
        // entry instead of the 15th.
        if (nowMonth == 9) {
            list.add(dateFormat.format(date));
            list.add(currentYear + "-10-15");
            list.add(currentYear + "-11-15");
            if (!dayOfMonth.equals("01")) {
                list.add(currentYear + "-12-15");
            }
        } else if (nowMonth == 10) {
            list.add(currentYear + "-10-15");
            list.add(currentYear + "-11-15");
            list.add(currentYear + "-12-15");
            if (!dayOfMonth.equals("01")) {
                list.add((Integer.parseInt(currentYear) + 1) + "-01-15");
            }
        } else if (nowMonth == 11) {
            list.add(currentYear + "-11-15");
            list.add(currentYear + "-12-15");
            list.add((Integer.parseInt(currentYear) + 1) + "-01-15");
            if (!dayOfMonth.equals("01")) {
                list.add((Integer.parseInt(currentYear) + 1) + "-02-15");
            }
        } else if (nowMonth == 12) {
            list.add(currentYear + "-12-15");
            list.add((Integer.parseInt(currentYear) + 1) + "-01-15");
            list.add((Integer.parseInt(currentYear) + 1) + "-02-15");
            if (!dayOfMonth.equals("01")) {
                list.add((Integer.parseInt(currentYear) + 1) + "-03-15");
            }
        } else {
            // Covers months 1 to 8, where nowMonth + 3 is at most 11, so the year never changes.
            list.add(currentYear + "-" + getMon(nowMonth) + "-15");
            list.add(currentYear + "-" + getMon(nowMonth + 1) + "-15");
            list.add(currentYear + "-" + getMon(nowMonth + 2) + "-15");
            if (!dayOfMonth.equals("01")) {
                list.add(currentYear + "-" + getMon(nowMonth + 3) + "-15");
            }
        }
        return list;
    }

    /**
     * 1 作为 01返回
     */
    public String getMon(int mon) {
        // Pads one-digit months to two digits: 7 becomes "07", while 11 stays "11".
        if (mon < 10) {
            return "0" + mon;
        }
        return mon + "";
    }

    @Override
    protected void onDestroy() {
        // Each calendar loses its listener and is told to destroy itself and drop its children.
        // The list is then set to null, which is why it is null-checked here.
        super.onDestroy();

        //销毁所有的日历布局
        if (null != dayViews) {
            for (int i = 0; i < dayViews.size(); i++) {
                CalendarView calendarView = dayViews.get(i);
                calendarView.setOnDaySelectListener(null);
                calendarView.destroyView();
                calendarView.removeAllViews();
            }
            dayViews.clear();
            dayViews = null;
        }

        if (null != llDataChoose) {
            // Removes the calendars from the container once they have been emptied.
            llDataChoose.removeAllViews();
        }
    }

    /**
     * 统计页面使用时间
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HotelChooseDateActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same page name as onPageEnd in onPause, so the start and end calls refer to one
        // page.
        MobclickAgent.onPageStart("HotelChooseDateActivity");
        MobclickAgent.onResume(this);
    }
}
