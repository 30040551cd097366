/*
 * Turns a document into a conversion task: a remote http link is submitted as is, while a local
 * file or content Uri is first uploaded to the "ipmdata" OSS bucket and its object key is
 * submitted. A successful submit triggers one query of the task, whose bean and status are
 * published. convertType holds the progress: 0 while working, -1 after any failure, otherwise the
 * queried task status. Failure messages go to stateLoadResult from BaseViewModel. uploadOssFile is
 * the entry point; the other two methods chain through success callbacks.
 */
package com.bellelin.docs.ui.dialog

import android.net.Uri
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.model.bean.TaskBean
import com.bellelin.arch.utils.OssManager
import com.bellelin.arch.utils.SPUtils

class ConvertViewModel: BaseViewModel() {

    var result = MutableLiveData<TaskBean>()

    /**
     * Holds 0 while in progress, -1 on failure, or the status field of the last queried TaskBean.
     */
    var convertType = MutableLiveData<Int>()

    /**
     * The !! throws when the view model is built if OssManager has no instance.
     */
    private val oss: OSS = OssManager.getInstance()!!.oss

    fun queryConvertTask(taskId: String) {
        // convertType is set at once while result is only posted, so observers of result already
        // see the current status.
        request(
            block = { baseRequest.queryConvertTask(taskId) },
            success = {
                convertType.value = it.status
                result.postValue(it)
            },
            error = {
                convertType.value = -1
                stateLoadResult.postValue(it.message?:"请求失败")
            }
        )
    }

    fun submitConvertTask(url: String, cid: Int, zoom: Int = 100) {
        request(
            block = { baseRequest.submitConvertTask(url, cid, zoom) },
            success = { queryConvertTask(it.taskNo) },
            error = {
                convertType.value = -1
                stateLoadResult.postValue(it.message?:"请求失败")
            }
        )
        // This runs right after the request is launched, not after it completes.
        convertType.postValue(0)
    }

    fun uploadOssFile(uri: Uri?, path: String, cid: Int, zoom: Int = 100) {
        convertType.value = 0
        // Any path with this prefix, including https, counts as already online, so no upload is
        // done.
        if (path.startsWith("http")) {
            submitConvertTask(path, cid, zoom)
        } else {
            // A local file path uploads by its file name; a content Uri uploads under the given path
            val put = if (uri == null)
                // For example, path "/sdcard/a/report.docx" with user id 42 gives the key
                // "userdata/42/report.docx".
                PutObjectRequest(
                    "ipmdata",
                    "userdata/${SPUtils.user!!.userId}/${path.substring(path.lastIndexOf("/") + 1)}",
                    path
                )
            else
                PutObjectRequest(
                    "ipmdata",
                    "userdata/${SPUtils.user!!.userId}/${path}",
                    uri
                )

            // 异步上传时可以设置进度回调
            put.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
                Log.d("PutObject", "currentSize: $currentSize totalSize: $totalSize")
            }
            oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                    Log.d("PutObject", "UploadSuccess")
                    // The object key, not a full URL, is what gets submitted for conversion.
                    request?.let { submitConvertTask(it.objectKey, cid, zoom)}
                }

                override fun onFailure(request: PutObjectRequest?, clientExcepion: ClientException?, serviceException: ServiceException?) {
                    // Posted, as the SDK calls back on its own worker thread. One of the two
                    // exceptions is null: a client error (such as no network) has no service one.
                    convertType.postValue(-1)
                    // 请求异常
                    clientExcepion?.printStackTrace()
                    // A client-only failure reports its own message, or the fallback text when it
                    // has none.
                    if (serviceException == null) {
                        stateLoadResult.postValue(clientExcepion?.message ?: "请求失败")
                        return
                    }
                    // 服务异常
                    Log.e("ErrorCode", serviceException.errorCode)
                    Log.e("RequestId", serviceException.requestId)
                    Log.e("HostId", serviceException.hostId)
                    Log.e("RawMessage", serviceException.rawMessage)
                    // Error code and raw message are joined with no separator.
                    stateLoadResult.postValue(serviceException.errorCode+serviceException.rawMessage)
                }
            })
        }
    }
}
