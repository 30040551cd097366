/*
 * Holds the resource being bought and turns a payment choice into an order request to the server.
 * Each choose method runs its baseRequest call through request. On success it posts the response
 * to its own LiveData for the activity to act on. On failure it posts errorMsg to stateLoadResult.
 * The view model itself does no paying; BuyResourceActivity carries out the payment from these
 * values.
 */
package com.bellelin.docs.ui.payment

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.model.bean.AlipayBean
import com.bellelin.arch.model.bean.PaymentData
import com.bellelin.arch.model.bean.ResourceDetailsBean
import com.bellelin.arch.base.request

class BuyResourceViewModel : BaseViewModel() {

    /**
     * Set by the activity from its intent. Read by initiatePayment and by the activity's success
     * handlers.
     */
    var detailResult = MutableLiveData<ResourceDetailsBean>()
    var wxResult = MutableLiveData<PaymentData>()
    var alipayResult = MutableLiveData<AlipayBean>()
    var freeResult = MutableLiveData<PaymentData>()

    fun chooseFreePayment(pid: String = "", did: String = "") {
        request({
            baseRequest.chooseFreePayment(pid, did)
        }, {
            freeResult.postValue(it)
        }, {
            stateLoadResult.postValue(it.errorMsg)
        })
    }

    /**
     * 选择支付宝的方式支付
     */
    fun chooseAlipayPayment(pid: String = "", did: String = "") {
        request({
            baseRequest.chooseAlipayPayment(pid, did)
        }, {
            alipayResult.postValue(it)
        }, {
            stateLoadResult.postValue(it.errorMsg)
        })
    }

    /**
     * 选择微信方式支付
     */
    fun chooseWxPayment(pid: String = "", did: String = "") {
        request({
            baseRequest.chooseWxPayment(pid, did)
        }, {
            wxResult.postValue(it)
        }, {
            stateLoadResult.postValue(it.errorMsg)
        })
    }

    fun initiatePayment(isWxPay: Boolean) {
        // The order is keyed by the resource id as a string, and did keeps its default. This
        // throws if detailResult has no value yet.
        val pid = detailResult.value!!.id.toString()
        val chargeType = detailResult.value!!.chargeType
        if (isWxPay) {
            chooseWxPayment(pid)
        } else {
            chooseAlipayPayment(pid)
        }
    }
}
