/*
 * Routes a debounced click from the About screen's feedback row to AboutActivity.ll_feedback(),
 * holding the binder and the target activity given at construction.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutFeedbackClickListener extends DebouncingOnClickListener {
    final AboutActivity$$ViewBinder binder;
    final AboutActivity target;
  
    AboutFeedbackClickListener(AboutActivity$$ViewBinder binder, AboutActivity target) {
      this.binder = binder;
      this.target = target;
    }
  
    @Override public void doClick(View view) {
      this.target.ll_feedback();
  }
}
