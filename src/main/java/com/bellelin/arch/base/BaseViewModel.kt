package com.bellelin.arch.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellelin.arch.http.AppException
import com.bellelin.arch.http.BaseRequest
import com.bellelin.arch.model.bean.ApiResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 页面功能描述：ViewModel 基类
 */
open class BaseViewModel : ViewModel(), LifecycleObserver {

    val baseRequest: BaseRequest by lazy { BaseRequest.getInstance() }

    /**
     * Error messages of failed requests, shown by the screens.
     */
    val stateLoadResult: MutableLiveData<String> = MutableLiveData()
}

/**
 * Runs block off the main thread in the view model's scope; success and error are called back on
 * the main thread. A response that is not isSuccess() goes to error with the server's message, and
 * so does a request that fails to connect.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> ApiResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {}
) {
    // viewModelScope runs on the main thread, so success and error touch the UI directly. Only
    // block moves to IO.
    viewModelScope.launch {
        val response = try {
            withContext(Dispatchers.IO) { block() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Exceptions without a message still reach error, with the fallback text.
            error(AppException(e.message ?: "请求失败", e))
            return@launch
        }
        // Only a successful response reaches success; a failed one never calls both.
        if (response.isSuccess()) {
            success(response.data)
        } else {
            error(AppException(response.message))
        }
    }
}
