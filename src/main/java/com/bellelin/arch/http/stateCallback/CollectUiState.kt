/*
 * Mutable state for a collect result; defaults mean success, not collected, id -1.
 */
package com.bellelin.arch.http.stateCallback

data class CollectUiState(
    var isSuccess: Boolean = true,
    var isCollection: Boolean = false,
    var id: Int = -1,
    var errorMsg: String = ""
)
