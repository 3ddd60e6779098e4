/*
 * Shows a drawable through a matrix so it can be zoomed and panned. fitImageToView sets the base
 * state, scaled to fit the whole image and centred at zoom 1, whenever the drawable or the
 * measured size changes. scaleImage changes the matrix and currentZoom together, and
 * fixTranslation and fixScaleTranslation then clamp the offsets. Touch goes to a TouchListener
 * installed in init, and the scale and gesture detectors get listeners built on this view. The two
 * transform methods convert between view points and drawable pixels using the same matrix values.
 */
package com.caltetec.zkthotel.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 可双指缩放、双击缩放、拖动和滑动的图片控件。The image is first fitted into the view (zoom 1);
 * the zoom then runs from minScale to maxScale, a pinch may overshoot both a little and springs
 * back when it ends.
 */
public class TouchImageView extends ImageView {

    /**
     * Pinch overshoot limits: with minScale 1 and maxScale 3, the super bounds come to 0.75 and
     * 3.75.
     */
    private static final float SUPER_MIN_MULTIPLIER = .75f;
    private static final float SUPER_MAX_MULTIPLIER = 1.25f;

    Context context;
    Matrix matrix;
    float[] matrixValues;
    int viewWidth, viewHeight;
    /** Zoom relative to the fitted image: 1 is fitted. */
    float currentZoom;
    float minScale, maxScale;
    private float superMinScale, superMaxScale;
    /** Size of the fitted image at zoom 1. */
    private float matchViewWidth, matchViewHeight;
    State state;
    FlingAnimation fling;
    OnMoveListener moveListener;
    GestureDetector.OnDoubleTapListener doubleTapListener;
    View.OnTouchListener userTouchListener;
    ScaleGestureDetector scaleDetector;
    GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Goes to super because this class overrides setOnTouchListener to only store the outside
        // listener.
        super.setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        gestureDetector = new GestureDetector(context, new GestureListener(this));
        matrix = new Matrix();
        matrixValues = new float[9];
        currentZoom = 1;
        minScale = 1;
        maxScale = 3;
        superMinScale = SUPER_MIN_MULTIPLIER * minScale;
        superMaxScale = SUPER_MAX_MULTIPLIER * maxScale;
        setImageMatrix(matrix);
        setScaleType(ScaleType.MATRIX);
        setState(State.NONE);
        super.setOnTouchListener(new TouchListener(this));
        // The view is not yet measured here, so this returns early; the real fit happens from
        // onMeasure.
        fitImageToView();
    }

    /**
     * The view's own TouchListener stays in place; an outside listener is called after it.
     */
    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        userTouchListener = l;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImageToView();
    }

    void setState(State state) {
        this.state = state;
    }

    float getImageWidth() {
        return matchViewWidth * currentZoom;
    }

    float getImageHeight() {
        return matchViewHeight * currentZoom;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Refits only when the measured size really changes, so repeated measure passes keep the
        // user's zoom and pan.
        if (width != viewWidth || height != viewHeight) {
            viewWidth = width;
            viewHeight = height;
            fitImageToView();
        }
    }

    /**
     * Fits the whole image into the view, centred (zoom 1).
     */
    private void fitImageToView() {
        Drawable drawable = getDrawable();
        // matrix is still null when ImageView's own constructor sets a drawable from XML before
        // init runs. A zero size means the view is not measured yet.
        if (matrix == null || drawable == null || drawable.getIntrinsicWidth() <= 0
                || drawable.getIntrinsicHeight() <= 0 || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        // The smaller ratio makes the whole image fit. A 200x100 drawable in a 400x400 view gives
        // scale 2, a fitted image of 400x200, 0 spare width and 200 spare height, so the image is
        // moved down 100 to centre it.
        float scale = Math.min((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight);
        float redundantXSpace = viewWidth - scale * drawableWidth;
        float redundantYSpace = viewHeight - scale * drawableHeight;
        matchViewWidth = viewWidth - redundantXSpace;
        matchViewHeight = viewHeight - redundantYSpace;
        currentZoom = 1;
        matrix.setScale(scale, scale);
        matrix.postTranslate(redundantXSpace / 2, redundantYSpace / 2);
        fixTranslation();
        setImageMatrix(matrix);
    }

    /**
     * Keeps the image from being moved off its bounds: a larger image must cover the view, a
     * smaller one must stay inside it.
     */
    void fixTranslation() {
        // getImageWidth and getImageHeight must already match the matrix scale, so currentZoom has
        // to be updated before this is called.
        matrix.getValues(matrixValues);
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];
        float fixTransX = getFixTranslation(transX, viewWidth, getImageWidth());
        float fixTransY = getFixTranslation(transY, viewHeight, getImageHeight());
        if (fixTransX != 0 || fixTransY != 0) {
            matrix.postTranslate(fixTransX, fixTransY);
        }
    }

    /**
     * After a zoom, an image smaller than the view on an axis is centred on that axis.
     */
    void fixScaleTranslation() {
        fixTranslation();
        matrix.getValues(matrixValues);
        // fixTranslation alone allows any offset that keeps a smaller image inside the view; this
        // pins the image to the centre instead.
        if (getImageWidth() < viewWidth) {
            matrixValues[Matrix.MTRANS_X] = (viewWidth - getImageWidth()) / 2;
        }
        if (getImageHeight() < viewHeight) {
            matrixValues[Matrix.MTRANS_Y] = (viewHeight - getImageHeight()) / 2;
        }
        matrix.setValues(matrixValues);
    }

    /**
     * Returns the shift that brings trans back into range. Content larger than the view needs
     * trans in [viewSize - contentSize, 0], and smaller content needs [0, viewSize - contentSize].
     * Example: view 400, content 600 and trans 50 give the range [-200, 0], so the method returns
     * -50.
     */
    private float getFixTranslation(float trans, float viewSize, float contentSize) {
        float minTrans, maxTrans;
        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }
        if (trans < minTrans) {
            return -trans + minTrans;
        }
        if (trans > maxTrans) {
            return -trans + maxTrans;
        }
        return 0;
    }

    /**
     * An image no larger than the view does not move along that axis.
     */
    float getFixDragTranslation(float delta, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            return 0;
        }
        return delta;
    }

    /**
     * Multiplies the zoom by deltaScale about the focus point, within [minScale, maxScale], or
     * within the wider super bounds when stretchImageToSuper is set.
     */
    void scaleImage(double deltaScale, float focusX, float focusY, boolean stretchImageToSuper) {
        float lowerScale, upperScale;
        if (stretchImageToSuper) {
            lowerScale = superMinScale;
            upperScale = superMaxScale;
        } else {
            lowerScale = minScale;
            upperScale = maxScale;
        }
        float origScale = currentZoom;
        // When clamping, deltaScale is recomputed so the matrix gets exactly the factor that lands
        // on the bound. Zoom 2.5 times 1.5 would be 3.75; with maxScale 3 the zoom is capped at 3
        // and the matrix is scaled by 3 / 2.5 = 1.2.
        currentZoom *= deltaScale;
        if (currentZoom > upperScale) {
            currentZoom = upperScale;
            deltaScale = upperScale / origScale;
        } else if (currentZoom < lowerScale) {
            currentZoom = lowerScale;
            deltaScale = lowerScale / origScale;
        }
        // Scaling about the focus point keeps that point fixed on screen before the offsets are
        // corrected.
        matrix.postScale((float) deltaScale, (float) deltaScale, focusX, focusY);
        fixScaleTranslation();
    }

    /**
     * View coordinates to the drawable's own pixel coordinates, optionally clipped to the drawable.
     */
    PointF transformCoordTouchToBitmap(float x, float y, boolean clipToBitmap) {
        matrix.getValues(matrixValues);
        float origW = drawableWidth();
        float origH = drawableHeight();
        // Subtracts the offset and rescales from the shown size to the drawable size. A
        // 400-pixel-wide drawable shown 800 wide at offset -100 maps x 300 to (300 + 100) * 400 /
        // 800 = 200.
        float finalX = ((x - matrixValues[Matrix.MTRANS_X]) * origW) / getImageWidth();
        float finalY = ((y - matrixValues[Matrix.MTRANS_Y]) * origH) / getImageHeight();
        if (clipToBitmap) {
            finalX = Math.min(Math.max(finalX, 0), origW);
            finalY = Math.min(Math.max(finalY, 0), origH);
        }
        return new PointF(finalX, finalY);
    }

    /**
     * The drawable's pixel coordinates to view coordinates.
     */
    PointF transformCoordBitmapToTouch(float bx, float by) {
        matrix.getValues(matrixValues);
        // Inverse of transformCoordTouchToBitmap, without clipping: the point's fraction of the
        // drawable size is placed on the shown image.
        float px = bx / drawableWidth();
        float py = by / drawableHeight();
        float finalX = matrixValues[Matrix.MTRANS_X] + getImageWidth() * px;
        float finalY = matrixValues[Matrix.MTRANS_Y] + getImageHeight() * py;
        return new PointF(finalX, finalY);
    }

    private float drawableWidth() {
        Drawable drawable = getDrawable();
        return drawable == null ? 0 : drawable.getIntrinsicWidth();
    }

    private float drawableHeight() {
        Drawable drawable = getDrawable();
        return drawable == null ? 0 : drawable.getIntrinsicHeight();
    }

    void compatPostOnAnimation(Runnable runnable) {
        // postOnAnimation runs the runnable with the next frame from API 16 on; older versions
        // fall back to a delay of 16 ms (1000 / 60 in integer maths).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            postOnAnimation(runnable);
        } else {
            postDelayed(runnable, 1000 / 60);
        }
    }
}
