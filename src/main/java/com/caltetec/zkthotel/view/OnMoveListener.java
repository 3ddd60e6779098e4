/*
 * Callback called whenever touch, pinch, fling or zoom animation moves the image.
 */
package com.caltetec.zkthotel.view;

public interface OnMoveListener {
    void onMove();
}
