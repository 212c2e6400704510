/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (no registry serves it):
 * what a refresh/load-more listener gets back to end the gesture.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the running refresh. */
    RefreshLayout finishRefresh();

    /** Ends the running load-more. */
    RefreshLayout finishLoadmore();
}
