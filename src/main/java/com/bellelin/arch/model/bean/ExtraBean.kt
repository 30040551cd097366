package com.bellelin.arch.model.bean

/**
 * 附加参数
 */
data class ExtraBean(
    val libraryType: Int,//资料库类型
    val docType: Int//文档类型
)
