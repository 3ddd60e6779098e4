/*
 * PagerAdapter that shows one page per image name. It inflates a layout for each page and loads
 * the image from its server URL with Picasso.
 */
package com.caltetec.zkthotel.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.api.ApiConstants;
import com.caltetec.zkthotel.application.BaseApplication;

import java.util.ArrayList;

class ImagePagerAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<String> images;

    public ImagePagerAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView in instantiateItem; the object is the page layout itself.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // getCount calls size() on the list, so images must not be null.
        return images.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        String image = images.get(position);
        // Not attached here because it is added to the container below.
        View imageLayout = inflater.inflate(R.layout.common_image_show_item, container, false);
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);

        // An empty name leaves the page's image view blank.
        if (!TextUtils.isEmpty(image)) {
            // RGB_565 uses two bytes per pixel instead of four. The memory policies skip both
            // reading from and writing to Picasso's memory cache.
            Picasso.with(BaseApplication.getIntstance()).load(ApiConstants.getImageUrl(image)).config(Bitmap.Config.RGB_565).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(imageView);
        }

        container.addView(imageLayout);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the page view as its key.
        return view == object;
    }
}
