/*
 * Decodes a resource at two bytes per pixel, scales a bitmap down by an integer sample factor, and
 * frees the bitmap an ImageView shows.
 */
package com.caltetec.library_base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ImageUtils {

    /**
     * 以省内存的方式读取本地资源的图片
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 stores two bytes per pixel instead of the four of the default ARGB_8888, and it
        // gives up alpha.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream is = context.getResources().openRawResource(resId);
        return BitmapFactory.decodeStream(is, null, opt);
    }

    /**
     * 按比例压缩图片，宽不超过480、高不超过800
     */
    public static Bitmap comp(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The bitmap is first encoded as JPEG at full quality, so its size can be read with
        // inJustDecodeBounds and the same bytes decoded again with a sample size.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] data = baos.toByteArray();
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(new ByteArrayInputStream(data), null, opt);
        float ww = 480f;
        float hh = 800f;
        int be = 1;
        // The factor comes from the longer side: 1920x1080 is landscape and wider than 480, so be
        // is (int)(1920/480) = 4; 600x1000 is portrait and taller than 800, so be is
        // (int)(1000/800) = 1.
        if (opt.outWidth > opt.outHeight && opt.outWidth > ww) {
            be = (int) (opt.outWidth / ww);
        } else if (opt.outWidth < opt.outHeight && opt.outHeight > hh) {
            be = (int) (opt.outHeight / hh);
        }
        if (be <= 0) {
            be = 1;
        }
        opt.inJustDecodeBounds = false;
        opt.inSampleSize = be;
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeStream(new ByteArrayInputStream(data), null, opt);
    }

    /**
     * 释放ImageView持有的图片
     */
    public static void releaseImageViewResouce(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // The view drops the drawable before the bitmap is recycled, so it does not go on to
            // draw a recycled bitmap.
            imageView.setImageDrawable(null);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
