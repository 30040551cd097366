/*
 * Expandable group of tool entries for BRV's ItemExpand, where the sublist reads and writes the
 * same childs list and each group starts expanded.
 */
package com.bellelin.arch.model.bean

import com.drake.brv.item.ItemExpand

class ToolsBean(var id: Int, var title: String, var childs: List<ToolsChildBean>
) : ItemExpand {

    override var itemExpand: Boolean = true
    override var itemSublist: List<Any?>?  // backed by childs
        get() = childs
        set(value) {
            // Assigning a new sublist replaces childs, so later reads of either property see it.
            childs = value as List<ToolsChildBean>
        }
    override var itemGroupPosition = 0
}
