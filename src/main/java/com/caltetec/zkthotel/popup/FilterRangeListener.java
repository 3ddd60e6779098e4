/*
 * Keeps a PricePopup's chosen range in its leftIndex and rightIndex fields as the range bar moves.
 */
package com.caltetec.zkthotel.popup;

import com.caltetec.zkthotel.rangebar.RangeBar;
import com.caltetec.zkthotel.rangebar.RangeBarIndexChangeListener;

class FilterRangeListener implements RangeBarIndexChangeListener {

    final PricePopup owner;

    FilterRangeListener(PricePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onIndexChangeListener(RangeBar rangeBar, int left, int right) {
        // A range with both thumbs on one index is refused. For example, with 1..4 stored,
        // dragging to 3..3 puts the thumbs back at 1..4.
        if (left == right) {
            rangeBar.setThumbIndices(owner.leftIndex, owner.rightIndex);
        } else {
            owner.leftIndex = left;
            owner.rightIndex = right;
        }
    }
}
