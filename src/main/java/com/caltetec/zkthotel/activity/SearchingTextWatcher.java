/*
 * Drives live search as the field changes. onTextChanged records the new text, and
 * afterTextChanged trims over-long input, toggles the section grid and asks for suggestions, which
 * SearchingCallback receives under code 2. Each new request cancels the previous searchCall, so
 * only the suggestions for the latest text are awaited.
 */
package com.caltetec.zkthotel.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.maning.logger.Logger;
import com.caltetec.library_base.view.AlertMessageDialog;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.api.ServerApi;

class SearchingTextWatcher implements TextWatcher {
    final SearchingActivity activity;
    private String searchText;

    SearchingTextWatcher(SearchingActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
        // When truncateToWidth returns a different non-empty string, the field is rewritten with
        // the caret at its end. setText runs this watcher again before the code below continues.
        if (!TextUtils.isEmpty(this.searchText)) {
            String newStr = this.activity.truncateToWidth(this.searchText);
            if (!TextUtils.isEmpty(newStr) && (!newStr.equals(this.searchText))) {
                this.activity.etSearching.setText(newStr);
                this.activity.etSearching.setSelection(newStr.length());
                // The dialog is created on the first truncation and reused afterwards.
                if (this.activity.warningDialog == null) {
                    this.activity.warningDialog = new AlertMessageDialog(this.activity, 2130968643, this.activity.getString(R.string.warning), this.activity.getString(R.string.input_too_short), new SearchingDialogListener(this));
                }
                this.activity.warningDialog.show();
            }
        }

        String inputStr = this.activity.etSearching.getText().toString();
        // Empty input shows the section grid again; any text hides it.
        if (TextUtils.isEmpty(inputStr)) {
            if (this.activity.gridViewSection.getVisibility() == View.GONE) {
                this.activity.gridViewSection.setVisibility(View.VISIBLE);
            }
        } else if (this.activity.gridViewSection.getVisibility() == View.VISIBLE) {
            this.activity.gridViewSection.setVisibility(View.GONE);
        }

        if (this.activity.searchCall != null) {
            this.activity.searchCall.cancel();
        }
        // Requests go out even for empty input, scoped by the current city's id.
        this.activity.searchCall = ServerApi.getSearchSuggestion(inputStr, this.activity.city.getCity_id(),2, this.activity.searchCallback);
    }

    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
        Logger.e("onTextChanged："+text.toString());
        this.searchText = text.toString();
    }
}
