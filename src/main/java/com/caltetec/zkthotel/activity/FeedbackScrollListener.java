/*
 * Hides the soft keyboard of the feedback input box when the user starts dragging the list.
 */
package com.caltetec.zkthotel.activity;

import android.widget.AbsListView;

import com.caltetec.zkthotel.util.InputUtils;

class FeedbackScrollListener implements AbsListView.OnScrollListener {
    final FeedbackActivity activity;

    FeedbackScrollListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch(scrollState) {
            // The idle state and every state other than touch scrolling return without changing
            // anything.
            case SCROLL_STATE_IDLE: {
                if(view.getLastVisiblePosition() != view.getCount() - 1 && view.getFirstVisiblePosition() == 0) {
                }

                return;
            }
            case SCROLL_STATE_TOUCH_SCROLL: {
                // Only a touch scroll hides the keyboard and makes the input box unfocusable.
                // Nothing in this listener makes it focusable again.
                InputUtils.hiddenInput(this.activity.umengFbSendContent);
                this.activity.umengFbSendContent.setFocusable(false);
                break;
            }
            default: {
                return;
            }
        }
    }
}
