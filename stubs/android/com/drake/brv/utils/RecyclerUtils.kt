// Stand-in for BRV (com.drake.brv), which no registry here serves: only what this app calls,
// written from the app's callers.
package com.drake.brv.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

/** The list's adapter; throws if [setup] has not been called on it. */
val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter
        ?: throw NullPointerException("RecyclerView has no BindingAdapter, call setup first")

/** The list's models; setting replaces them all. */
var RecyclerView.models: List<Any?>?
    get() = bindingAdapter.models
    set(value) {
        bindingAdapter.models = value
    }

/** Same as assigning [models]. */
@JvmName("replaceModels")
fun RecyclerView.setModels(models: List<Any?>?) {
    bindingAdapter.models = models
}

/** Gives the list a vertical [LinearLayoutManager]. */
fun RecyclerView.linear(): RecyclerView {
    // BRV's linear() also takes orientation and reverseLayout; this is always vertical.
    layoutManager = LinearLayoutManager(context)
    return this
}

/**
 * Creates a [BindingAdapter], lets [block] register its item types and click handlers, and sets
 * it on the list. A list that has no layout manager yet gets a vertical linear one.
 */
fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.block(this)
    if (layoutManager == null) layoutManager = LinearLayoutManager(context)
    this.adapter = adapter
    return adapter
}
