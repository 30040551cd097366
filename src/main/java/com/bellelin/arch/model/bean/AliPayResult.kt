/*
 * Wraps a string-to-string result map; @Keep stops code shrinking from removing or renaming it.
 */
package com.bellelin.arch.model.bean

import androidx.annotation.Keep

@Keep
data class AliPayResult(
    val rawResult: Map<String,String>
)
