/*
 * Fetches one page of documents through request, then posts the pager response to result on
 * success or the error message to stateLoadResult on failure.
 */
package com.bellelin.docs.ui.home

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.model.bean.ApiPagerResponse
import com.bellelin.arch.model.bean.DocumentBean

class DocListViewModel : BaseViewModel() {
    var result: MutableLiveData<ApiPagerResponse<DocumentBean>> = MutableLiveData()

    fun getDocuments(cid: String, sid: String, page: Int) {
        request({ baseRequest.getDocuments(cid, sid, page = page) }, {
            result.postValue(it)
        }, { stateLoadResult.postValue(it.errorMsg) })
    }
}
