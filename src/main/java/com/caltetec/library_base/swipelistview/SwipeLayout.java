package com.caltetec.library_base.swipelistview;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * One list row: the adapter's content view, with its SwipeMenuLayout laid out just past its right
 * edge. Scrolling the row left by up to the menu's width slides the menu into view.
 */
public class SwipeLayout extends ViewGroup {

    private static final int ANIMATION_MILLIS = 250;

    private View contentView;
    private SwipeMenuLayout menuView;
    private ValueAnimator animator;
    private boolean open;
    private int dragStartScroll;

    public SwipeLayout(View contentView, SwipeMenuLayout menuView) {
        super(contentView.getContext());
        this.contentView = contentView;
        this.menuView = menuView;
        menuView.setLayout(this);
        addView(contentView);
        addView(menuView);
    }

    /**
     * True from the moment the row is let go past half the menu's width (or opened) until it
     * starts closing.
     */
    public boolean isOpen() {
        return open;
    }

    View getContentView() {
        return contentView;
    }

    SwipeMenuLayout getMenuView() {
        return menuView;
    }

    private int getMenuWidth() {
        return menuView.getMeasuredWidth();
    }

    void startDrag() {
        stopAnimation();
        dragStartScroll = getScrollX();
    }

    /**
     * dx is how far the finger has moved left since the drag started.
     */
    void drag(float dx) {
        int x = (int) (dragStartScroll + dx);
        scrollTo(Math.max(0, Math.min(x, getMenuWidth())), 0);
    }

    /**
     * Let go: opens when more than half the menu shows, else closes.
     */
    void settle() {
        if (getScrollX() > getMenuWidth() / 2) {
            smoothOpen();
        } else {
            smoothClose();
        }
    }

    void smoothOpen() {
        open = true;
        smoothScrollTo(getMenuWidth());
    }

    void smoothClose() {
        open = false;
        smoothScrollTo(0);
    }

    /**
     * Closes at once, for a row that is reused for another position.
     */
    void close() {
        stopAnimation();
        open = false;
        scrollTo(0, 0);
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void smoothScrollTo(int x) {
        stopAnimation();
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(ANIMATION_MILLIS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The content takes the row's width and its own height; the menu gets its items' widths
        // and the content's height.
        int contentWidthSpec = widthMeasureSpec;
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            contentWidthSpec = MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        }
        LayoutParams lp = contentView.getLayoutParams();
        contentView.measure(contentWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        contentView.layout(0, 0, width, height);
        menuView.layout(width, 0, width + menuView.getMeasuredWidth(), height);
    }
}
