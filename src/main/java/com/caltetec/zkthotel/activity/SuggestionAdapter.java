/*
 * Adapter for the search suggestion list: each row shows a suggestion's type and name, with every
 * match of the field's trimmed text colored. Rows are recycled through a SuggestionViewHolder kept
 * in the view's tag. The keyword is read from etSearching on each getView call, so rows redrawn
 * after typing use the newest text.
 */
package com.caltetec.zkthotel.activity;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.maning.logger.Logger;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.bean.SuggestionResult;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class SuggestionAdapter extends BaseAdapter {
    final SearchingActivity activity;
    /**
     * Must not be null, since getCount calls size on it.
     */
    private List<SuggestionResult> items;
    private LayoutInflater inflater;
    private ForegroundColorSpan highlightSpan;

    public SuggestionAdapter(SearchingActivity activity,List list) {
        this.activity = activity;
        this.items = list;
        // Inflates with the application context, not the activity.
        this.inflater = LayoutInflater.from(BaseApplication.getIntstance());
        // One span template; each match attaches a CharacterStyle.wrap copy, because setting the
        // same span object again would move it rather than add a second.
        this.highlightSpan = new ForegroundColorSpan(0xFFFF5D5E);
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        SuggestionViewHolder suggestionViewHolder = null;
        // A new row inflates item_suggestion and caches both TextViews in the tag; a recycled row
        // takes its holder from the tag.
        if (convertView == null) {
            suggestionViewHolder = new SuggestionViewHolder(this);
            view = this.inflater.inflate(R.layout.item_suggestion, parent, false);
            suggestionViewHolder.nameView = ((TextView) view.findViewById(R.id.item_suggestion_tv_name));
            suggestionViewHolder.typeView = ((TextView) view.findViewById(R.id.item_suggestion_tv_type));
            view.setTag(suggestionViewHolder);
        }else {
            view = convertView;
            suggestionViewHolder = (SuggestionViewHolder) view.getTag();
        }
        SuggestionResult suggestionResult = this.items.get(position);

        //搜索匹配名字
        String suggestionName = suggestionResult.getSugName();
        //搜索匹配类型
        String suggestionType = suggestionResult.getSugType();

        suggestionViewHolder.typeView.setText(suggestionType);
        suggestionViewHolder.nameView.setText(suggestionName);

        SpannableStringBuilder builder = new SpannableStringBuilder(suggestionViewHolder.nameView.getText().toString());
        String keyword = activity.etSearching.getText().toString().trim();

        // highlight every literal occurrence of the typed keyword
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));
        // Matching on suggestionName is case-sensitive: "Grand Hotel Grand" with the keyword Grand
        // gets spans 0-5 and 12-17. An empty keyword matches with zero width at every position, so
        // nothing is colored.
        Matcher matcher = pattern.matcher(suggestionName);
        int start = 0;
        int end = 0;
        while (matcher.find()) {
            start = matcher.start();
            end = matcher.end();
            Logger.i(start+","+end);
            builder.setSpan(CharacterStyle.wrap(highlightSpan), start, end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        suggestionViewHolder.nameView.setText(builder);
        return view;
    }

    /**
     * Replaces the reference without copying; later changes to list show up on the next
     * redraw.
     */
    public void updateDatas(List<SuggestionResult> list) {
        this.items = list;
        notifyDataSetChanged();
    }
}
