/*
 * Loads main-screen data over the network and exposes it as LiveData. Each fetch method passes a
 * remote call, a success callback and an error callback to the base request helper. getUserInfo
 * stores its result through SPUtils.user instead of a field in this class. Only getAICategory
 * reports failures to observers.
 */
package com.bellelin.docs.ui.main

import androidx.lifecycle.MutableLiveData

import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.DataUiState
import com.bellelin.arch.model.bean.AICategoryBean
import com.bellelin.arch.model.bean.ApiPagerResponse
import com.bellelin.arch.model.bean.DocumentCategoryBean
import com.bellelin.arch.model.bean.ResourceBean
import com.bellelin.arch.model.bean.ResourceCategoryBean
import com.bellelin.arch.model.bean.UserBean
import com.bellelin.arch.utils.SPUtils

class MainViewModel : BaseViewModel() {

    var user: MutableLiveData<UserBean> = SPUtils.userLive

    var documentCategories = MutableLiveData<ArrayList<DocumentCategoryBean>>()

    var resourceCategories = MutableLiveData<ArrayList<ResourceCategoryBean>>()

    var resourcesResult = MutableLiveData<ApiPagerResponse<ResourceBean>>()

    var aiCategoryResult = MutableLiveData<DataUiState<ArrayList<AICategoryBean>>>()

    fun getAICategory() {
        request({
            baseRequest.getAICategory()
        }, {
            aiCategoryResult.postValue(DataUiState(data = it))
        }, {
            // A null errorMsg becomes an empty string, so the failure state always carries a
            // non-null message.
            aiCategoryResult.postValue(DataUiState(false, it.errorMsg ?: ""))
        })
    }

    fun getResources(cid: String, mPage: Int) {
        request({
            baseRequest.getResources(cid, mPage)
        }, {
            // Each result replaces the previous page rather than being appended. Setting value
            // directly only works on the main thread, unlike postValue.
            resourcesResult.value = it
        }, {})
    }

    fun getUserInfo() {
        request({
            baseRequest.getUserInfo()
        }, {
            SPUtils.user = it
        }, {})
    }

    fun getDocumentCategories() {
        request({
            baseRequest.getDocumentCategories()
        }, {
            documentCategories.postValue(it)
        }, {})
    }

    fun getResourceCategories() {
        request({
            baseRequest.getResourceCategories()
        }, {
            resourceCategories.postValue(it)
        }, {})
    }
}
