/*
 * Animates the zoom from currentZoom to a target over 500 ms while sliding the chosen focus point
 * toward the centre of the view. The constructor sets ANIMATE_ZOOM and records the focus as a
 * bitmap coordinate. Each run() turns the elapsed time into an eased fraction, scales the shared
 * matrix by the ratio still needed, and translates so the focus point lies on the line from its
 * start to the centre. It then applies the matrix and reposts itself until the fraction reaches 1,
 * when the state goes back to NONE.
 */
package com.caltetec.zkthotel.view;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

class ZoomAnimation implements Runnable {
    final TouchImageView view;
    private long startTime;
    private float startZoom, targetZoom;
    private float startX, startY;
    private PointF startTouch;
    private PointF endTouch;
    private boolean stretchImageToSuper;
    private AccelerateDecelerateInterpolator interpolator;


    ZoomAnimation(TouchImageView view, float targetZoom, float focusX, float focusY, boolean stretchImageToSuper) {
        this.view = view;
        interpolator = new AccelerateDecelerateInterpolator();
        view.setState(State.ANIMATE_ZOOM);
        startTime = System.currentTimeMillis();
        this.startZoom = view.currentZoom;
        this.targetZoom = targetZoom;
        this.stretchImageToSuper = stretchImageToSuper;
        PointF bitmapPoint = view.transformCoordTouchToBitmap(focusX, focusY, false);
        this.startX = bitmapPoint.x;
        this.startY = bitmapPoint.y;
        this.startTouch = view.transformCoordBitmapToTouch(startX, startY);
        this.endTouch = new PointF(view.viewWidth / 2, view.viewHeight / 2);

    }

    /**
     * 根据经过的时间，计算此动画插值后的进度
     *
     * @return float, 插值后的动画进度
     */
    private float getElapsedFraction() {
        float elapsedTime = (float) (System.currentTimeMillis() - startTime);
        // The fraction is clamped at 1 so a late frame ends exactly on the target; for example,
        // 250 ms gives 0.5 before easing.
        float fraction = Math.min(1f, elapsedTime / 500f);
        return interpolator.getInterpolation(fraction);
    }

    private void translateImage(float fraction) {
        float xCurrent = startTouch.x + (endTouch.x - startTouch.x) * fraction;
        float yCurrent = startTouch.y + (endTouch.y - startTouch.y) * fraction;
        PointF touch = view.transformCoordBitmapToTouch(startX, startY);
        view.matrix.postTranslate(xCurrent - touch.x, yCurrent - touch.y);
    }

    private double zoomAt(float fraction) {
        // Returns a relative factor: with start 1, target 3, fraction 0.5 and currentZoom already
        // 1.5, the wanted zoom of 2 gives 2/1.5 ≈ 1.33 for scaleImage.
        return (double) (startZoom + (targetZoom - startZoom) * fraction) / view.currentZoom;
    }

    /**
     * 此函数重复调用从此操作开始到结束。
     */
    @Override
    public void run() {
        float fraction = getElapsedFraction();
        double zoom = zoomAt(fraction);
        view.scaleImage(zoom, startX, startY, stretchImageToSuper);
        translateImage(fraction);
        view.fixScaleTranslation();
        view.setImageMatrix(view.matrix);

        if (view.moveListener != null) {
            view.moveListener.onMove();
        }
        // 如果尚未达到目标缩放，请继续循环
        if (fraction < 1f) {
            view.compatPostOnAnimation(this);

        } else {
            // 完成. 需要将状态设置为无
            view.setState(State.NONE);
        }
    }
}
