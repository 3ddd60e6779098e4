/*
 * Connects FeedbackActivity's layout to its code. bind looks up each required view in source and
 * stores the list, the refresh layout and the input box in the target's fields. It also attaches
 * click listeners that send taps on the input box, the back button and the send button to the
 * activity. unbind clears only the three fields.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class FeedbackActivity$$ViewBinder<T extends com.caltetec.zkthotel.activity.FeedbackActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624063, "field 'feedbackListview'");
    target.feedbackListview = finder.castView(view, 2131624063, "field 'feedbackListview'");
    view = finder.findRequiredView(source, 2131624062, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, 2131624062, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, 2131624060, "field 'umengFbSendContent' and method 'umeng_fb_send_content'");
    target.umengFbSendContent = finder.castView(view, 2131624060, "field 'umengFbSendContent'");
    // The input box needs one lookup only, because the same view is both stored as a field and
    // given the click listener.
    view.setOnClickListener(
      new FeedbackSendClickListener(this, target)
    );
    view = finder.findRequiredView(source, 2131624045, "method 'backFinish'");
    view.setOnClickListener(
      new FeedbackBackClickListener(this, target)
    );
    view = finder.findRequiredView(source, 2131624059, "method 'fd_send'");
    view.setOnClickListener(
      new FeedbackFdSendClickListener(this, target)
    );
  }

  /**
   * Listeners attached in bind stay on their views; only the field references are dropped here.
   */
  @Override public void unbind(T target) {
    target.feedbackListview = null;
    target.swipeRefresh = null;
    target.umengFbSendContent = null;
  }
}
