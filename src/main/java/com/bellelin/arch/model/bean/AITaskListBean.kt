/*
 * Has the same nine fields as AITaskInfoBean, but implements LiveEvent so LiveEventBus can deliver
 * it.
 */
package com.bellelin.arch.model.bean

import com.jeremyliao.liveeventbus.core.LiveEvent

data class AITaskListBean(
    val createTime: String,
    val docx: String,
    val id: Int,
    val result: String,
    val status: Int,
    val subtitle: String,
    val taskNo: String,
    val text: String,
    val title: String
):LiveEvent
