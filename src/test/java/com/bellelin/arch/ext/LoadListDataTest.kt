/*
 * Exercises loadListData, which applies one ListDataUiState to an adapter, a RecyclerView and a
 * SmartRefreshLayout. The tests check the list it leaves in the adapter and the refresh layout's
 * no-more-data flag. Each load call applies a state and then runs the main looper so that posted
 * work finishes before the asserts. RefreshLayout exposes the layout's protected mFooterNoMoreData
 * field. Adapter is a minimal BaseRecyclerAdapter whose holders are bare TextViews.
 */
package com.bellelin.arch.ext

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoadListDataTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private class RefreshLayout(context: Context) : SmartRefreshLayout(context) {
        val noMoreData get() = mFooterNoMoreData
    }

    private class Adapter(context: Context) : BaseRecyclerAdapter<String>(context) {
        override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int) =
            BaseRecyclerViewHolder(TextView(parent.context))

        override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {}
    }

    private val adapter = Adapter(context)
    private val rv = RecyclerView(context)
    private val srl = RefreshLayout(context)

    private fun load(data: ListDataUiState<String>) {
        loadListData(data, adapter, rv, srl)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aRefreshReplacesTheListAndALaterPageIsAppended() {
        adapter.refreshList(listOf("old"))

        // The refresh page replaces the "old" entry, and the following non-refresh page appends to
        // it, giving a, b, c.
        load(ListDataUiState(isRefresh = true, listData = arrayListOf("a", "b")))
        load(ListDataUiState(isRefresh = false, listData = arrayListOf("c")))

        assertEquals(listOf("a", "b", "c"), adapter.list)
    }

    @Test
    fun aFailureLeavesTheListAndAnEmptyFirstPageEmptiesIt() {
        adapter.refreshList(listOf("kept"))

        // With isSuccess false, the page's data (x) is not applied, so the earlier list stays.
        load(ListDataUiState(isSuccess = false, isRefresh = true, listData = arrayListOf("x")))
        assertEquals(listOf("kept"), adapter.list)

        // An empty first page clears the list even though it held data before.
        load(ListDataUiState(isRefresh = true, isEmpty = true, isFirstEmpty = true))
        assertEquals(emptyList<String>(), adapter.list)
    }

    @Test
    fun theLastPageStopsLoadingMoreUntilTheNextPage() {
        // isLastPage sets the no-more-data flag; the later refresh state clears it again.
        load(ListDataUiState(isLastPage = true, listData = arrayListOf("a")))
        assertTrue(srl.noMoreData)

        load(ListDataUiState(isRefresh = true, listData = arrayListOf("a")))
        assertFalse(srl.noMoreData)
    }
}
