// Stand-in for BRV (com.drake.brv), which no registry here serves: only what this app calls,
// written from the app's callers.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * A SmartRefreshLayout that pages the [BindingAdapter] of the RecyclerView inside it: [addData]
 * replaces the list on the first page and appends on later ones. Pulling to refresh (or
 * [refresh]) starts again at the first page. It pulls with the classic header and footer, whose
 * texts the app sets.
 */
open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    private var index = FIRST_PAGE
    private var onRefreshBlock: (PageRefreshLayout.() -> Unit)? = null
    private var onLoadMoreBlock: (PageRefreshLayout.() -> Unit)? = null

    init {
        setRefreshHeader(ClassicsHeader(context))
        setRefreshFooter(ClassicsFooter(context))
        setOnRefreshListener {
            index = FIRST_PAGE
            onRefreshBlock?.invoke(this)
        }
        setOnLoadMoreListener { onLoadMoreBlock?.invoke(this) }
    }

    /** Runs [block] when the list is pulled to refresh or [refresh] is called. */
    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onRefreshBlock = block
        return this
    }

    /** Runs [block] when the list is pulled up to load the next page. */
    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onLoadMoreBlock = block
        return this
    }

    /** Starts again at the first page and runs the refresh block at once. */
    fun refresh() {
        index = FIRST_PAGE
        onRefreshBlock?.invoke(this)
    }

    /**
     * Shows one page of [data]: the first page replaces the list, later pages append to it.
     * Loading more stays on while [hasMore] is true; an empty first page ends it.
     */
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        isEmpty: () -> Boolean = { data.isNullOrEmpty() },
        hasMore: BindingAdapter.() -> Boolean = { true }
    ) {
        val target = adapter ?: findRecyclerView(this)?.bindingAdapter
            ?: throw IllegalStateException("PageRefreshLayout holds no RecyclerView")
        val firstPage = index == FIRST_PAGE
        if (firstPage) target.models = data else target.addModels(data)
        index++
        val more = !(firstPage && isEmpty()) && target.hasMore()
        if (firstPage) {
            finishRefresh()
            resetNoMoreData()
        }
        if (more) finishLoadMore() else finishLoadMoreWithNoMoreData()
    }

    private fun findRecyclerView(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findRecyclerView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    private companion object {
        const val FIRST_PAGE = 1
    }
}
