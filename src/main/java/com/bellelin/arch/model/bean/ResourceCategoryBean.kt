/*
 * Plain data holder for a resource category's id, title and cover.
 */
package com.bellelin.arch.model.bean

data class ResourceCategoryBean(
    val id: Int,
    val title: String,
    val cover: String
)
