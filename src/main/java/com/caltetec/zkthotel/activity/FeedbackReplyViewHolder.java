/*
 * Caches the title, time and icon views of one feedback row, so getView looks them up only once
 * per inflated row.
 */
package com.caltetec.zkthotel.activity;

import android.widget.ImageView;
import android.widget.TextView;

class FeedbackReplyViewHolder {
    final FeedbackReplyAdapter adapter;
    TextView timeView;
    ImageView iconView;
    TextView titleView;

    FeedbackReplyViewHolder(FeedbackReplyAdapter replyAdapter) {
        super();
        this.adapter = replyAdapter;
    }
}
