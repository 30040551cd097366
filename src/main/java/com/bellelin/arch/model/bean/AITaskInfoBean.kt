/*
 * Carries one task's id, task number, status, texts, result, docx and creation time.
 */
package com.bellelin.arch.model.bean

data class AITaskInfoBean(
    val createTime: String,
    val docx: String,
    val id: Int,
    val result: String,
    val status: Int,
    val subtitle: String,
    val taskNo: String,
    val text: String,
    val title: String
)
