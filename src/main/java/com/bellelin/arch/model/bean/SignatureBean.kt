/*
 * Immutable record of six string fields plus an integer timestamp.
 */
package com.bellelin.arch.model.bean

data class SignatureBean(
    val appid: String,
    val noncestr: String,
    val `package`: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: Int
)
