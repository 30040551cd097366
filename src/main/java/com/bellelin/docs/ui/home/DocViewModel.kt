/*
 * Loads document details, child categories and paged document lists through baseRequest. Each
 * success is posted into its own LiveData, and every failure posts its error message into the
 * shared stateLoadResult.
 */
package com.bellelin.docs.ui.home

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.model.bean.ApiPagerResponse
import com.bellelin.arch.model.bean.DocumentBean
import com.bellelin.arch.model.bean.DocumentChildCategoryBean
import com.bellelin.arch.model.bean.DocumentDetailsBean

class DocViewModel : BaseViewModel() {

    var detailsResult = MutableLiveData<DocumentDetailsBean?>()
    var result = MutableLiveData<ApiPagerResponse<DocumentBean>?>()
    var categoryResult = MutableLiveData<ArrayList<DocumentChildCategoryBean>>()

    fun getDocDetails(did: Int) {
        request({ baseRequest.getDocumentDetails(did) }, {
            // postValue can be called from a background callback, and observers receive the latest
            // value on the main thread.
            detailsResult.postValue(it)
        }) {
            stateLoadResult.postValue(it.errorMsg)
        }
    }

    /**
     * The child categories of the parent cid are loaded here, and DocumentsActivity builds its
     * tabs from categoryResult.
     */
    fun getDocumentCategories(cid: String) {
        request({ baseRequest.getChildCategories(cid) }, {
            categoryResult.postValue(it)
        }, {
            stateLoadResult.postValue(it.errorMsg)
        })
    }

    /**
     * The did argument is passed by name as the did parameter of getDocuments; the result is a
     * single pager response, not an accumulated list.
     */
    fun getDocuments(did: String) {
        request({
            baseRequest.getDocuments(did = did)
        }, {
            result.postValue(it)
        }, {
            stateLoadResult.postValue(it.errorMsg)
        })
    }

}
