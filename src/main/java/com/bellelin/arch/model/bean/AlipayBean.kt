/*
 * Pairs a payment URL with its trade number in one value.
 */
package com.bellelin.arch.model.bean

data class AlipayBean(
    val payUrl: String,
    val tradeNo: String
)
