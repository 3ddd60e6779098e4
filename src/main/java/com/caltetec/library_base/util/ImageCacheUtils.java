/*
 * Empties the Picasso disk cache that PicassoUtils built. It does nothing if setPicassoImageCache
 * has not run yet, and it logs rather than throws when eviction fails.
 */
package com.caltetec.library_base.util;

import android.util.Log;

import com.squareup.okhttp.Cache;

import java.io.IOException;

public class ImageCacheUtils {

    /**
     * 清除Picasso的磁盘缓存（PicassoUtils.setPicassoImageCache设置的缓存目录）
     */
    public static void cleanPicassoCache() {
        Cache cache = PicassoUtils.getImageCache();
        if (cache == null) {
            return;
        }
        try {
            cache.evictAll();
        } catch (IOException e) {
            Log.e("ImageCacheUtils", "clean picasso cache failed: " + e.toString());
        }
    }
}
