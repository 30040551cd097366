/*
 * Serializable collection summary: count, unlock flag and completion fields are mutable, while id,
 * title, credit and cover are not.
 */
package com.bellelin.arch.model.bean

import java.io.Serializable

data class PuzzleCollectionsBean(
    val id: Int,
    val title: String,
    val credit:Int,
    val cover:String,
    var count:Int,
    var isUnlock:Boolean,
    var completedNum:Int,
    var completedIds:String
): Serializable
