package app.refresh.listeners;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import l9.f_2;

/**
 * @description: 刷新状态改变的接口
 */

public interface StateChangedListener {
    /**
     * Receives both states, so callers can react to one specific transition.
     */
    void onStateChanged(f_2 refreshLayout, RefreshState oldState, RefreshState newState);
}
