/*
 * Feeds pinch gestures into TouchImageView. onScaleBegin sets ZOOM, each onScale scales by the
 * detector's incremental factor around the focus point and notifies moveListener, and onScaleEnd
 * returns the state to NONE. If the pinch left currentZoom outside minScale or maxScale,
 * onScaleEnd posts a ZoomAnimation back to the nearest bound, centred on the middle of the view.
 */
package com.caltetec.zkthotel.view;

import android.view.ScaleGestureDetector;

class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final TouchImageView view;

    ScaleListener(TouchImageView view) {
        super();
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {

        float scaleFactor = detector.getScaleFactor();

        view.scaleImage(scaleFactor,
                detector.getFocusX(),
                detector.getFocusY(),
                true);

        if (view.moveListener != null) {

            view.moveListener.onMove();

        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        view.setState(State.ZOOM);
        return true;

    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        super.onScaleEnd(detector);
        view.setState(State.NONE);

        boolean animateToZoomBoundary = false;

        float targetZoom = view.currentZoom;

        // For example, maxScale 3 and currentZoom 3.4 animate back to 3, while a zoom exactly at a
        // bound needs no animation.
        if (view.currentZoom > view.maxScale) {
            targetZoom = view.maxScale;
            animateToZoomBoundary = true;
        } else if (view.currentZoom < view.minScale) {
            targetZoom = view.minScale;
            animateToZoomBoundary = true;
        }

        if (animateToZoomBoundary) {
            ZoomAnimation anim = new ZoomAnimation(view, targetZoom, view.viewWidth / 2, view.viewHeight / 2, true);

            view.compatPostOnAnimation(anim);

        }

    }

}
