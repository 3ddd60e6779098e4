/*
 * Holds a scale, a focus point and a ScaleType together with their TouchImageView; the constructor
 * only stores them, and the fields stay public and mutable.
 */
package com.caltetec.zkthotel.view;

import android.widget.ImageView;

/**
 * 缩放参数：缩放比例、焦点坐标和缩放类型。
 */
class ZoomVariables {

    final TouchImageView view;

    public float scale;

    public float focusX;

    public float focusY;

    public ImageView.ScaleType scaleType;

    public ZoomVariables(final TouchImageView view, final float scale, final float focusX, final float focusY, final ImageView.ScaleType scaleType) {
        this.view = view;

        this.scale = scale;

        this.focusX = focusX;

        this.focusY = focusY;

        this.scaleType = scaleType;

    }

}
