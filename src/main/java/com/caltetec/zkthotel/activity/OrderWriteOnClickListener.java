package com.caltetec.zkthotel.activity;

import android.view.View;

import com.caltetec.zkthotel.R;

class OrderWriteOnClickListener implements View.OnClickListener {
    final OrderWriteActivity activity;

    OrderWriteOnClickListener(OrderWriteActivity activity) {
        this.activity = activity;
    }

    /**
     * The wheel's reset button and the sheet's close button and backdrop only close the popup, so the
     * selection in selectedHouseNumber is not applied.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.resetBtn:
            case R.id.close:
            case R.id.sheetRoot:
                this.activity.pop_bg_Dismiss();
                return;
            // The picked room count reaches the screen only here, on confirm.
            case R.id.okBtn:
                this.activity.tvHouseNumber.setText(this.activity.selectedHouseNumber);//选择房间号
                this.activity.loadCoupons();
                this.activity.updatePrice();
                this.activity.pop_bg_Dismiss();
                return;
        }
    }
}
