/*
 * Holds one keyword and its string id, both mutable.
 */
package com.bellelin.arch.model.bean

data class KeywordBean(
    var id: String,
    var keyword: String
)
