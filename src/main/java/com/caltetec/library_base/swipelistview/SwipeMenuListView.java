/*
 * Extends ListView so that a horizontal drag on a row slides it left to show its menu, while
 * vertical drags keep scrolling the list. onInterceptTouchEvent and onTouchEvent share the down
 * point, the direction chosen by startSwipe, the row under the finger and the last row let go
 * open. A press that lands anywhere but on the open row's menu is taken over and used only to
 * close that row. setAdapter wraps the adapter in a SwipeMenuAdapter, which reads the creator and
 * click listener back from this view.
 */
package com.caltetec.library_base.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose rows slide left to open a menu of items. Each row's menu is filled by the
 * MenuCreator; a click on a menu item goes to the OnMenuItemClickListener with the row's adapter
 * position and the item's index.
 */
public class SwipeMenuListView extends ListView {

    private static final int TOUCH_STATE_NONE = 0;
    private static final int TOUCH_STATE_X = 1;
    /**
     * touchState stays NONE until the finger passes the slop, then becomes X for a row swipe or Y
     * for a list scroll for the rest of the gesture.
     */
    private static final int TOUCH_STATE_Y = 2;

    private MenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private int touchSlop;
    private float downX;
    private float downY;
    private int touchState;
    // The swipe row under the current gesture, or null; and the last row let go open.
    private SwipeLayout touchView;
    private SwipeLayout openView;
    // Set when a gesture began away from the open row's menu: it only closes that row.
    private boolean closingGesture;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(MenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    MenuCreator getMenuCreator() {
        return menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    OnMenuItemClickListener getOnMenuItemClickListener() {
        return onMenuItemClickListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(adapter, this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                touchState = TOUCH_STATE_NONE;
                closingGesture = false;
                touchView = findSwipeLayout(ev);
                // Returning true intercepts the rest of the gesture, and closingGesture makes
                // onTouchEvent swallow it, so the press neither clicks nor scrolls; a press on the
                // open row's own menu falls through so its items can be clicked.
                if (openView != null && openView.isOpen()
                        && !(touchView == openView && isOverMenu(openView, ev))) {
                    openView.smoothClose();
                    closingGesture = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Intercepting once a horizontal swipe starts takes the gesture away from the
                // row's child views.
                if (startSwipe(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (closingGesture) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                closingGesture = false;
            }
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // A swipe can also begin here when the list itself received the down event; the
                // synthetic cancel stops the list's own press and scroll handling for this
                // gesture.
                if (startSwipe(ev)) {
                    cancelListTouch(ev);
                }
                if (touchState == TOUCH_STATE_X) {
                    // The drag distance grows as the finger moves left: a down at x=300 and a move
                    // to x=220 drag by 80, and SwipeLayout clamps the scroll between 0 and the
                    // menu width.
                    touchView.drag(downX - ev.getX());
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchState == TOUCH_STATE_X) {
                    // Only a row that settles open becomes openView, and the cancel sent
                    // afterwards keeps the list from treating the release as a click.
                    touchView.settle();
                    if (touchView.isOpen()) {
                        openView = touchView;
                    }
                    touchState = TOUCH_STATE_NONE;
                    cancelListTouch(ev);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Decides the gesture's direction once the finger passes the touch slop. Returns true when a
     * horizontal swipe of a row starts with this event.
     */
    private boolean startSwipe(MotionEvent ev) {
        if (touchState != TOUCH_STATE_NONE || touchView == null) {
            return false;
        }
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        // The vertical distance is tested first, so when both pass the slop on the same event, the
        // list scroll wins.
        if (dy > touchSlop) {
            touchState = TOUCH_STATE_Y;
        } else if (dx > touchSlop) {
            touchState = TOUCH_STATE_X;
            touchView.startDrag();
            return true;
        }
        return false;
    }

    private void cancelListTouch(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private SwipeLayout findSwipeLayout(MotionEvent ev) {
        int position = pointToPosition((int) ev.getX(), (int) ev.getY());
        // pointToPosition gives INVALID_POSITION when no row is hit, which makes the index out of
        // range so getChildAt returns null; header and footer views are not SwipeLayouts, so they
        // also give null and cannot be swiped.
        View child = getChildAt(position - getFirstVisiblePosition());
        return child instanceof SwipeLayout ? (SwipeLayout) child : null;
    }

    private boolean isOverMenu(SwipeLayout row, MotionEvent ev) {
        // The visible part of the menu starts at the row's right edge minus its scroll: a row
        // whose right edge is 1080, scrolled by 240, shows its menu from x=840.
        return ev.getX() >= row.getRight() - row.getScrollX();
    }
}
