/*
 * Dated puzzle with a cover, an image, a completion flag, a difficulty and progress, made
 * Serializable so it can pass through object streams.
 */
package com.bellelin.arch.model.bean

import java.io.Serializable

data class MonthPuzzleBean(
    var id: Int,
    val cover: String,
    val image: String,
    val imageDate: String,
    var isCompleted: Boolean = false,
    var difficulty: Int,
    var progress: Int
) : Serializable
