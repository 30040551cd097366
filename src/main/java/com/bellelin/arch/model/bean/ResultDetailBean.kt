/*
 * Immutable record of a result file's link, size, name and type, all held as strings.
 */
package com.bellelin.arch.model.bean

data class ResultDetailBean(
    val url : String,
    val fileSize : String,
    val fileName : String,
    val fileType : String
)
