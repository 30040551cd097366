/*
 * Single callback reporting a RefreshLayout's transition from oldState to newState, both given as
 * RefreshState values.
 */
package app.refresh.listeners;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * @description: 刷新状态改变的接口
 */

public interface StateChangedListener {
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
