/*
 * Loads a recommendation list and the details for one resource id, pid, through request, and
 * publishes each result to its own LiveData for observers.
 */
package com.bellelin.docs.ui.payment

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.model.bean.ResourceBean
import com.bellelin.arch.model.bean.ResourceDetailsBean

class PaymentFinishViewModel : BaseViewModel() {

    var recommendResult: MutableLiveData<ArrayList<ResourceBean>> = MutableLiveData()
    var detailsResult: MutableLiveData<ResourceDetailsBean> = MutableLiveData()

    fun getRecommendResources(pid: Int) {
        request({
            baseRequest.getRecommendResources(pid)
        }, {
            recommendResult.value = it.data
        }, {

        })
    }

    fun getResourceDetails(pid: Int) {
        request({
            baseRequest.getResourceDetails(pid)
        }, {
            // Unlike the recommendation call, this posts the whole response, and a failure's
            // errorMsg goes to stateLoadResult, the shared error state from BaseViewModel.
            detailsResult.postValue(it)
        }, {
            stateLoadResult.postValue(it.errorMsg)
        })
    }
}
