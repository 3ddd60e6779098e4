/*
 * Connects a ModifyInfoActivity to its layout. bind finds each required view, stores six of them
 * in the activity's fields and gives four views click listeners; two of those four, the back icon
 * and the get-code button, are also stored fields. unbind nulls the six fields but leaves every
 * listener on its view.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ModifyInfoActivity$$ViewBinder<T extends com.caltetec.zkthotel.activity.ModifyInfoActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // When a view is both a field and a click target, one lookup serves both: the same View is
    // cast into the field and then gets its listener.
    view = finder.findRequiredView(source, 2131624045, "field 'ivActionBarBack' and method 'finisi'");
    target.ivActionBarBack = finder.castView(view, 2131624045, "field 'ivActionBarBack'");
    view.setOnClickListener(new ModifyInfoBackClickListener(this, target));
    view = finder.findRequiredView(source, 2131624046, "field 'barTitle'");
    target.barTitle = finder.castView(view, 2131624046, "field 'barTitle'");
    view = finder.findRequiredView(source, 2131624137, "field 'etName'");
    target.etName = finder.castView(view, 2131624137, "field 'etName'");
    view = finder.findRequiredView(source, 2131624121, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, 2131624121, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, 2131624123, "field 'etVerifiableCode'");
    target.etVerifiableCode = finder.castView(view, 2131624123, "field 'etVerifiableCode'");
    view = finder.findRequiredView(source, 2131624122, "field 'btnGetCode' and method 'btn_get_code'");
    target.btnGetCode = finder.castView(view, 2131624122, "field 'btnGetCode'");
    view.setOnClickListener(new ModifyInfoGetCodeClickListener(this, target));
    // The commit and quit views only get listeners and are never stored, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, 2131624138, "method 'tv_commit'");
    view.setOnClickListener(new ModifyInfoCommitClickListener(this, target));
    view = finder.findRequiredView(source, 2131624140, "method 'tv_quit'");
    view.setOnClickListener(new ModifyInfoQuitClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.ivActionBarBack = null;
    target.barTitle = null;
    target.etName = null;
    target.etPhoneNumber = null;
    target.etVerifiableCode = null;
    target.btnGetCode = null;
  }
}
