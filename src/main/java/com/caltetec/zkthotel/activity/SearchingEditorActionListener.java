package com.caltetec.zkthotel.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchingEditorActionListener implements TextView.OnEditorActionListener {
    final SearchingActivity activity;

    SearchingEditorActionListener(SearchingActivity activity) {
        this.activity = activity;
    }

    public boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent) {
        // 3 is EditorInfo.IME_ACTION_SEARCH and 66 is KeyEvent.KEYCODE_ENTER; returning true
        // consumes the action.
        if ((paramInt == 3) || ((paramKeyEvent != null) && (paramKeyEvent.getKeyCode() == 66))) {
            this.activity.tv_search();
            return true;
        }
        return false;
    }
}
