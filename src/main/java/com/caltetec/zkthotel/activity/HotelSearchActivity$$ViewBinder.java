/*
 * Connects HotelSearchActivity's view fields and click handlers to its inflated layout, in the
 * style of ButterKnife's ViewBinder. bind() looks up each view by id in the source, casts it, and
 * stores it in the matching target field. Where a handler is declared, it also attaches a
 * debounced click listener that calls that method on the target. unbind() only nulls the stored
 * fields, so it must come after bind() and before the target's views are reused.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.zkthotel.R;

/**
 * The type parameter lets subclasses of HotelSearchActivity reuse this binder, because every
 * access goes through fields and methods that HotelSearchActivity itself declares.
 */
public class HotelSearchActivity$$ViewBinder<T extends HotelSearchActivity> implements ViewBinder<T> {
  /**
   * Every lookup here is required. If any id is missing from the layout, ButterKnife throws, and
   * the fields bound before that point stay set. The target must therefore already have its
   * content view inflated, which onCreate does through setContentView before ButterKnife.bind.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted text is used only to build ButterKnife's error message when the view is missing
    // or of the wrong type. It names both the field and the handler so that a failure points at
    // whichever one is broken.
    view = finder.findRequiredView(source, R.id.iv_action_bar_back, "field 'ivActionBarBack' and method 'finisi'");
    target.ivActionBarBack = finder.castView(view, R.id.iv_action_bar_back, "field 'ivActionBarBack'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread. A rapid double tap on back therefore calls finisi only once, rather than dismissing
    // a popup and then closing the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finisi();
      }
    });
    // From here on, views without a handler get only a field assignment and no listener.
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.listView_search, "field 'listViewSearch'");
    target.listViewSearch = finder.castView(view, R.id.listView_search, "field 'listViewSearch'");
    view = finder.findRequiredView(source, R.id.ll_search_position, "field 'llSearchPosition' and method 'll_search_position'");
    target.llSearchPosition = finder.castView(view, R.id.ll_search_position, "field 'llSearchPosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ll_search_position();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search_price, "field 'llSearchPrice' and method 'll_search_price'");
    target.llSearchPrice = finder.castView(view, R.id.ll_search_price, "field 'llSearchPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ll_search_price();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search_level, "field 'llSearchLevel' and method 'll_search_level'");
    target.llSearchLevel = finder.castView(view, R.id.ll_search_level, "field 'llSearchLevel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ll_search_level();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search_sort, "field 'llSearchSort' and method 'll_search_sort'");
    target.llSearchSort = finder.castView(view, R.id.ll_search_sort, "field 'llSearchSort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ll_search_sort();
      }
    });
    // The keyword text view is both a field and a click target. The activity rewrites its text,
    // and tapping it opens the keyword search screen.
    view = finder.findRequiredView(source, R.id.tv_searching_keyword, "field 'tvSearchingKeyword' and method 'tv_searching_keyword'");
    target.tvSearchingKeyword = finder.castView(view, R.id.tv_searching_keyword, "field 'tvSearchingKeyword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tv_searching_keyword();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clean_search, "field 'ivCleanSearch' and method 'iv_clean_search'");
    target.ivCleanSearch = finder.castView(view, R.id.iv_clean_search, "field 'ivCleanSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.iv_clean_search();
      }
    });
    // The date and night-count texts are display-only. Date changes come through the
    // ll_choose_date container bound further down, not through these views.
    view = finder.findRequiredView(source, R.id.tv_date_in, "field 'tvDateIn'");
    target.tvDateIn = finder.castView(view, R.id.tv_date_in, "field 'tvDateIn'");
    view = finder.findRequiredView(source, R.id.tv_date_out, "field 'tvDateOut'");
    target.tvDateOut = finder.castView(view, R.id.tv_date_out, "field 'tvDateOut'");
    view = finder.findRequiredView(source, R.id.tv_room_nights, "field 'tvRoomNights'");
    target.tvRoomNights = finder.castView(view, R.id.tv_room_nights, "field 'tvRoomNights'");
    view = finder.findRequiredView(source, R.id.iv_search_arrow_01, "field 'ivSearchArrow01'");
    target.ivSearchArrow01 = finder.castView(view, R.id.iv_search_arrow_01, "field 'ivSearchArrow01'");
    view = finder.findRequiredView(source, R.id.iv_search_arrow_02, "field 'ivSearchArrow02'");
    target.ivSearchArrow02 = finder.castView(view, R.id.iv_search_arrow_02, "field 'ivSearchArrow02'");
    view = finder.findRequiredView(source, R.id.iv_search_arrow_03, "field 'ivSearchArrow03'");
    target.ivSearchArrow03 = finder.castView(view, R.id.iv_search_arrow_03, "field 'ivSearchArrow03'");
    view = finder.findRequiredView(source, R.id.iv_search_arrow_04, "field 'ivSearchArrow04'");
    target.ivSearchArrow04 = finder.castView(view, R.id.iv_search_arrow_04, "field 'ivSearchArrow04'");
    view = finder.findRequiredView(source, R.id.tv_search_popwindow_01, "field 'tvSearchPopwindow01'");
    target.tvSearchPopwindow01 = finder.castView(view, R.id.tv_search_popwindow_01, "field 'tvSearchPopwindow01'");
    view = finder.findRequiredView(source, R.id.tv_search_popwindow_02, "field 'tvSearchPopwindow02'");
    target.tvSearchPopwindow02 = finder.castView(view, R.id.tv_search_popwindow_02, "field 'tvSearchPopwindow02'");
    view = finder.findRequiredView(source, R.id.tv_search_popwindow_03, "field 'tvSearchPopwindow03'");
    target.tvSearchPopwindow03 = finder.castView(view, R.id.tv_search_popwindow_03, "field 'tvSearchPopwindow03'");
    view = finder.findRequiredView(source, R.id.tv_search_popwindow_04, "field 'tvSearchPopwindow04'");
    target.tvSearchPopwindow04 = finder.castView(view, R.id.tv_search_popwindow_04, "field 'tvSearchPopwindow04'");
    // llEmptyView is toggled by the activity's updateListView depending on whether the hotel list
    // has entries.
    view = finder.findRequiredView(source, R.id.ll_empty_view, "field 'llEmptyView'");
    target.llEmptyView = finder.castView(view, R.id.ll_empty_view, "field 'llEmptyView'");
    // This view and ll_choose_date are looked up only to attach listeners. They have no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_my_location, "method 'll_my_location'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ll_my_location();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_choose_date, "method 'll_choose_date'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ll_choose_date();
      }
    });
  }

  /**
   * Only fields are cleared here; click listeners stay on the views. The target must not touch
   * these fields after unbind, or it will get a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.ivActionBarBack = null;
    target.barTitle = null;
    target.listViewSearch = null;
    target.llSearchPosition = null;
    target.llSearchPrice = null;
    target.llSearchLevel = null;
    target.llSearchSort = null;
    target.tvSearchingKeyword = null;
    target.ivCleanSearch = null;
    target.tvDateIn = null;
    target.tvDateOut = null;
    target.tvRoomNights = null;
    target.ivSearchArrow01 = null;
    target.ivSearchArrow02 = null;
    target.ivSearchArrow03 = null;
    target.ivSearchArrow04 = null;
    target.tvSearchPopwindow01 = null;
    target.tvSearchPopwindow02 = null;
    target.tvSearchPopwindow03 = null;
    target.tvSearchPopwindow04 = null;
    target.llEmptyView = null;
  }
}
