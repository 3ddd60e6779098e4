/*
 * Turns taps, double taps, flings and long presses reported by a GestureDetector into actions on
 * the TouchImageView it holds. A double tap toggles between minScale and maxScale through a posted
 * ZoomAnimation, but only while the view is in State.NONE. A fling replaces any running
 * FlingAnimation. Single taps and double-tap events go to the view's doubleTapListener when one is
 * set, and otherwise a single tap falls back to performClick.
 */
package com.caltetec.zkthotel.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureListener extends GestureDetector.SimpleOnGestureListener {
    final TouchImageView view;

    GestureListener(TouchImageView view) {
        super();
        this.view = view;
    }

    /**
     * 当组合考虑多个孤立的动作双击，而不是作为一部分更高级
     * 手势交互(在本例中为drag，fling或缩放)。如果不再坚持
     * 动画正在执行，则触摸状态为 {@link State#NONE NONE},
     * 双击保证是independant并尝试相应地放大。
     *
     * @param e 第二级被录入的MotionEvent
     * @return boolean 事件是否被识别为双击
     * @see GestureDetector.SimpleOnGestureListener
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        boolean consumed = false;
        if (view.doubleTapListener != null) {
            consumed = view.doubleTapListener.onDoubleTap(e);
        }

        if (view.state == State.NONE) {
            // Only an exact match with minScale zooms in; any other zoom, including one between
            // the bounds, goes back to minScale.
            float targetZoom = (view.currentZoom == view.minScale) ? view.maxScale : view.minScale;
            ZoomAnimation doubleTap = new ZoomAnimation(view, targetZoom, e.getX(), e.getY(), false);
            view.compatPostOnAnimation(doubleTap);
            consumed = true;

        }
        return consumed;
    }

    /**
     * 一个额外的，外部接口方法。
     */
    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        if (view.doubleTapListener != null) {
            return view.doubleTapListener.onDoubleTapEvent(e);
        }
        return false;
    }


    /**
     * 启动 {@link FlingAnimation} 基于速度标志({@link TouchImageView}
     * 开始。{@link FlingAnimation} 类将具体看
     * Flinging，因此任何其他飞行管理都会重置以确保
     * {@link FlingAnimation} 没有在当前不存在的处于活跃状态。
     *
     * @param velocityX 敲击触发图像运动距离(pixels/second)
     * @param velocityY 该触笔触发图像运动距离(pixels/second)
     * @see GestureDetector.SimpleOnGestureListener#
     * onFling(MotionEvent, MotionEvent, float, float)
     */
    @Override
    public boolean onFling(MotionEvent e1,
                           MotionEvent e2,
                           float velocityX,
                           float velocityY) {
        // Cancelling first means the old fling's next run() finds its scroller finished and
        // returns without moving the matrix.
        if (view.fling != null) {
            view.fling.cancelFling();

        }
        view.fling = new FlingAnimation(view, (int) velocityX, (int) velocityY);

        view.compatPostOnAnimation(view.fling);

        return super.onFling(e1, e2, velocityX, velocityY);

    }

    @Override
    public void onLongPress(MotionEvent e) {
        view.performLongClick();
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (view.doubleTapListener != null) {
            return view.doubleTapListener.onSingleTapConfirmed(e);
        }
        return view.performClick();
    }


}
