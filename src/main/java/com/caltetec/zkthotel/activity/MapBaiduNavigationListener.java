/*
 * Handles the Baidu choice in MapActivity's navigation dialog: a tap dismisses the dialog first,
 * then asks the activity to open Baidu navigation.
 */
package com.caltetec.zkthotel.activity;

import android.app.Dialog;
import android.view.View;

class MapBaiduNavigationListener implements View.OnClickListener {
    final MapActivity activity;
    final Dialog dialog;
    MapBaiduNavigationListener(MapActivity mapActivity, Dialog dialog) {
        this.activity = mapActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.openBaiduNavigation();
    }
}
