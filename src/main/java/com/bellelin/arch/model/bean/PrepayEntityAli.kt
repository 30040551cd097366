/*
 * Pairs a pay URL with a trade number; @Keep stops shrinkers removing or renaming it.
 */
package com.bellelin.arch.model.bean

import androidx.annotation.Keep

@Keep
data class PrepayEntityAli(
    val payUrl: String,
    val tradeNo: String
)
