/*
 * Carries one puzzle's images, unlock state and progress, a subset of PuzzleBean without derived
 * properties.
 */
package com.bellelin.arch.model.bean

data class PagingPuzzleBean(
    var id: Int,
    val cover: String,
    val image: String,
    val credit: Int,
    val openType: Int,
    val jType: Int,
    var isUnlock:Boolean,
    var isCompleted: Boolean,
    var difficulty:Int,
    var progress:Int,
    var progressDate:Long,
)
