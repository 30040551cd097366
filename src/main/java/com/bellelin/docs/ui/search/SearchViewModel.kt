/*
 * Fetches hot keywords and paged keyword search results through baseRequest, posting each outcome
 * to its own LiveData for observers.
 */
package com.bellelin.docs.ui.search

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.model.bean.ApiPagerResponse
import com.bellelin.arch.model.bean.DocumentBean
import com.bellelin.arch.model.bean.KeywordBean

class SearchViewModel : BaseViewModel() {
    var result = MutableLiveData<ApiPagerResponse<DocumentBean>>()
    var keywordsResult = MutableLiveData<ArrayList<KeywordBean>>()
    /**
     * 获取热门搜索关键词
     */
    fun getHotKeywords() {
        // The empty error lambda means a failed fetch leaves keywordsResult unchanged and reports
        // nothing.
        request({ baseRequest.getHotKeywords() }, {
            keywordsResult.postValue(it)
        }, {
        })
    }
    /**
     * 按关键词搜索文档
     */
    fun getSearchData(keyword: String, mPage: Int) {
        request({ baseRequest.getSearchData(keyword, mPage) }, {
            // Each page replaces the previous value in result rather than appending, so observers
            // must accumulate pages themselves.
            result.postValue(it)
        }, {
            // Only the errorMsg is posted, to stateLoadResult.
            stateLoadResult.postValue(it.errorMsg)
        })
    }
}
