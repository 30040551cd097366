/*
 * Adds dp-based spacing to RecyclerView items: margins around every item and a divider gap after
 * every item except the last, on the bottom for vertical lists and on the right otherwise.
 */
package com.bellelin.arch.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing around list items, all in dp: left, top, right and bottom around every item, plus
 * dividerHeight between items along orientation.
 */
class RecyclerItemDecoration(
    dividerHeight: Int,
    context: Context,
    private val orientation: Int,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
) : RecyclerView.ItemDecoration() {

    private val density = context.resources.displayMetrics.density
    private val divider = dp(dividerHeight)
    private val margins = Rect(dp(left), dp(top), dp(right), dp(bottom))

    /**
     * Rounds to the nearest pixel, e.g. 10dp at density 2.75 gives 27.5 + 0.5 → 28px.
     */
    private fun dp(value: Int) = (value * density + 0.5f).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(margins)
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // Excludes the last item and NO_POSITION (-1); with 5 items last is 4, so positions 0–3
        // get the gap, and an empty adapter gives an empty range.
        if (position in 0 until last) {
            if (orientation == LinearLayoutManager.VERTICAL) outRect.bottom += divider
            else outRect.right += divider
        }
    }
}
