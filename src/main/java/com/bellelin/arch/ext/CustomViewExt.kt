/*
 * Applies one page result to a list screen: it settles the refresh layout's refresh and load-more
 * states, then on success replaces or extends the adapter's items.
 */
package com.bellelin.arch.ext

import androidx.recyclerview.widget.RecyclerView
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.scwang.smart.refresh.layout.SmartRefreshLayout

fun <T> loadListData(
    data: ListDataUiState<T>,
    adapter: BaseRecyclerAdapter<T>,
    rv: RecyclerView,
    srl: SmartRefreshLayout
) {
    srl.finishRefresh()
    // On the last page load-more ends in a no-more-data state; otherwise that state is reset so a
    // later page can still load.
    if (data.isLastPage) {
        srl.finishLoadMoreWithNoMoreData()
    }else{
        srl.resetNoMoreData()
        srl.finishLoadMore()
    }
    if (data.isSuccess) {
        // A first page with no items empties the list, so nothing stale stays on show.
        if (!data.isFirstEmpty) {
            if (data.isRefresh)
                adapter.refreshList(data.listData)
            else
                adapter.appendToList(data.listData)
        } else adapter.refreshList(data.listData)
    } else {
        data.isRefresh
    }
}
