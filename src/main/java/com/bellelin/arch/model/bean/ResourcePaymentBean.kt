package com.bellelin.arch.model.bean

import java.io.Serializable

/**
 * 获取支付信息
 */
data class ResourcePaymentBean(
    val id: Int, val title: String,
    val description: String,
    val docType: Int,
    val cover: String,
    val pageCount: Int,
    val viewTimes: Int,
    val collectionTimes: Int,
    val chargeType: Int,
    val originalPrice: Int,
    val commonPrice: Int,
    val vipPrice: Int,
    val cid: Int,
    val fileSize: String,
    val isPay: Boolean,
    val fileUrl: String,
    val wordUrl: String,
    val excelUrl: Any,
    val pptUrl: String,
    val pdfUrl: String,
) : Serializable
