/*
 * Starts a search from the keyboard by calling tv_search, the same method the search button calls.
 * Other editor actions are not consumed.
 */
package com.caltetec.zkthotel.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchingEditorActionListener implements TextView.OnEditorActionListener {
    final SearchingActivity activity;

    SearchingEditorActionListener(SearchingActivity activity) {
        this.activity = activity;
    }

    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Returning true consumes the action.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
            this.activity.tv_search();
            return true;
        }
        return false;
    }
}
