package com.bellelin.arch.model.bean

/**
 * Reply of the Xiaomi conversion report.
 */
data class XiaoMIDataBean(
    val code: Int
)
