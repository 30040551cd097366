/*
 * Loads the AI task list page by page and publishes each page as a ListDataUiState through result;
 * errors go to stateLoadResult instead.
 */
package com.bellelin.docs.ui.mine

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.bean.AITaskListBean

//我的文档
class MyAICreationViewModel : BaseViewModel() {
    /**
     * Next page to request. It starts at 1, resets to 1 on refresh and advances only after a
     * successful response, so a failed load retries the same page.
     */
    var page = 1
    var result = MutableLiveData<ListDataUiState<AITaskListBean>>()  //该类封装了UI的各种状态
    /**
     * 请求AI智创列表
     * @param isRefresh 是否刷新 否则加载更多
     * @param type 按状态筛选，-2 表示不筛选
     */
    fun getAITaskList(isRefresh: Boolean, type: Int = -2) {
        if (isRefresh) {
            page = 1
        }
        request({
            baseRequest.getAITaskList(page)
        }, {
            page++
            val isEmpty = it.isEmpty()
            val isRefreshAndIsEmpty = isRefresh && it.isEmpty()
            val isLastPage = !it.hasMore()
            val dataList = it.data
            // -2 passes the page through unchanged. Any other type keeps only tasks whose status
            // equals it; type 2, for example, keeps finished tasks. isEmpty and isLastPage still
            // come from the unfiltered response.
            val listData: ArrayList<AITaskListBean> = if (type == -2) {
                dataList
            } else {
                val filteredList = ArrayList<AITaskListBean>()
                dataList.forEach { model ->
                    if (model.status == type) {
                        filteredList.add(model)
                    }
                }
                filteredList
            }

            result.postValue(
                ListDataUiState(
                    isEmpty = isEmpty,
                    isRefresh = isRefresh,
                    isFirstEmpty = isRefreshAndIsEmpty,
                    isLastPage = isLastPage,
                    listData = listData
                )
            )
        }, {
            stateLoadResult.postValue(it.errorMsg)
        })
    }
}
