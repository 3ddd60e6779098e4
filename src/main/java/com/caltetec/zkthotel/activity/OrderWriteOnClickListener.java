package com.caltetec.zkthotel.activity;

import android.view.View;

import com.caltetec.zkthotel.R;

class OrderWriteOnClickListener implements View.OnClickListener {
    final OrderWriteActivity activity;

    OrderWriteOnClickListener(OrderWriteActivity activity) {
        this.activity = activity;
    }

    /**
     * Back and both exit ids only close the popup, so the selection in defaultFlag is not applied.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivActionBack:
            case R.id.pop_exit:
            case R.id.ivActionExit:
                this.activity.pop_bg_Dismiss();
                return;
            // The picked room count reaches the screen only here, on confirm.
            case R.id.ensure_premium_tv:
                this.activity.tvHouseNumber.setText(this.activity.defaultFlag);//选择房间号
                this.activity.onHouseNumberChanged();
                this.activity.refreshOrderViews();
                this.activity.pop_bg_Dismiss();
                return;
        }
    }
}
