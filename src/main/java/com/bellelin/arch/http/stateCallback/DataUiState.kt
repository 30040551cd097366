/*
 * Generic mutable result holder: success flag, error text and nullable payload, defaulting to
 * success.
 */
package com.bellelin.arch.http.stateCallback

data class DataUiState<T>(
    var isSuccess: Boolean = true,
    var errMessage: String = "",
    var data: T? = null
)
