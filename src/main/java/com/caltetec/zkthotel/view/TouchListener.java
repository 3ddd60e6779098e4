/*
 * Handles every touch on TouchImageView. Each event goes first to the scale and gesture detectors,
 * which may change the state, and then one-finger drags move the shared matrix while the state is
 * NONE, DRAG or FLING. The matrix is applied to the view after each event, and then the user's
 * touch listener and moveListener are called. Returning true keeps the view receiving the rest of
 * the gesture.
 */
package com.caltetec.zkthotel.view;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener {
    private PointF lastTouch;
    final TouchImageView view;

    TouchListener(TouchImageView view) {
        this.view = view;
        lastTouch = new PointF();
    }

    /**
     * 当 {@link TouchImageView} 触摸时被调用
     *
     * @param v     {@link TouchImageView}
     * @param event 触摸相关的 {@link MotionEvent}
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        view.scaleDetector.onTouchEvent(event);

        view.gestureDetector.onTouchEvent(event);

        PointF curr = new PointF(event.getX(), event.getY());

        // During ZOOM or ANIMATE_ZOOM the drag logic is skipped, so a pinch does not also pan the
        // image.
        if (view.state == State.NONE
                || view.state == State.DRAG
                || view.state == State.FLING) {

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    lastTouch.set(curr);
                    if (this.view.fling != null) {
                        this.view.fling.cancelFling();
                    }
                    view.setState(State.DRAG);
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (this.view.state == State.DRAG) {
                        float deltaX = curr.x - lastTouch.x;

                        float deltaY = curr.y - lastTouch.y;

                        // Each delta is passed through getFixDragTranslation with that axis's view
                        // and image size before it is applied, and lastTouch then advances so the
                        // next move counts only the new distance.
                        float fixTransX = view.getFixDragTranslation(deltaX,
                                view.viewWidth, view.getImageWidth());

                        float fixTransY = view.getFixDragTranslation(deltaY,
                                view.viewHeight, view.getImageHeight());

                        this.view.matrix.postTranslate(fixTransX, fixTransY);

                        this.view.fixTranslation();

                        lastTouch.set(curr.x, curr.y);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:

                    this.view.setState(State.NONE);

                    break;

            }

        }
        this.view.setImageMatrix(this.view.matrix);

        if (this.view.userTouchListener != null) {
            this.view.userTouchListener.onTouch(v, event);
        }
        if (view.moveListener != null) {
            view.moveListener.onMove();
        }

        return true;

    }
}
