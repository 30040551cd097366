/*
 * Immutable record of one task: integer classification and status, string source and result
 * fields, and a required nested ResultDetailBean.
 */
package com.bellelin.arch.model.bean

data class TaskBean(
    val classification: Int,
    val status: Int,
    val taskNo: String,
    val originImage: String,
    val originFile: String,
    val resultImage: String,
    val resultText: String,
    val resultDetail: ResultDetailBean,
    val parameter: String,
    val errorMsg: String,
    val createTime: String,
)
