/*
 * A bottom-anchored dialog uploads a document through the shared view model, polls the conversion
 * task until it settles, then downloads the converted file with Aria and passes its local path to
 * the listener. Conversion results arrive through dialogVM.result. A pending status schedules
 * another query on mHandler, and success stores the TaskBean that every later send button uses.
 * Aria download callbacks update textSecond, and on completion they set isDownloaded so later
 * clicks skip the download. Aria is registered in initData and unregistered in onDestroyView and
 * onDismiss, and onDestroyView also drops queued re-queries.
 */
package com.bellelin.docs.ui.dialog

import android.content.DialogInterface
import android.net.Uri
import android.os.Handler
import android.view.Gravity
import android.view.ViewGroup
import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.bellelin.arch.model.bean.TaskBean
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.arch.utils.loge
import com.bellelin.docs.R
import com.bellelin.docs.base.BaseDialogFragment
import com.bellelin.docs.base.OnConvertDialogListener
import com.bellelin.docs.utils.getFileSuffix
import app.databinding.ConvertDialogBinding
import java.text.SimpleDateFormat

class FileConvertDialog (
    var docType: Int,
    var uri: Uri? = null,
    var url: String = "",
    val listener: OnConvertDialogListener,
    var convertType: Int
): BaseDialogFragment<ConvertViewModel, ConvertDialogBinding>(){
    private var TAG: String = "FileConvertDialog->"
    /**
     * Set only when a result reports status 1; while it is null, downloadFile does nothing.
     */
    private var mTaskBean: TaskBean? = null
    /**
     * Kept so onTaskComplete, which runs after the download, forwards the action that started it.
     */
    private var mSendType: String = ""
    /**
     * Once true, a send click reuses the saved file instead of downloading again.
     */
    private var isDownloaded = false
    private val mHandler = Handler()
    override fun getLayoutId(): Int {
        return R.layout.file_convert_dialog
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isCancelableOutside(): Boolean {
        return false
    }

    override fun initData() {
        Aria.download(this).register();
        // With convertType at -1, the first tap on textFirst uploads the file for conversion.
        dialogVM.convertType.postValue(-1)
        // The view model is the activity's, so an earlier dialog's task and message are cleared
        // and not replayed to this one's observers.
        dialogVM.result.value = null
        dialogVM.stateLoadResult.value = null
        mDialogBinding.viewModel = dialogVM
        if (uri != null) {
            // For a local uri the name comes from the formatted path and is also the name it is
            // uploaded under; otherwise the shown name is the last segment of url.
            var path = MyFileUtils.getMyFormatPath(requireActivity(), uri!!, getFileSuffix(docType))
            url = path.substring(path.lastIndexOf("/") + 1)
            mDialogBinding.textFourth.text = url
        } else {
            mDialogBinding.textFourth.text = url.substring(url.lastIndexOf("/") + 1)
        }
        mDialogBinding.textThird.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis())
        // The docType code picks the icon for the source file, and imageThird below shows the
        // target format.
        mDialogBinding.imageFourth.setImageResource(when(docType) {
            109 -> R.drawable.icon_file_word
            110 -> R.drawable.icon_file_excel
            111 -> R.drawable.icon_file_ppt
            108 -> R.drawable.icon_file_pic
            else -> R.drawable.icon_file_pdf
        })
        mDialogBinding.imageThird.setImageResource(when(docType) {
            101 -> R.drawable.icon_file_word
            103 -> R.drawable.icon_file_pic
            104 -> R.drawable.icon_file_txt
            else -> R.drawable.icon_file_pdf
        })
        mDialogBinding.imageSecond.setOnClickListener {
            dismissDialog()
        }

        mDialogBinding.textFirst.setOnClickListener {
            // Null or -1 uploads, 1 downloads as "download", and any other value uploads again.
            // For example, convertType 2 triggers uploadOssFile.
            if (dialogVM.convertType.value == null || dialogVM.convertType.value == -1) {
                dialogVM.uploadOssFile(uri, url, docType)
            } else if (dialogVM.convertType.value == 1) {
                downloadFile("download")
            } else {
                dialogVM.uploadOssFile(uri, url, docType)
            }
        }

        mDialogBinding.buttonSecond.setOnClickListener {
            downloadFile("wx")
        }

        mDialogBinding.buttonFirst.setOnClickListener {
            downloadFile("email")
        }

        // Status -1 shows the server error, 1 keeps the finished task, and 0 keeps polling. Other
        // statuses are ignored.
        dialogVM.result.observe(this) {
            if (it == null) {
                return@observe
            }
            when(it.status) {
                -1 -> {
                    showShortToast(it.errorMsg)
                }
                1 -> {
                    showShortToast("转换成功")
                    mTaskBean = it
                }
                0 -> {
                    // 转换未完成，3秒后重新查询
                    mHandler.postDelayed({
                        dialogVM.queryConvertTask(it.taskNo)
                    }, 3000)
                }
            }
        }

        // Uses the same docType codes as imageThird, so the label names the target format.
        mDialogBinding.textFirst.setText(
            when(docType){
                101 -> "转换为文档"
                103 -> "转换为图片"
                104 -> "转换为文本"
                else -> "转换为PDF"
            }
        )

        dialogVM.stateLoadResult.observe(this) {
            if (it != null) showLongToast(it)
        }
    }

    //mSendType表示文件处理类型，如“文件下载、发送邮件、发送微信”
    private fun downloadFile(type: String) {
        mSendType = type
        // Clicks before a successful conversion are ignored.
        if (mTaskBean != null) {
            if (isDownloaded) {
                // The path is the root folder, or empty if there is none, followed by the result
                // file name. This matches where the download below saves the file.
                listener.onSendClick(mTaskBean!!, type, "${MyFileUtils.getRootFolder()?:""}${mTaskBean!!.resultDetail.fileName}")
            } else {
                mDialogBinding.textSecond.text = "下载中..."
                val buffer: StringBuffer = StringBuffer(MyFileUtils.getRootFolder() ?: "").append(mTaskBean!!.resultDetail.fileName)
                // The callbacks compare task.key with this result url to ignore other download
                // tasks.
                Aria.download(this).load(mTaskBean!!.resultDetail.url).setFilePath(buffer.toString()) .ignoreFilePathOccupy() .create()
            }
        }
    }

    @Download.onTaskPre
    fun onTaskPre(task: DownloadTask) {
        //任务执行前的回调
    }
    @Download.onTaskStop
    fun onTaskStop(task: DownloadTask) {
        //任务停止的回调
        loge("onTaskStop", TAG)
        mDialogBinding.textSecond.text = "下载停止"
    }
    @Download.onTaskCancel
    fun onTaskCancel(task: DownloadTask) {
        //任务取消的回调
        loge("onTaskCancel", TAG)
        mDialogBinding.textSecond.text = "下载取消"
    }
    @Download.onTaskRunning
    fun onTaskRunning(task: DownloadTask) {
        //任务执行中的回调
        loge("onTaskRunning", TAG)
        // Only progress for the current result's url updates the label.
        if (task.key == mTaskBean!!.resultDetail.url) {
            mDialogBinding.textSecond.text =  "已下载" + task.percent + '%'
        }
    }
    @Download.onTaskComplete
    fun onTaskComplete(task: DownloadTask) {
        //任务完成的回调
        loge("onTaskComplete", TAG)
        if (task.key == mTaskBean!!.resultDetail.url) {
            // After 500 ms this marks the file as downloaded and forwards it with the action
            // remembered in mSendType.
            Handler().postDelayed({
                isDownloaded = true
                mDialogBinding.textSecond.text = "下载完成，已保存至文件管理->Documents目录下"
                listener.onSendClick(mTaskBean!!, mSendType, "${MyFileUtils.getRootFolder()?:""}${mTaskBean!!.resultDetail.fileName}")
            }, 500)
        }

    }

    /**
     * Stops Aria callbacks and clears queued conversion queries, so neither touches the binding
     * after the view is gone.
     */
    override fun onDestroyView() {
        Aria.download(this).unRegister();
        mHandler.removeCallbacksAndMessages(null)
        loge("onDestroyView")
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Also unregistered here, because the dialog can be dismissed before its view is
        // destroyed.
        Aria.download(this).unRegister();
        loge("onDismiss")
        super.onDismiss(dialog)
    }
}
