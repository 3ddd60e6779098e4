/*
 * Runnable that shows the soft keyboard for etSearching through InputUtils when it runs.
 */
package com.caltetec.zkthotel.activity;

import com.caltetec.zkthotel.util.InputUtils;

class SearchingShowKeyboardRunnable implements Runnable {
    final SearchingActivity activity;

    SearchingShowKeyboardRunnable(SearchingActivity activity) {
        this.activity = activity;
    }

    public void run() {
        InputUtils.showKeyboard(this.activity.etSearching);
    }
}
