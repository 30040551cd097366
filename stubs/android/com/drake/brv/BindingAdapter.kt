// Stand-in for BRV (com.drake.brv), which no registry here serves: only what this app calls,
// written from the app's callers.
package com.drake.brv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.item.ItemExpand

/**
 * A RecyclerView adapter whose view type is the item layout registered for the model's class.
 * Item layouts are inflated with data binding, and each model is bound as the variable [modelId].
 * Expanded [ItemExpand] models are followed by their sublist.
 */
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Binding variable that receives the model; the app's item bindings take theirs as id 5. */
    var modelId: Int = 5

    @PublishedApi
    internal val typePool = LinkedHashMap<Class<*>, Any.(position: Int) -> Int>()
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(viewId: Int) -> Unit>()
    private val items = ArrayList<Any?>()
    private var groupCount = 0
    private var recyclerView: RecyclerView? = null

    /** The shown models, expanded sublists included. Setting replaces them all. */
    var models: List<Any?>?
        get() = items
        set(value) {
            items.clear()
            groupCount = 0
            if (value != null) items.addAll(flatten(value, true))
            notifyDataSetChanged()
        }

    /** Appends [models] after the shown ones. */
    fun addModels(models: List<Any?>?) {
        if (models.isNullOrEmpty()) return
        val added = flatten(models, true)
        val start = items.size
        items.addAll(added)
        notifyItemRangeInserted(start, added.size)
    }

    private fun flatten(list: List<Any?>, topLevel: Boolean): List<Any?> {
        val out = ArrayList<Any?>()
        list.forEachIndexed { index, model ->
            out.add(model)
            if (model is ItemExpand) {
                model.itemGroupPosition = if (topLevel) groupCount++ else index
                val sublist = model.itemSublist
                if (model.itemExpand && sublist != null) out.addAll(flatten(sublist, false))
            }
        }
        return out
    }

    /** Shows models of class [M] with [layout]. */
    inline fun <reified M : Any> addType(@LayoutRes layout: Int) {
        typePool[M::class.javaObjectType] = { layout }
    }

    /** Shows models of class [M] with the layout [block] returns for them. */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified M : Any> addType(noinline block: M.(position: Int) -> Int) {
        typePool[M::class.javaObjectType] = block as Any.(Int) -> Int
    }

    /** Runs [block] when a view with one of these ids is clicked in an item. */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (viewId in id) clickListeners[viewId] = block
    }

    /** Runs [block] when the view with this id is clicked in an item. */
    fun @receiver:IdRes Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[this] = block
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val model = items[position]
            ?: throw IllegalStateException("Model at position $position is null")
        val layout = typePool[model.javaClass]
            ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw IllegalStateException("No item type registered for ${model.javaClass.name}")
        return model.layout(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, viewType, parent, false)
        val view = binding?.root ?: inflater.inflate(viewType, parent, false)
        val holder = BindingViewHolder(view, binding)
        for ((id, block) in clickListeners) {
            view.findViewById<View>(id)?.setOnClickListener { holder.block(id) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    inner class BindingViewHolder(itemView: View, private val binding: ViewDataBinding?) :
        RecyclerView.ViewHolder(itemView) {

        /** The model this row shows. */
        var _data: Any? = null
            internal set

        internal fun bind(model: Any?) {
            _data = model
            if (binding != null) {
                binding.setVariable(modelId, model)
                binding.executePendingBindings()
            }
        }

        /** This row's model as [M]. */
        inline fun <reified M> getModel(): M = _data as M

        /**
         * The row of the expanded group whose sublist holds this row's model, or null when it is
         * not in one. A group row that is off screen is bound into a new, detached holder.
         */
        fun findParentViewHolder(): BindingViewHolder? {
            val position = adapterPosition
            if (position == RecyclerView.NO_POSITION) return null
            val model = _data
            for (i in position - 1 downTo 0) {
                val group = items[i]
                if (group is ItemExpand && group.itemExpand &&
                    group.itemSublist?.any { it === model } == true
                ) {
                    val list = recyclerView ?: return null
                    val shown = list.findViewHolderForAdapterPosition(i) as? BindingViewHolder
                    if (shown != null) return shown
                    val holder = createViewHolder(list, getItemViewType(i))
                    bindViewHolder(holder, i)
                    return holder
                }
            }
            return null
        }
    }
}
