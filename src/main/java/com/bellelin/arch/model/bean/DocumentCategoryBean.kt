/*
 * Represents a top-level category whose children come from the "subclassifications" key and plugs
 * them into BRV's expandable item support.
 */
package com.bellelin.arch.model.bean

import com.drake.brv.item.ItemExpand
import com.google.gson.annotations.SerializedName

class DocumentCategoryBean(
        var id: String,
        var title: String,
        var cover: String,
        /**
         * 子节点列表
         */
        @SerializedName(value = "subclassifications")
        var childList: ArrayList<DocumentChildCategoryBean>
) : ItemExpand {
    override var itemGroupPosition: Int = 0
    /**
     * Categories start expanded.
     */
    override var itemExpand: Boolean = true
    /**
     * The getter and the setter both go through childList, so the expand logic and the parsed data
     * share one list.
     */
    override var itemSublist: List<Any?>?
        get() = childList
        set(value) {
            childList = value as ArrayList<DocumentChildCategoryBean>
        }
}
