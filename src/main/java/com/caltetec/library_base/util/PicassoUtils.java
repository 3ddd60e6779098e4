/*
 * Builds a Picasso instance whose downloader uses an OkHttp client with a 50 MiB disk cache in the
 * app cache directory. It installs that instance as Picasso's singleton and keeps the cache so
 * ImageCacheUtils can clear it.
 */
package com.caltetec.library_base.util;

import android.content.Context;
import android.util.Log;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import java.io.File;

public class PicassoUtils {

    private static final String CACHE_DIR_NAME = "picasso-cache";
    /**
     * 50 * 1024 * 1024 is 52,428,800 bytes; the int product fits and is widened to long on
     * assignment.
     */
    private static final long CACHE_SIZE = 50 * 1024 * 1024;

    private static Cache imageCache;

    /**
     * 设置Picasso的磁盘缓存：<cacheDir>/picasso-cache，作为Picasso的单例
     */
    public static void setPicassoImageCache(Context context) {
        File cacheDir = new File(context.getCacheDir(), CACHE_DIR_NAME);
        // Assigned before the singleton is installed, so getImageCache returns this cache from
        // here on, and null before the first call.
        imageCache = new Cache(cacheDir, CACHE_SIZE);
        OkHttpClient client = new OkHttpClient();
        client.setCache(imageCache);
        Picasso picasso = new Picasso.Builder(context)
                .downloader(new OkHttpDownloader(client))
                .build();
        try {
            Picasso.setSingletonInstance(picasso);
        } catch (IllegalStateException e) {
            // Picasso keeps one singleton per process; a second application start in the same
            // process keeps the first one.
            Log.w("PicassoUtils", "Picasso singleton already set");
        }
    }

    static Cache getImageCache() {
        return imageCache;
    }
}
