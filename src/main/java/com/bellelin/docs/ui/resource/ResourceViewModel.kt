/*
 * Loads a resource's details and its recommended resources by pid through baseRequest, handing
 * each result to its own LiveData; only a details failure reports an error.
 */
package com.bellelin.docs.ui.resource

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.model.bean.ResourceBean
import com.bellelin.arch.model.bean.ResourceDetailsBean

class ResourceViewModel : BaseViewModel() {
    var detailsResult = MutableLiveData<ResourceDetailsBean>()
    var recommendResult = MutableLiveData<ArrayList<ResourceBean>>()
    /**
     * 获取推荐资源
     */
    fun getRecommendResources(pid: Int) {
        request({ baseRequest.getRecommendResources(pid) }, {
            // Uses value, not postValue, so this callback must run on the main thread; only the
            // response's data list is stored.
            recommendResult.value = it.data
        }, {
        })
    }
    /**
     * 获取资源详情
     */
    fun getResourceDetails(pid: Int) {
        request({ baseRequest.getResourceDetails(pid) }, {
            detailsResult.postValue(it)
        }, {
            // A failure sends just its errorMsg to stateLoadResult, so detailsResult keeps its
            // last value.
            stateLoadResult.postValue(it.errorMsg)
        })
    }
}
