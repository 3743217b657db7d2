// Stand-in for the PullToRefresh library (com.jwenfeng.library.pulltorefresh): a small working replacement written from this app's callers.
package com.jwenfeng.library.pulltorefresh;

/**
 * Told by {@link PullToRefreshLayout} when the user pulls the content down past the header
 * (refresh) or up past the footer (load more).
 */
public interface BaseRefreshListener {

    void refresh();

    void loadMore();
}
