/*
 * Wires ImageShowActivity's back icon, title, pager and counter text to their layout views by id.
 * The back icon gets a listener built from this binder and the target. Every lookup is required,
 * so a missing id makes bind throw. unbind nulls the four fields only.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.caltetec.zkthotel.R;

public class ImageShowActivity$$ViewBinder<T extends ImageShowActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_actionbar_back, "field 'ivActionBarBack' and method 'finisi'");
        target.ivActionBarBack = finder.castView(view, R.id.iv_actionbar_back, "field 'ivActionBarBack'");
        view.setOnClickListener(new ImageShowBackClickListener(this, target));

        target.barTitle = finder.castView(finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'"), R.id.bar_title, "field 'barTitle'");
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
        target.tvShowNum = finder.castView(finder.findRequiredView(source, R.id.tv_show_num, "field 'tvShowNum'"), R.id.tv_show_num, "field 'tvShowNum'");

    }

    @Override
    public void unbind(T target) {
        target.ivActionBarBack = null;
        target.barTitle = null;
        target.viewPager = null;
        target.tvShowNum = null;
    }
}
