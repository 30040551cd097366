/*
 * Backs a document detail screen: it loads a document, related documents, user info and VIP
 * packages, and starts collect and payment requests. Each method hands a call to request and gets
 * two blocks back: success stores the result in one LiveData, and failure puts errorMsg into
 * stateLoadResult. alipayPay, wxPay and collectionDoc read the id from detailsResult, so
 * getDocDetails must have delivered first. Blocks that assign value directly rely on running on
 * the main thread, as LiveData requires; the others use postValue.
 */
package com.bellelin.docs.ui.home

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.model.bean.AlipayBean
import com.bellelin.arch.model.bean.ApiPagerResponse
import com.bellelin.arch.model.bean.CollectionBean
import com.bellelin.arch.model.bean.DocumentBean
import com.bellelin.arch.model.bean.DocumentDetailsBean
import com.bellelin.arch.model.bean.MemberPackageData
import com.bellelin.arch.model.bean.PaymentData
import com.bellelin.arch.utils.SPUtils

class DocDetailsViewModel : BaseViewModel() {


    /**
     * Holds the loaded document; its id keys collecting and the per-document payments.
     */
    var detailsResult = MutableLiveData<DocumentDetailsBean>()
    var collectionResult = MutableLiveData<CollectionBean>()
    var result = MutableLiveData<ApiPagerResponse<DocumentBean>>()
    var mWechatData = MutableLiveData<PaymentData>()
    var mAlipayData = MutableLiveData<AlipayBean>()
    var vipResult = MutableLiveData<MemberPackageData>()

    fun alipayPay() {
        request({
            // Needs getDocDetails to have succeeded first, since detailsResult.value is read with
            // !! and is null until then. The order is charged by this document's id.
            baseRequest.chooseAlipayPayment(did = detailsResult.value!!.id.toString())
        }, {
            mAlipayData.postValue(it)
        }, {
            stateLoadResult.postValue(it.errorMsg)
        })
    }

    /**
     * Charges by goodsId instead of the document id, but fills the same mAlipayData as alipayPay,
     * so an observer cannot tell which request produced a result.
     */
    fun chooseAlipayPay(goodsId: String) {
        request({
            baseRequest.alipay(goodsId)
        }, {
            mAlipayData.value = it
        }, {
            stateLoadResult.value = it.errorMsg
        })
    }

    fun chooseWechatPay(goodsId: String) {
        request({
            baseRequest.wechatPay(goodsId)
        }, {
            mWechatData.value = it
        }, {
            stateLoadResult.value = it.errorMsg
        })
    }

    fun collectionDoc() {
        request({
            // Same precondition as alipayPay: detailsResult must hold a value, or the !! throws.
            baseRequest.collectionDoc(detailsResult.value!!.id)
        }, {
            collectionResult.postValue(it)
        }, {
            stateLoadResult.postValue(it.errorMsg)
        })
    }

    fun getDocDetails(did: Int) {
        request({
            baseRequest.getDocumentDetails(did)
        }, {
            detailsResult.postValue(it)
        }, {
            stateLoadResult.postValue(it.errorMsg)
        })
    }

    fun getDocuments(did: String) {
        request({
            baseRequest.getDocuments(did = did)
        }, {
            result.postValue(it)
        }, {
            stateLoadResult.postValue(it.errorMsg)
        })
    }

    fun getUserInfo() {
        request({
            baseRequest.getUserInfo()
        }, {
            // The user is stored through SPUtils, and success is reported as fixed text on
            // stateLoadResult, the same channel that carries error messages.
            SPUtils.setUser(it)
            stateLoadResult.value = "用户信息获取成功"
        }, {
            stateLoadResult.value = it.errorMsg
        })
    }

    fun getVipPackage() {
        request({
            // Always sends 0 as the argument; the result goes to vipResult.
            baseRequest.getVipPackage(0)
        }, {
            vipResult.value = it
        }, {
            stateLoadResult.value = it.errorMsg
        })
    }

    fun viewDoc(did: Int) {
        // Only reports the view; neither the result nor an error is used.
        request({
            baseRequest.viewDoc(did)
        }, {

        }, {

        })
    }

    fun wxPay() {
        request({
            // WeChat counterpart of alipayPay, sharing mWechatData with chooseWechatPay.
            baseRequest.chooseWxPayment(did = detailsResult.value!!.id.toString())
        }, {
            mWechatData.postValue(it)
        }, {
            stateLoadResult.postValue(it.errorMsg)
        })
    }
}
