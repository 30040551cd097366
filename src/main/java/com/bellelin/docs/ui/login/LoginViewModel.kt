/*
 * Sends the WeChat login request through BaseViewModel.request and turns the outcome into a
 * DataUiState on resultBean. That state holds the returned UserBean on success, or a failed state
 * with the error message.
 */
package com.bellelin.docs.ui.login

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.DataUiState
import com.bellelin.arch.model.bean.UserBean

class LoginViewModel : BaseViewModel() {

    var resultBean: MutableLiveData<DataUiState<UserBean>> = MutableLiveData()

    fun loginWechat(code: String, sign: String) {
        request({ baseRequest.loginWithWeChat(code, sign) }, {
            resultBean.value = DataUiState(data = it)
        }, {
            resultBean.value = DataUiState(false, it.errorMsg)
        })
    }
}
