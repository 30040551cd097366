/*
 * Loads the bought documents for a doc type and posts the list to boughtDocsResult on success, or
 * the error message to stateLoadResult on failure.
 */
package com.bellelin.docs.ui.tools

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.model.bean.OrderBean

class FileChoiceViewModel : BaseViewModel() {
    var boughtDocsResult = MutableLiveData<ArrayList<OrderBean>>()

    fun getBoughtDocuments(docType: Int) {
        request({
            // Only 109, 110 and 111 map to 0, 1 and 2; any other code, such as 101, sends 3.
            val value = when (docType) {
                109 -> 0
                110 -> 1
                111 -> 2
                else -> 3
            }
            baseRequest.getBoughtDocs(value)
        }, {
            boughtDocsResult.postValue(it)
        }, {
            stateLoadResult.postValue(it.errorMsg)
        })
    }

}
