/*
 * Feeds the feedback ListView from the activity's conversation. Row 0 is a fixed welcome entry,
 * and row n shows reply n-1 of mConversation.getReplyList(), so the count is always the reply
 * count plus one. Rows use two layouts: one for the welcome row and developer replies, and one for
 * every other reply type. Each inflated row caches its views in a FeedbackReplyViewHolder stored
 * as the view tag.
 */
package com.caltetec.zkthotel.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.fb.model.Reply;
import com.caltetec.zkthotel.util.DateUtils;

class FeedbackReplyAdapter extends BaseAdapter {
    final FeedbackActivity activity;

    FeedbackReplyAdapter(FeedbackActivity feedbackActivity) {
        super();
        this.activity = feedbackActivity;
    }

    // one extra row for the welcome message at position 0
    @Override
    public int getCount() {
        return this.activity.mConversation.getReplyList().size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 covers position 0 and replies whose type is dev_reply; any other reply type gives
        // 1. For example, with replies [a dev_reply, a reply of another type], position 1 is type
        // 0 and position 2 is type 1.
        int viewType = 0;
        if(position == 0) {
        }
        else {
            String replyType = this.activity.mConversation.getReplyList().get(position - 1).type;
            if(replyType.equals("dev_reply")) {
            }
            else {
                viewType = 1;
            }
        }

        return viewType;
    }

    @Override
    public int getViewTypeCount() {
        // This must match the two values getItemViewType returns, or the list could hand back a
        // recycled view with the wrong layout.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedbackReplyViewHolder holder;
        // The list only recycles a view made for the same view type, so the tag of a recycled view
        // holds a holder whose views belong to the matching layout.
        if(convertView == null) {
            holder = new FeedbackReplyViewHolder(this);
            switch(this.getItemViewType(position)) {
                case 0: {
                    convertView = LayoutInflater.from(this.activity.getApplicationContext()).inflate(2130968644, null);
                    break;
                }
                case 1: {
                    convertView = LayoutInflater.from(this.activity.getApplicationContext()).inflate(2130968645, null);
                    break;
                }
                default: {
                    convertView = LayoutInflater.from(this.activity.getApplicationContext()).inflate(2130968644, null);
                    break;
                }
            }

            holder.titleView = ((TextView)convertView.findViewById(2131624209));
            holder.timeView = ((TextView)convertView.findViewById(2131624207));
            holder.iconView = ((ImageView)convertView.findViewById(2131624208));
            convertView.setTag(holder);
        }
        else {
            holder = (FeedbackReplyViewHolder)convertView.getTag();
        }

        // The welcome row shows a string resource, a fixed icon and an empty time. A reply row
        // shows its content and a time that DateUtils formats from created_at.
        if(position == 0) {
            holder.titleView.setText(this.activity.getString(2131165273));
            holder.iconView.setImageResource(2130903040);
            holder.timeView.setText("");
        }
        else {
            Reply reply = this.activity.mConversation.getReplyList().get(position - 1);
            holder.titleView.setText(reply.content);
            holder.timeView.setText(DateUtils.getPresentDate(this.activity.mContext.getApplicationContext(), reply.created_at));
        }

        // The time shows only on every fifth row (positions 0, 5, 10 and so on). Because views are
        // recycled, both branches must set visibility explicitly.
        if(position % 5 == 0) {
            holder.timeView.setVisibility(View.VISIBLE);
        }
        else {
            holder.timeView.setVisibility(View.GONE);
        }

        return convertView;
    }
}
