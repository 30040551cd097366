/*
 * Loads AI examples for a category one page at a time. Each successful page is posted to result as
 * a ListDataUiState, and each error message is posted to stateLoadResult.
 */
package com.bellelin.docs.ui.aihome

import androidx.lifecycle.MutableLiveData

import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.bean.AIExampleBean

class AIExampleViewModel : BaseViewModel() {
    var result = MutableLiveData<ListDataUiState<AIExampleBean>>()
    /**
     * The next page to request. It resets to 1 on refresh and grows only after a successful load,
     * so a failed page is retried.
     */
    var page = 1

    fun getAIExampleList(isRefresh: Boolean, cid: Int) {
        if (isRefresh) page = 1
        request({
            baseRequest.getAIExampleList(cid, page)
        }, {
            page++
            result.postValue(
                ListDataUiState(
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    isLastPage = !it.hasMore(),
                    showSuccess = isRefresh && it.isEmpty(),
                    listData = it.data
                )
            )
        }, {
            stateLoadResult.postValue(it.errorMsg)
        })
    }
}
