/*
 * One-method callback receiving the RefreshLayout whose load-more action was triggered.
 */
package app.refresh.listeners;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface LoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
