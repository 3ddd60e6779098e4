package com.caltetec.zkthotel.rangebar;

/**
 * Told the tick indices of both thumbs whenever a drag moves either of them to another tick.
 */
public interface RangeBarIndexChangeListener {
    void onIndexChangeListener(RangeBar rangeBar, int left, int right);
}
