/*
 * Wires HotelHomeActivity's fields to views in its layout and attaches its click handlers. bind
 * finds each view by id with findRequiredView, casts it with castView and stores it on the target.
 * Four ids also get a listener built from this binder and the target. unbind only nulls the twelve
 * fields that bind set. bind must run after the layout is set, because every lookup is required.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.caltetec.zkthotel.R;

public class HotelHomeActivity$$ViewBinder<T extends HotelHomeActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back icon is both a field and a click target, so one lookup serves both. The
        // description string names the field and the method for the error ButterKnife raises when
        // a required view is absent.
        view = finder.findRequiredView(source, R.id.iv_actionbar_back, "field 'ivActionBarBack' and method 'finisi'");
        target.ivActionBarBack = finder.castView(view, R.id.iv_actionbar_back, "field 'ivActionBarBack'");
        view.setOnClickListener(new HotelHomeFinishClickListener(this, target));

        // Each remaining field follows one pattern: a required lookup, then a cast to the field's
        // declared type. A layout lacking any of these ids makes bind throw instead of leaving the
        // field null.
        target.barTitle = finder.castView(finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'"), R.id.bar_title, "field 'barTitle'");
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
        target.tvShowNum = finder.castView(finder.findRequiredView(source, R.id.tv_show_num, "field 'tvShowNum'"), R.id.tv_show_num, "field 'tvShowNum'");
        target.tvDataIn = finder.castView(finder.findRequiredView(source, R.id.tv_data_in, "field 'tvDataIn'"), R.id.tv_data_in, "field 'tvDataIn'");
        target.tvDataOut = finder.castView(finder.findRequiredView(source, R.id.tv_data_out, "field 'tvDataOut'"), R.id.tv_data_out, "field 'tvDataOut'");
        target.tvNightNum = finder.castView(finder.findRequiredView(source, R.id.tv_night_num, "field 'tvNightNum'"), R.id.tv_night_num, "field 'tvNightNum'");
        target.tvShowLocation = finder.castView(finder.findRequiredView(source, R.id.tv_show_location, "field 'tvShowLocation'"), R.id.tv_show_location, "field 'tvShowLocation'");
        target.listViewHouse = finder.castView(finder.findRequiredView(source, R.id.listView_house, "field 'listViewHouse'"), R.id.listView_house, "field 'listViewHouse'");
        target.llHotelFacility = finder.castView(finder.findRequiredView(source, R.id.ll_hotel_facility, "field 'llHotelFacility'"), R.id.ll_hotel_facility, "field 'llHotelFacility'");
        target.progressWheel = finder.castView(finder.findRequiredView(source, R.id.progressWheel, "field 'progressWheel'"), R.id.progressWheel, "field 'progressWheel'");
        target.tv_no_house_show = finder.castView(finder.findRequiredView(source, R.id.tv_no_house_show, "field 'tv_no_house_show'"), R.id.tv_no_house_show, "field 'tv_no_house_show'");
        // These three ids are click targets only and their views are not stored, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.hotel_details, "method 'hotel_details'");
        view.setOnClickListener(new HotelHomeDetailsClickListener(this, target));
        view = finder.findRequiredView(source, R.id.hotel_choose_night_num, "method 'hotel_choose_night_num'");
        view.setOnClickListener(new HotelHomeNightNumClickListener(this, target));
        view = finder.findRequiredView(source, R.id.hotel_choose_map, "method 'hotel_choose_map'");
        view.setOnClickListener(new HotelHomeMapClickListener(this, target));

    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the listeners set in bind stay on their views.
        target.ivActionBarBack = null;
        target.barTitle = null;
        target.viewPager = null;
        target.tvShowNum = null;
        target.tvDataIn = null;
        target.tvDataOut = null;
        target.tvNightNum = null;
        target.tvShowLocation = null;
        target.listViewHouse = null;
        target.llHotelFacility = null;
        target.progressWheel = null;
        target.tv_no_house_show = null;
    }
}
