package app.refresh.listeners;

import l9.f_2;

/**
 * Receives the layout whose load-more was triggered.
 */
public interface LoadMoreListener {
    void onLoadMore(f_2 refreshLayout);
}
