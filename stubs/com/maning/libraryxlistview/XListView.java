/*
 * Stand-in for XListView (com.maning.libraryxlistview.XListView), an outside library that no registry
 * serves here. Written from this app's callers: a ListView with a pull-to-refresh header (list
 * position 0) and a load-more footer, each reporting to the IXListViewListener when enabled.
 */
package com.maning.libraryxlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Tracks finger moves in onTouchEvent: while the list shows its first row, a downward drag grows
 * the header by the distance divided by RESISTANCE, and letting go above the trigger height calls
 * startRefresh, otherwise the header closes to zero. At the last row, an upward drag only adds to
 * a counter, and a release above the trigger height calls startLoadMore, as does a tap on the
 * footer. A refresh or load blocks the next one until stopRefresh or stopLoadMore clears its flag.
 * Header heights change at once, with no animation.
 */
public class XListView extends ListView {

    /** How far (dp) the header or footer must be pulled before letting go starts a refresh/load. */
    private static final int TRIGGER_DP = 60;
    /** Pulling moves the header by the finger's distance divided by this. */
    private static final float RESISTANCE = 1.8f;

    private static final String HINT_PULL = "下拉刷新";
    private static final String HINT_RELEASE = "松开刷新数据";
    private static final String HINT_LOADING = "正在加载...";
    private static final String FOOTER_NORMAL = "查看更多";
    private static final String FOOTER_RELEASE = "松开载入更多";

    private final LinearLayout mHeaderContent;
    private final ProgressBar mHeaderProgress;
    private final TextView mHeaderHint;
    private final TextView mHeaderTime;
    private final TextView mFooterView;
    private final int mTrigger;

    private IXListViewListener mListener;
    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable;
    private boolean mRefreshing;
    private boolean mLoading;
    private float mLastY = -1;
    private int mFooterPull;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrigger = (int) (TRIGGER_DP * context.getResources().getDisplayMetrics().density);

        mHeaderContent = new LinearLayout(context);
        mHeaderContent.setGravity(Gravity.CENTER);
        mHeaderProgress = new ProgressBar(context);
        mHeaderProgress.setVisibility(View.GONE);
        mHeaderContent.addView(mHeaderProgress);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        mHeaderHint = new TextView(context);
        mHeaderHint.setText(HINT_PULL);
        mHeaderTime = new TextView(context);
        texts.addView(mHeaderHint);
        texts.addView(mHeaderTime);
        mHeaderContent.addView(texts);
        LinearLayout header = new LinearLayout(context);
        header.addView(mHeaderContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);

        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setPadding(0, mTrigger / 4, 0, mTrigger / 4);
        mFooterView.setText(FOOTER_NORMAL);
        mFooterView.setVisibility(View.GONE);
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        LinearLayout footer = new LinearLayout(context);
        footer.addView(mFooterView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addFooterView(footer, null, false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
        if (!enable && !mRefreshing) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        mFooterView.setVisibility(enable ? View.VISIBLE : View.GONE);
        if (enable && !mLoading) {
            mFooterView.setText(FOOTER_NORMAL);
        }
    }

    public void stopRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            mHeaderProgress.setVisibility(View.GONE);
            mHeaderHint.setText(HINT_PULL);
            setHeaderHeight(0);
        }
    }

    public void stopLoadMore() {
        if (mLoading) {
            mLoading = false;
            mFooterView.setText(FOOTER_NORMAL);
        }
    }

    /**
     * Sets the header's time label.
     */
    public void setRefreshTime(String time) {
        mHeaderTime.setText(time);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLastY == -1) {
                    mLastY = ev.getRawY();
                }
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                int headerHeight = mHeaderContent.getLayoutParams().height;
                if (mPullRefreshEnable && !mRefreshing && getFirstVisiblePosition() == 0
                        && (headerHeight > 0 || deltaY > 0)) {
                    setHeaderHeight(Math.max(0, headerHeight + (int) (deltaY / RESISTANCE)));
                    mHeaderHint.setText(mHeaderContent.getLayoutParams().height > mTrigger ? HINT_RELEASE : HINT_PULL);
                    setSelection(0);
                    return true;
                }
                if (mPullLoadEnable && !mLoading && getLastVisiblePosition() == getCount() - 1
                        && (mFooterPull > 0 || deltaY < 0)) {
                    mFooterPull = Math.max(0, mFooterPull - (int) (deltaY / RESISTANCE));
                    mFooterView.setText(mFooterPull > mTrigger ? FOOTER_RELEASE : FOOTER_NORMAL);
                }
                break;
            default:
                mLastY = -1;
                if (!mRefreshing && mHeaderContent.getLayoutParams().height > 0) {
                    if (mPullRefreshEnable && mHeaderContent.getLayoutParams().height > mTrigger) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                if (mFooterPull > 0) {
                    boolean load = mFooterPull > mTrigger;
                    mFooterPull = 0;
                    if (!mLoading) {
                        mFooterView.setText(FOOTER_NORMAL);
                    }
                    if (load) {
                        startLoadMore();
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startRefresh() {
        mRefreshing = true;
        setHeaderHeight(mTrigger);
        mHeaderProgress.setVisibility(View.VISIBLE);
        mHeaderHint.setText(HINT_LOADING);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private void startLoadMore() {
        if (!mPullLoadEnable || mLoading) {
            return;
        }
        mLoading = true;
        mFooterView.setText(HINT_LOADING);
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = mHeaderContent.getLayoutParams();
        params.height = height;
        mHeaderContent.setLayoutParams(params);
    }
}
