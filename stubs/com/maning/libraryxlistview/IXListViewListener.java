/*
 * Stand-in for the XListView listener (com.maning.libraryxlistview.IXListViewListener), an outside
 * library that no registry serves here: called when the list is pulled down to refresh or pulled up
 * (or its footer tapped) to load more.
 */
package com.maning.libraryxlistview;

public interface IXListViewListener {

    void onRefresh();

    void onLoadMore();
}
