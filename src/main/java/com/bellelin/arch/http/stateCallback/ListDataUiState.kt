package com.bellelin.arch.http.stateCallback

/**
 * One loaded page of a list. isFirstEmpty marks a refresh that found nothing; isLastPage means no
 * more pages follow.
 */
data class ListDataUiState<T>(
    val isSuccess: Boolean = true,
    val isRefresh: Boolean = false,
    val isEmpty: Boolean = false,
    val isFirstEmpty: Boolean = false,
    val isLastPage: Boolean = false,
    val showSuccess: Boolean = false,
    val listData: ArrayList<T> = arrayListOf()
)
