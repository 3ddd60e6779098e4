/*
 * Wires HotelPhotosActivity's back icon, title and photo grid to their layout views by id. The
 * back icon gets a click listener built from this binder and the target. bind throws when any
 * required id is missing. unbind nulls the three fields and leaves the listener in place.
 */
package com.caltetec.zkthotel.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.caltetec.zkthotel.R;

public class HotelPhotosActivity$$ViewBinder<T extends HotelPhotosActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_actionbar_back, "field 'ivActionBarBack' and method 'backFinish'");
        target.ivActionBarBack = finder.castView(view, R.id.iv_actionbar_back, "field 'ivActionBarBack'");
        view.setOnClickListener(new PhotosBackClickListener(this, target));

        target.barTitle = finder.castView(finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'"), R.id.bar_title, "field 'barTitle'");
        target.gridViewPhoto = finder.castView(finder.findRequiredView(source, R.id.gridView_photo, "field 'gridViewPhoto'"), R.id.gridView_photo, "field 'gridViewPhoto'");

    }

    @Override
    public void unbind(T target) {
        target.ivActionBarBack = null;
        target.barTitle = null;
        target.gridViewPhoto = null;
    }
}
