/*
 * Serves the activity's prebuilt guideImageViews list as ViewPager pages. Each page is the list's
 * own view: it is added to the container when instantiated and removed when destroyed. The page
 * count follows the list size on every call.
 */
package com.caltetec.zkthotel.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class GuidePagerAdapter extends PagerAdapter {
    final GuideActivity guideActivity;

    GuidePagerAdapter(GuideActivity guideActivity) {
        this.guideActivity = guideActivity;
    }

    @Override
    public int getCount() {
        return guideActivity.guideImageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity check works because instantiateItem returns the very view it adds, so the
        // page key and the page view are the same object.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so the pager must have removed it through destroyItem
        // before it asks for the same position again.
        container.addView(guideActivity.guideImageViews.get(position));
        return guideActivity.guideImageViews.get(position);
    }
}
