/*
 * Carries four string fields and implements Serializable, so instances can be written with Java
 * serialization.
 */
package com.bellelin.arch.model.bean

import java.io.Serializable

data class PanBean(
    val code: String,
    val nickname: String,
    val qrcode: String,
    val guide: String
) : Serializable
