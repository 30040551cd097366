/*
 * Wraps a status code, message and payload, and Gson accepts alternate JSON keys for the message
 * and the payload.
 */
package com.bellelin.arch.model.bean

import com.google.gson.annotations.SerializedName

/**
 * @Description: 通用数据返回
 */
data class ApiResponse<T>(
        val code: Int,
        @SerializedName(value = "errMsg", alternate = ["content", "message"])
        val message: String,
        @SerializedName(value = "data", alternate = ["video"])
        val data: T
) {
    val responseCode
        get() = code

    val responseMsg
        get() = message

    val responseData
        get() = data

    /**
     * Both 0 and 200 count as success, and every other code counts as failure.
     */
    fun isSuccess(): Boolean {
        return code == 0 || code == 200
    }

}
