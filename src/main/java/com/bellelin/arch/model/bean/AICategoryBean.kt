/*
 * Pairs a category's integer id with its title string.
 */
package com.bellelin.arch.model.bean

data class AICategoryBean(
    val id: Int,
    val title: String
)
