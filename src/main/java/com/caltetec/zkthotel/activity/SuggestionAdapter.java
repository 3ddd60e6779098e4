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

/**
 * Lists search suggestions; items is the caller's list reference, which updateDatas swaps.
 */
class SuggestionAdapter extends BaseAdapter {
    final SearchingActivity activity;
    private List<SuggestionResult> items;
    private LayoutInflater inflater;
    private ForegroundColorSpan highlightSpan;

    public SuggestionAdapter(SearchingActivity activity,List localList) {
        this.activity = activity;
        this.items = localList;
        // Inflates with the application context, so rows take the application theme, not the
        // activity's.
        this.inflater = LayoutInflater.from(BaseApplication.getIntstance());
        // Fixed highlight color for matched text, built once per adapter.
        this.highlightSpan = new ForegroundColorSpan(0xFFFF5D5E);
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int paramInt) {
        return this.items.get(paramInt);
    }

    /**
     * Ids are positions, so they are not stable across updateDatas.
     */
    public long getItemId(int paramInt) {
        return paramInt;
    }

    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        View localView = null;
        SuggestionViewHolder suggestionViewHolder = null;
        // A new row gets its holder stored as the tag; recycled rows reuse it without
        // findViewById.
        if (paramView == null) {
            suggestionViewHolder = new SuggestionViewHolder(this);
            localView = this.inflater.inflate(R.layout.item_suggestion, paramViewGroup, false);
            suggestionViewHolder.nameView = ((TextView) localView.findViewById(R.id.item_suggestion_tv_name));
            suggestionViewHolder.typeView = ((TextView) localView.findViewById(R.id.item_suggestion_tv_type));
            localView.setTag(suggestionViewHolder);
        }else {
            localView = paramView;
            suggestionViewHolder = (SuggestionViewHolder) localView.getTag();
        }
        SuggestionResult suggestionResult = this.items.get(paramInt);

        //搜索匹配名字
        String suggestionName = suggestionResult.getSugName();
        //搜索匹配类型
        String suggestionType = suggestionResult.getSugType();

        suggestionViewHolder.typeView.setText(suggestionType);
        suggestionViewHolder.nameView.setText(suggestionName);

        SpannableStringBuilder builder = new SpannableStringBuilder(suggestionViewHolder.nameView.getText().toString());
        // The keyword is trimmed and matched case-sensitively against the raw suggestion name.
        String keyword = activity.etSearching.getText().toString().trim();

        // highlight every literal occurrence of the typed keyword
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));
        // The builder holds the same text as suggestionName, so match offsets are valid span
        // offsets.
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
        return localView;
    }

    /**
     * Replaces the reference without copying; later changes to paramList show up on the next
     * redraw.
     */
    public void updateDatas(List<SuggestionResult> paramList) {
        this.items = paramList;
        notifyDataSetChanged();
    }
}
