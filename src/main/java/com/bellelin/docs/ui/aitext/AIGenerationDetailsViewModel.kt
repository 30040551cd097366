/*
 * Holds LiveData that a screen observes for payment orders, membership packages, a user refresh,
 * comments and AI text task submission; each public method starts one request through baseRequest
 * and routes its success value or error message into a field. Payment and package failures share
 * errorMsg, task failures go to the inherited stateLoadResult, and comment failures are dropped.
 */
package com.bellelin.docs.ui.aitext

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.model.bean.AITaskSubmitBean
import com.bellelin.arch.model.bean.AlipayBean
import com.bellelin.arch.model.bean.CommentBean
import com.bellelin.arch.model.bean.MemberPackageData
import com.bellelin.arch.model.bean.PaymentData
import com.bellelin.arch.model.bean.UserBean
import com.bellelin.arch.utils.SPUtils

class AIGenerationDetailsViewModel : BaseViewModel() {
    var mWechatData = MutableLiveData<PaymentData>()
    var mAlipayData = MutableLiveData<AlipayBean>()
    var vipResult: MutableLiveData<MemberPackageData> = MutableLiveData()
    /**
     * Carries no user data: it is true once the fetched user has been stored with SPUtils.setUser
     * and false when the request fails, so observers read the user from SPUtils.
     */
    var infoBean = MutableLiveData<Boolean>() //用户信息
    var errorMsg = MutableLiveData<String>()
    var result = MutableLiveData<AITaskSubmitBean>()
    var commentsResult = MutableLiveData<ArrayList<CommentBean>>()

    fun chooseAlipayPay(goodsId: String) {
        request({ baseRequest.alipay(goodsId) },
            {
                mAlipayData.value = it
            },
            {
                errorMsg.value = it.errorMsg
            })
    }

    fun chooseWechatPay(goodsId: String) {
        request({ baseRequest.wechatPay(goodsId) },
            {
                mWechatData.value = it
            },
            {
                errorMsg.value = it.errorMsg
            })
    }

    fun getComments() {
        // A failed fetch leaves commentsResult unchanged, so observers get no signal for it.
        request({ baseRequest.getComments()},
            {
             commentsResult.postValue(it)
            },
            {
            })
    }
    fun getUserInfo() {
        request({ baseRequest.getUserInfo() },
            { user: UserBean ->
                SPUtils.setUser(user)
                // Posted after setUser's own post, so observers that see true read the new user
                // (SPUtils.getUser returns its LiveData's value).
                infoBean.postValue(true)
            },
            {
                infoBean.value = false
            })
    }

    fun getVipPackage() {
        request({ baseRequest.getVipPackage(0) },
            {
                vipResult.value = it
            },
            {
                errorMsg.value = it.errorMsg
            })
    }

    //提交任务
    fun submitTask(title: String, num: Int = 500) {
        // num is passed unchanged to submitAITextTask; callers that omit it send 500.
        request({ baseRequest.submitAITextTask(title, num) },
            {
                result.postValue(it)
            },
            { stateLoadResult.postValue(it.errorMsg) }
        )
    }
}
