/*
 * Groups keywords under a title as an expandable BRV group whose sublist is childList and which
 * starts expanded.
 */
package com.bellelin.arch.model.bean

import com.drake.brv.item.ItemExpand

data class KeywordCategoryBean(
    var title: String,
    var childList: ArrayList<KeywordBean>
) : ItemExpand {

    override var itemSublist: List<Any?>?
        get() = childList
        set(value) {
            // The assigned list must really be an ArrayList of KeywordBean, or the cast fails.
            childList = value as ArrayList<KeywordBean>
        }
    override var itemExpand: Boolean = true
    override var itemGroupPosition: Int = 0


    /**
     * 历史记录
     */
    fun isHistory(): Boolean {
        // The history group is recognized only by this exact title text.
        return title == "历史记录"
    }
}
