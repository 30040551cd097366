package com.bellelin.docs.ui.resource

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.model.bean.ApiPagerResponse
import com.bellelin.arch.model.bean.ResourceBean

class ResourceListViewModel : BaseViewModel() {
    //资源列表
    var resourcesResult: MutableLiveData<ApiPagerResponse<ResourceBean>> = MutableLiveData()


    fun getResources(cid: String, mPage: Int) {
        // Successful responses go to resourcesResult; a failed request posts its message to
        // stateLoadResult, so the list can end its refresh or load-more.
        request({ baseRequest.getResources(cid, mPage) }, {
            resourcesResult.value = it
        }, { stateLoadResult.postValue(it.errorMsg) })
    }
}
