package com.caltetec.zkthotel.activity;

import com.caltetec.zkthotel.widget.HouseNumberSelectListener;

class OrderWriteItemSelectListener implements HouseNumberSelectListener {
    final OrderWriteActivity activity;

    OrderWriteItemSelectListener(OrderWriteActivity activity) {
        this.activity = activity;
    }

    /**
     * Only records the choice; index must be a valid index into houseNumbers, and the count is
     * applied on confirm.
     */
    public void onItemSelected(int index) {
        this.activity.selectedHouseNumber = this.activity.houseNumbers.get(index);
    }
}
