/*
 * Watches a NestedScrollView around a list and asks the subclass for one more page each time the
 * user scrolls down to the bottom. A request is made only while loading is false. Loading turns
 * false only once the layout manager reports more items than it had at the last request, so one
 * request is made per page. Pages count up from 1.
 */
package com.fenvorix.Utils;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Asks for the next page when the scroll view reaches its end, once per page: the next request
 * waits until the list has grown.
 */
public abstract class EndlessScrollListener implements NestedScrollView.OnScrollChangeListener {
    private final LinearLayoutManager layoutManager;
    private int currentPage = 0;
    private int previousTotal = 0;
    /**
     * Starts true, so no request is made until the list first shows items; for example, once 20
     * items appear, previousTotal becomes 20 and requests are allowed.
     */
    private boolean loading = true;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int total = layoutManager.getItemCount();
        // The list grew past the count seen at the last request, so that page has arrived and the
        // next request may go.
        if (loading && total > previousTotal) {
            loading = false;
            previousTotal = total;
        }
        // The bottom is reached when the scroll offset reaches the content height minus the view
        // height; for example, content 3000 and view 1000 give the bottom at 2000 or more.
        boolean atEnd = view.getChildCount() > 0
                && scrollY >= view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight();
        // Only downward scrolls count; with 20 items this calls onLoadMore(1, 20), then waits
        // until the count passes 20.
        if (!loading && scrollY > oldScrollY && atEnd) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage, total);
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
