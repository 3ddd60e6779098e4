/*
 * Runs one fling of the image inside TouchImageView. The constructor switches the view to FLING
 * and sets up a ScrollerWrapper whose bounds let the image slide only while it is larger than the
 * view; run() then reposts itself each animation frame and adds the scroller's position change to
 * the shared view matrix. lastX and lastY hold the previous scroller position, so each frame
 * translates by a delta rather than to an absolute value. cancelFling() sets the state back to
 * NONE and forces the scroller to finish, so the next run() clears the scroller and stops
 * reposting.
 */
package com.caltetec.zkthotel.view;

import android.graphics.Matrix;

class FlingAnimation implements Runnable {

    final TouchImageView view;
    int lastX, lastY;
    ScrollerWrapper scroller;

    /**
     * 构造器设置了动画的初始状态
     *
     * @param view     {@link TouchImageView} 该动画适用
     * @param velocityX {@link GestureDetector.OnGestureListener#onFling(MotionEvent, MotionEvent, float, float) onFling} 识别的初始速度
     */
    FlingAnimation(TouchImageView view, int velocityX, int velocityY) {
        this.view = view;
        view.setState(State.FLING);
        scroller = new ScrollerWrapper(view, view.context);
        view.matrix.getValues(view.matrixValues);

        int startX = (int) view.matrixValues[Matrix.MTRANS_X];
        int startY = (int) view.matrixValues[Matrix.MTRANS_Y];
        int minX, maxX, minY, maxY;

        // These are the translation bounds: an image 1000 px wide in a 400 px view may move
        // between -600 and 0, while a narrower image gets min equal to max equal to start, so that
        // axis stays put.
        if (view.getImageWidth() > view.viewWidth) {
            // 在横轴飞行
            minX = view.viewWidth - (int) view.getImageWidth();
            maxX = 0;

        } else {
            minX = maxX = startX;
        }

        if (view.getImageHeight() > view.viewHeight) {
            // 在竖轴飞行
            minY = view.viewHeight - (int) view.getImageHeight();
            maxY = 0;
        } else {
            minY = maxY = startY;
        }


        scroller.fling(startX, startY, velocityX, velocityY, minX,
                maxX, minY, maxY);

        lastX = startX;
        lastY = startY;


    }

    public void cancelFling() {
        if (scroller != null) {
            view.setState(State.NONE);

            scroller.forceFinished(true);

        }

    }

    /**
     * 此函数通过 compatPostOnAnimation 重复调用自身，直到滚动结束。
     */
    @Override
    public void run() {
        if (this.view.moveListener != null) {
            this.view.moveListener.onMove();
        }

        if (scroller.isFinished()) {
            scroller = null;
            return;

        }
        if (scroller.computeScrollOffset()) {

            int newX = scroller.getCurrX();

            int newY = scroller.getCurrY();

            int transX = newX - lastX;

            int transY = newY - lastY;
            lastX = newX;
            lastY = newY;
            this.view.matrix.postTranslate(transX, transY);

            this.view.fixTranslation();

            this.view.setImageMatrix(this.view.matrix);

            this.view.compatPostOnAnimation(this);

        }

    }


}
