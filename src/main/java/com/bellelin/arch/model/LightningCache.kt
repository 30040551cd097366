package com.bellelin.arch.model

import androidx.room.Entity

/**
 * A like the user gave (1 like, 2 dislike, 0 none) to an AI example or to one of their AI tasks;
 * type tells the two apart, since their ids may repeat.
 */
@Entity(primaryKeys = ["type", "id"])
data class LightningCache(
    val type: Int,
    val id: Int,
    val like: Int
) {
    companion object {
        /**
         * Stored rows keep these numbers, so changing one makes saved likes read as the other
         * kind.
         */
        const val TYPE_EXAMPLE = 0
        const val TYPE_TASK = 1
    }
}
