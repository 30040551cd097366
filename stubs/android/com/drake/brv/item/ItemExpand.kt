// Stand-in for BRV (com.drake.brv), which no registry here serves: only what this app calls,
// written from the app's callers.
package com.drake.brv.item

/**
 * A group row whose sublist the adapter shows right after it while [itemExpand] is true.
 * [itemSublist] is read-only here so implementers may narrow its element type.
 */
interface ItemExpand {
    var itemExpand: Boolean
    val itemSublist: List<Any?>?
    /** Index of this group among the top-level models, set by the adapter. */
    var itemGroupPosition: Int
}
