/*
 * Groups a payment's partner id, prepay id, signature object and trade number.
 */
package com.bellelin.arch.model.bean

data class PaymentData(
    val partnerId: String,
    val prepayId: String,
    val signature: SignatureBean,
    val tradeNo: String
)
