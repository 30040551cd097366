/*
 * Holds one mutable collection flag that callers can change in place.
 */
package com.bellelin.arch.model.bean

class CollectionBean (
    // 文档有无收藏
    var isCollection: Boolean
)
