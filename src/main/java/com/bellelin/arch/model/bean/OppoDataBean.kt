/*
 * Pairs a return code with its message string.
 */
package com.bellelin.arch.model.bean

import androidx.annotation.Keep

@Keep
data class OppoDataBean(
    val ret: Int, // 返回码
    val msg: String

)
