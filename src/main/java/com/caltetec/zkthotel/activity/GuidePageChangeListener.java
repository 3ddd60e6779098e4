/*
 * Shows the activity's btnGo only while the last page of guideImageViews is selected, and hides it
 * on every other page; the scroll-progress and scroll-state callbacks do nothing.
 */
package com.caltetec.zkthotel.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideActivity guideActivity;

    GuidePageChangeListener(GuideActivity guideActivity) {
        this.guideActivity = guideActivity;
    }

    @Override
    public void onPageSelected(int position) {
        // The list size is read on each selection, so with three pages only position 2 makes the
        // button visible.
        if (position == guideActivity.guideImageViews.size() - 1) {
            guideActivity.btnGo.setVisibility(View.VISIBLE);
        } else {
            guideActivity.btnGo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
