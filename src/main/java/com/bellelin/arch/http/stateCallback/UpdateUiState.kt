/*
 * Generic mutable outcome holder with nullable payload and error text; success by default.
 */
package com.bellelin.arch.http.stateCallback

data class UpdateUiState<T>(
    var isSuccess: Boolean = true,
    var data: T? = null,
    var errorMsg: String = ""
)
