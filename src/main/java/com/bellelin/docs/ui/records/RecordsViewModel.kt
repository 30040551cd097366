/*
 * Loads a records list chosen by type, sending each query through request and publishing the
 * result to one of three LiveData fields. Every failure posts its errorMsg to stateLoadResult.
 * Type 2, type 4 and any other unmatched type all fill resourcesResult, so its observer cannot
 * tell which query produced the data.
 */
package com.bellelin.docs.ui.records

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.model.bean.ApiPagerResponse
import com.bellelin.arch.model.bean.DocumentBean
import com.bellelin.arch.model.bean.OrderBean
import com.bellelin.arch.model.bean.PaymentOrderBean

class RecordsViewModel : BaseViewModel() {

    var resourcesResult: MutableLiveData<ArrayList<OrderBean>> = MutableLiveData()
    var tasksResult: MutableLiveData<ArrayList<PaymentOrderBean>> = MutableLiveData()
    /**
     * Type 1 fills this with the whole paged response, while the other two fields receive plain
     * lists.
     */
    var collectionsResult: MutableLiveData<ApiPagerResponse<DocumentBean>> = MutableLiveData()

    /**
     * docType is read only when type is 4, and that branch requests by category without passing
     * mPage.
     */
    fun getListData(type: Int, mPage: Int, docType: Int = 0) {
        when (type) {
            0 -> {
                request({
                    baseRequest.getAllTask(mPage)
                }, {
                    tasksResult.value = it
                }, {
                    stateLoadResult.postValue(it.errorMsg)
                })
            }
            1 -> {
                request({
                    baseRequest.getCollections(mPage)
                }, {
                    collectionsResult.value = it
                }, {
                    stateLoadResult.postValue(it.errorMsg)
                })
            }
            4 -> {
                request({
                    // map the document type to the category index expected by the server
                    baseRequest.getBoughtDocs(
                        when (docType) {
                            // For example, docType 110 sends category 1, and the default 0 or any
                            // unknown docType falls to 3.
                            109 -> 0
                            110 -> 1
                            111 -> 2
                            else -> 3
                        }
                    )
                }, {
                    resourcesResult.value = it
                }, {
                    stateLoadResult.postValue(it.errorMsg)
                })
            }
            else -> {
                request({
                    // Only type 2 calls bought docs paged by mPage, while type 3 and unmatched
                    // values such as 5 or -1 fetch bought resources.
                    if (type == 2) {
                        baseRequest.getBoughtDocs(page = mPage)
                    } else {
                        baseRequest.getBoughtResources(mPage)
                    }
                }, {
                    resourcesResult.value = it
                }, {
                    stateLoadResult.postValue(it.errorMsg)
                })
            }
        }
    }
}
