/*
 * Butter Knife debouncing listener for the image viewer's back control. Rapid repeat clicks are
 * dropped, and each accepted click calls ImageShowActivity.finisi() on the stored activity.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageShowBackClickListener extends DebouncingOnClickListener {
    final ImageShowActivity$$ViewBinder binder;
    final ImageShowActivity activity;

    ImageShowBackClickListener(ImageShowActivity$$ViewBinder binder, ImageShowActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.finisi();
    }
}
