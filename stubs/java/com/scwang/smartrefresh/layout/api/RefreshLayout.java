// Stand-in for the pull-to-refresh library's RefreshLayout type (library not served at its 1.x API by any registry).
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** Ends the refresh and hides its indicator. */
    RefreshLayout finishRefresh();

    /** Ends the load-more and hides its indicator. */
    RefreshLayout finishLoadMore();
}
