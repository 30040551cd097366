/*
 * Holds an example's id, title and text; implementing LiveEvent lets LiveEventBus post it.
 */
package com.bellelin.arch.model.bean

import com.jeremyliao.liveeventbus.core.LiveEvent

data class AIExampleBean(
    val id: Int,
    val text: String,
    val title: String
):LiveEvent
