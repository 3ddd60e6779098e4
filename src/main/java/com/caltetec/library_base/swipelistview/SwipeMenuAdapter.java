/*
 * Wraps the list's adapter so that each row it returns is a SwipeLayout holding the wrapped
 * adapter's view and a menu view. New rows get their menu from the list's MenuCreator once.
 * Recycled rows are closed and their content view is handed back to the wrapped adapter to rebind.
 * Menu clicks arrive in onItemClick, which passes them to the list's listener and closes the row
 * unless told to keep it open. The remaining ListAdapter calls are forwarded unchanged, so counts,
 * ids, view types and data-set observers come from the wrapped adapter.
 */
package com.caltetec.library_base.swipelistview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/**
 * Wraps the list's adapter: each row is the adapter's view inside a SwipeLayout with a menu built
 * by the list's MenuCreator. Menu clicks go to the list's OnMenuItemClickListener.
 */
class SwipeMenuAdapter implements WrapperListAdapter, OnSwipeItemClickListener {

    private final ListAdapter adapter;
    private final SwipeMenuListView listView;

    SwipeMenuAdapter(ListAdapter adapter, SwipeMenuListView listView) {
        this.adapter = adapter;
        this.listView = listView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwipeLayout layout;
        if (convertView == null) {
            // The MenuCreator runs only here, so a row keeps the same menu items for whatever
            // positions it is later reused for.
            View contentView = adapter.getView(position, null, parent);
            SwipeMenu menu = new SwipeMenu(listView.getContext());
            if (listView.getMenuCreator() != null) {
                listView.getMenuCreator().create(menu);
            }
            SwipeMenuLayout menuView = new SwipeMenuLayout(menu, listView);
            menuView.setOnSwipeItemClickListener(this);
            layout = new SwipeLayout(contentView, menuView);
        } else {
            // A reused row starts closed.
            layout = (SwipeLayout) convertView;
            layout.close();
            // Passing the existing content view as convertView lets the wrapped adapter rebind it
            // for the new position.
            adapter.getView(position, layout.getContentView(), parent);
        }
        // Set on both paths so a menu click reports the row's current position, not the one it was
        // first built for.
        layout.getMenuView().setPosition(position);
        return layout;
    }

    @Override
    public void onItemClick(SwipeMenuLayout view, SwipeMenu menu, int index) {
        OnMenuItemClickListener listener = listView.getOnMenuItemClickListener();
        // With no listener set, keepOpen is false and the row closes.
        boolean keepOpen = listener != null
                && listener.onMenuItemClick(view.getPosition(), menu, index, view);
        // getParent is the SwipeLayout, because SwipeLayout adds the menu view as its own child.
        if (!keepOpen) {
            ((SwipeLayout) view.getParent()).smoothClose();
        }
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return adapter;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }
}
