/*
 * Keeps ImageShowActivity's image counter in step with a ViewPager by passing each newly selected
 * page index to updateCounter.
 */
package com.caltetec.zkthotel.activity;

import android.support.v4.view.ViewPager;

class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final ImageShowActivity activity;

    ImagePageChangeListener(ImageShowActivity imageShowActivity) {
        this.activity = imageShowActivity;
    }

    @Override
    public void onPageSelected(int position) {
        // The "i/N" counter follows the page shown.
        activity.updateCounter(position);
    }

    /**
     * Left empty: scroll progress and scroll-state changes do not touch the counter.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
