package app.refresh.listeners;

import l9.f_2;

/**
 * Receives the layout whose refresh was triggered.
 */
public interface RefreshListener {
    void onRefresh(f_2 refreshLayout);
}
