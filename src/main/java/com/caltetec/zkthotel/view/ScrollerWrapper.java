/*
 * Gives TouchImageView one scrolling API over two platform classes. The constructor creates a
 * Scroller below Gingerbread and an OverScroller otherwise, and each method forwards to the one
 * that exists, chosen by useLegacyScroller. Only that one field is non-null, so the flag must not
 * change after construction.
 */
package com.caltetec.zkthotel.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

/**
 * Lets lint accept the OverScroller references, while the runtime check in the constructor keeps
 * older devices on Scroller.
 */
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
class ScrollerWrapper
{

    /* Members */
    boolean useLegacyScroller;
    Scroller scroller;
    OverScroller overScroller;
    final TouchImageView view;


    /* Constructor */
    public ScrollerWrapper(TouchImageView view, Context context) {
        this.view = view;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            useLegacyScroller = true;
            scroller = new Scroller(context);
        } else {
            useLegacyScroller = false;
            overScroller = new OverScroller(context);
        }
    }


    /* Methods */
    public boolean computeScrollOffset() {
        boolean computeScrollOffset;
        if (useLegacyScroller) {
            computeScrollOffset = scroller.computeScrollOffset();
        } else {
            overScroller.computeScrollOffset();
            computeScrollOffset = overScroller.computeScrollOffset();
        }
        return computeScrollOffset;
    }

    public void fling(	int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY)
    {
        // The fling arguments pass through unchanged: start position, velocity, then min and max
        // bounds for x and y.
        if (useLegacyScroller) {
            scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        } else {
            overScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        }
    }

    public void forceFinished(boolean finished) {
        if (useLegacyScroller) {
            scroller.forceFinished(finished);
        } else {
            overScroller.forceFinished(finished);
        }
    }

    public int getCurrX() {
        return useLegacyScroller ? scroller.getCurrX() : overScroller.getCurrX();
    }

    public int getCurrY() {
        return useLegacyScroller ? scroller.getCurrY() : overScroller.getCurrY();
    }

    public boolean isFinished() {
        return useLegacyScroller ? scroller.isFinished() : overScroller.isFinished();
    }
}
