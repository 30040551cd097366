/*
 * Two predicates deciding, per target View, whether load-more or refresh may start.
 */
package app.refresh.listeners;

import android.view.View;

public interface LoadRefreshCheckListener {
    boolean canLoadMore(View target);
    boolean canRefresh(View target);
}
