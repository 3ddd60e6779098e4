/*
 * Butter Knife debouncing listener for the login screen's get-code button. Rapid repeat clicks are
 * dropped, and each accepted click calls LoginActivity.btn_get_code().
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginGetCodeClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    LoginGetCodeClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.btn_get_code();
    }
}
