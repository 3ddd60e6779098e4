/*
 * Wires the order form's views and click handlers onto an OrderWriteActivity instance. bind looks
 * up each required view in source by its numeric id and casts it into the matching activity field.
 * For clickable views it also attaches one of the nested listener classes, each of which forwards
 * a click to a single activity method. unbind clears the same fields again, so the activity can
 * only use them between bind and unbind.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OrderWriteActivity$$ViewBinder<T extends OrderWriteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view holds each click-bearing view just long enough to cast it into its field and attach its
    // listener, which is why those lookups are followed by both steps in turn.
    View view;
    // The description string names the field and method, so a missing or mistyped view can be
    // reported by binding name; the same id is passed again to castView for the type check.
    view = finder.findRequiredView(source, 2131624045, "field \'ivActionBarBack\' and method \'backFinish\'");
    target.ivActionBarBack = finder.castView(view, 2131624045, "field \'ivActionBarBack\'");
    // Back-arrow clicks go to backFinish, which routes through onBackPressed, so an open popup is
    // closed before the exit dialog is shown.
    view.setOnClickListener(new com.caltetec.zkthotel.activity.OrderWriteActivity$$ViewBinder.BackClickListener(this, target));
    target.barTitle = finder.castView(finder.findRequiredView(source, 2131624046, "field \'barTitle\'"), 2131624046, "field \'barTitle\'");
    target.rlBottom = finder.castView(finder.findRequiredView(source, 2131624129, "field \'rlBottom\'"), 2131624129, "field \'rlBottom\'");
    target.tvShowLastPay = finder.castView(finder.findRequiredView(source, 2131624152, "field \'tvShowLastPay\'"), 2131624152, "field \'tvShowLastPay\'");
    target.tvHotelName = finder.castView(finder.findRequiredView(source, 2131624068, "field \'tvHotelName\'"), 2131624068, "field \'tvHotelName\'");
    target.tvHotelType = finder.castView(finder.findRequiredView(source, 2131624157, "field \'tvHotelType\'"), 2131624157, "field \'tvHotelType\'");
    target.tvBreakfast = finder.castView(finder.findRequiredView(source, 2131624158, "field \'tvBreakfast\'"), 2131624158, "field \'tvBreakfast\'");
    target.tvOrderPrice = finder.castView(finder.findRequiredView(source, 2131624159, "field \'tvOrderPrice\'"), 2131624159, "field \'tvOrderPrice\'");
    target.tvRedPackageNum = finder.castView(finder.findRequiredView(source, 2131624160, "field \'tvRedPackageNum\'"), 2131624160, "field \'tvRedPackageNum\'");
    view = finder.findRequiredView(source, 2131624162, "field \'tvHouseNumber\' and method \'tv_house_number\'");
    target.tvHouseNumber = finder.castView(view, 2131624162, "field \'tvHouseNumber\'");
    view.setOnClickListener(new com.caltetec.zkthotel.activity.OrderWriteActivity$$ViewBinder.HouseNumberClickListener(this, target));
    // Clicking the translucent backdrop shown behind both popups calls pop_bg_Dismiss, which hides
    // whichever popup is open.
    view = finder.findRequiredView(source, 2131624171, "field \'ivTranslateBg\' and method \'pop_bg_Dismiss\'");
    target.ivTranslateBg = finder.castView(view, 2131624171, "field \'ivTranslateBg\'");
    view.setOnClickListener(new com.caltetec.zkthotel.activity.OrderWriteActivity$$ViewBinder.PopBgDismissClickListener(this, target));
    target.etHousePersonName = finder.castView(finder.findRequiredView(source, 2131624164, "field \'etHousePersonName\'"), 2131624164, "field \'etHousePersonName\'");
    target.etPhoneNumber = finder.castView(finder.findRequiredView(source, 2131624121, "field \'etPhoneNumber\'"), 2131624121, "field \'etPhoneNumber\'");
    target.etVerifiableCode = finder.castView(finder.findRequiredView(source, 2131624123, "field \'etVerifiableCode\'"), 2131624123, "field \'etVerifiableCode\'");
    view = finder.findRequiredView(source, 2131624122, "field \'btnGetCode\' and method \'btn_get_code\'");
    target.btnGetCode = finder.castView(view, 2131624122, "field \'btnGetCode\'");
    view.setOnClickListener(new com.caltetec.zkthotel.activity.OrderWriteActivity$$ViewBinder.GetCodeClickListener(this, target));
    target.rlCode = finder.castView(finder.findRequiredView(source, 2131624166, "field \'rlCode\'"), 2131624166, "field \'rlCode\'");
    // The two payment rows get separate listeners, and their activity methods keep only one row
    // checked and recompute the price after each change.
    view = finder.findRequiredView(source, 2131624168, "field \'rlPayWechat\' and method \'rl_pay_wechat\'");
    target.rlPayWechat = finder.castView(view, 2131624168, "field \'rlPayWechat\'");
    view.setOnClickListener(new com.caltetec.zkthotel.activity.OrderWriteActivity$$ViewBinder.RlPayWechatClickListener(this, target));
    view = finder.findRequiredView(source, 2131624169, "field \'rlPayQt\' and method \'rl_pay_qt\'");
    target.rlPayQt = finder.castView(view, 2131624169, "field \'rlPayQt\'");
    view.setOnClickListener(new com.caltetec.zkthotel.activity.OrderWriteActivity$$ViewBinder.RlPayQtClickListener(this, target));
    target.rlRoot = finder.castView(finder.findRequiredView(source, 2131624142, "field \'rlRoot\'"), 2131624142, "field \'rlRoot\'");
    // Submit clicks start the checks in tv_submit_order, and no request is sent until every one of
    // them passes.
    view = finder.findRequiredView(source, 2131624153, "field \'tvSubmitOrder\' and method \'tv_submit_order\'");
    target.tvSubmitOrder = finder.castView(view, 2131624153, "field \'tvSubmitOrder\'");
    view.setOnClickListener(new com.caltetec.zkthotel.activity.OrderWriteActivity$$ViewBinder.SubmitClickListener(this, target));
    target.ivOrderDetail = finder.castView(finder.findRequiredView(source, 2131624155, "field \'ivOrderDetail\'"), 2131624155, "field \'ivOrderDetail\'");
    target.tvHintWhenNotCancle = finder.castView(finder.findRequiredView(source, 2131624170, "field \'tvHintWhenNotCancle\'"), 2131624170, "field \'tvHintWhenNotCancle\'");
    target.tvDataInAndOut = finder.castView(finder.findRequiredView(source, 2131624156, "field \'tvDataInAndOut\'"), 2131624156, "field \'tvDataInAndOut\'");
    // This view is bound only for its click, with no field, and it toggles the order detail popup
    // through orderDetail.
    view = finder.findRequiredView(source, 2131624154, "method 'orderDetail'");
    view.setOnClickListener(new com.caltetec.zkthotel.activity.OrderWriteActivity$$ViewBinder.OrderDetailClickListener(this, target));
  }

  /**
   * Nulls every field that bind assigned so the activity stops referencing those views; the
   * listeners attached in bind stay on their views and still hold the target.
   */
  @Override public void unbind(T target) {
    target.ivActionBarBack = null;
    target.barTitle = null;
    target.rlBottom = null;
    target.tvShowLastPay = null;
    target.tvHotelName = null;
    target.tvHotelType = null;
    target.tvBreakfast = null;
    target.tvOrderPrice = null;
    target.tvRedPackageNum = null;
    target.tvHouseNumber = null;
    target.ivTranslateBg = null;
    target.etHousePersonName = null;
    target.etPhoneNumber = null;
    target.etVerifiableCode = null;
    target.btnGetCode = null;
    target.rlCode = null;
    target.rlPayWechat = null;
    target.rlPayQt = null;
    target.rlRoot = null;
    target.tvSubmitOrder = null;
    target.ivOrderDetail = null;
    target.tvHintWhenNotCancle = null;
    target.tvDataInAndOut = null;
  }

  /**
   * Each listener class here keeps the binder and the target activity; DebouncingOnClickListener
   * calls doClick while suppressing rapid repeat clicks, and doClick ignores the clicked view and
   * calls one activity method.
   */
  public static class BackClickListener extends DebouncingOnClickListener {
    private OrderWriteActivity$$ViewBinder viewBinder;
    private OrderWriteActivity target;

    public BackClickListener(OrderWriteActivity$$ViewBinder viewBinder, OrderWriteActivity target) {
      this.viewBinder = viewBinder;
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      this.target.backFinish();
    }
  }

  /**
   * Opens or closes the room-count picker through tv_house_number.
   */
  public static class HouseNumberClickListener extends DebouncingOnClickListener {
    private OrderWriteActivity$$ViewBinder viewBinder;
    private OrderWriteActivity target;

    public HouseNumberClickListener(OrderWriteActivity$$ViewBinder viewBinder, OrderWriteActivity target) {
      this.viewBinder = viewBinder;
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      this.target.tv_house_number();
    }
  }

  /**
   * Hides any open popup together with its backdrop through pop_bg_Dismiss.
   */
  public static class PopBgDismissClickListener extends DebouncingOnClickListener {
    private OrderWriteActivity$$ViewBinder viewBinder;
    private OrderWriteActivity target;

    public PopBgDismissClickListener(OrderWriteActivity$$ViewBinder viewBinder, OrderWriteActivity target) {
      this.viewBinder = viewBinder;
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      this.target.pop_bg_Dismiss();
    }
  }

  /**
   * Calls btn_get_code, which checks the phone number, requests a code and restarts the 60-second
   * countdown.
   */
  public static class GetCodeClickListener extends DebouncingOnClickListener {
    private OrderWriteActivity$$ViewBinder viewBinder;
    private OrderWriteActivity target;

    public GetCodeClickListener(OrderWriteActivity$$ViewBinder viewBinder, OrderWriteActivity target) {
      this.viewBinder = viewBinder;
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      this.target.btn_get_code();
    }
  }

  /**
   * Selects online payment through rl_pay_wechat; the electronic coupon counts toward the discount
   * only while that row is checked.
   */
  public static class RlPayWechatClickListener extends DebouncingOnClickListener {
    private OrderWriteActivity$$ViewBinder viewBinder;
    private OrderWriteActivity target;

    public RlPayWechatClickListener(OrderWriteActivity$$ViewBinder viewBinder, OrderWriteActivity target) {
      this.viewBinder = viewBinder;
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      this.target.rl_pay_wechat();
    }
  }

  /**
   * Selects pay-at-hotel through rl_pay_qt, which unchecks the other row and drops the coupon from
   * the discount.
   */
  public static class RlPayQtClickListener extends DebouncingOnClickListener {
    private OrderWriteActivity$$ViewBinder viewBinder;
    private OrderWriteActivity target;

    public RlPayQtClickListener(OrderWriteActivity$$ViewBinder viewBinder, OrderWriteActivity target) {
      this.viewBinder = viewBinder;
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      this.target.rl_pay_qt();
    }
  }

  /**
   * Runs the form checks and submission in tv_submit_order.
   */
  public static class SubmitClickListener extends DebouncingOnClickListener {
    private OrderWriteActivity$$ViewBinder viewBinder;
    private OrderWriteActivity target;

    public SubmitClickListener(OrderWriteActivity$$ViewBinder viewBinder, OrderWriteActivity target) {
      this.viewBinder = viewBinder;
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      this.target.tv_submit_order();
    }
  }

  /**
   * Toggles the order detail popup through orderDetail.
   */
  public static class OrderDetailClickListener extends DebouncingOnClickListener {
    private OrderWriteActivity$$ViewBinder viewBinder;
    private OrderWriteActivity target;

    public OrderDetailClickListener(OrderWriteActivity$$ViewBinder viewBinder, OrderWriteActivity target) {
      this.viewBinder = viewBinder;
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      this.target.orderDetail();
    }
  }
}
