/*
 * Pairs a task number string with an integer status code.
 */
package com.bellelin.arch.model.bean

data class AITaskSubmitBean(
    val taskNo: String,
    val status: Int
)
