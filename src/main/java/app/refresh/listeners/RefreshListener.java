/*
 * One-method callback receiving the RefreshLayout whose refresh action was triggered.
 */
package app.refresh.listeners;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface RefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
