/*
 * Immutable, serializable series entry holding its id, title and cover image.
 */
package com.bellelin.arch.model.bean

import java.io.Serializable

data class PuzzleCategoryBean(
    val id: Int,//系列id
    val title: String,//系列title
    val cover: String//系列封面
):Serializable
