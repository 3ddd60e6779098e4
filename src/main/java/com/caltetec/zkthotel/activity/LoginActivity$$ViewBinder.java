/*
 * Binds the login screen's views and click handlers for ButterKnife. bind looks up each required
 * view in source, casts it into the matching LoginActivity field, and attaches listener objects
 * that receive this binder and the target. unbind clears the five view fields, so it pairs with an
 * earlier bind.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not found, so a layout
    // without any of these views breaks binding instead of leaving a field null.
    view = finder.findRequiredView(source, 2131624045, "field 'ivActionBarBack' and method 'back'");
    target.ivActionBarBack = finder.castView(view, 2131624045, "field 'ivActionBarBack'");
    view.setOnClickListener(new LoginBackClickListener(this, target));
    view = finder.findRequiredView(source, 2131624046, "field 'barTitle'");
    target.barTitle = finder.castView(view, 2131624046, "field 'barTitle'");
    view = finder.findRequiredView(source, 2131624121, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, 2131624121, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, 2131624123, "field 'etVerifiableCode'");
    target.etVerifiableCode = finder.castView(view, 2131624123, "field 'etVerifiableCode'");
    view = finder.findRequiredView(source, 2131624122, "field 'btnGetCode' and method 'btn_get_code'");
    target.btnGetCode = finder.castView(view, 2131624122, "field 'btnGetCode'");
    view.setOnClickListener(new LoginGetCodeClickListener(this, target));
    // The last two views are looked up only to attach listeners. No field keeps them, which is why
    // unbind does not touch them.
    view = finder.findRequiredView(source, 2131624125, "method 'tv_login'");
    view.setOnClickListener(new LoginSubmitClickListener(this, target));
    view = finder.findRequiredView(source, 2131624124, "method 'iv_login_wx'");
    view.setOnClickListener(new LoginWxClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.ivActionBarBack = null;
    target.barTitle = null;
    target.etPhoneNumber = null;
    target.etVerifiableCode = null;
    target.btnGetCode = null;
  }
}
