/*
 * Shows one AI writing item and acts on it. An example item offers to generate similar text, and a
 * finished task offers its .docx result for download and then sharing by WeChat or email. Sticky
 * LiveEventBus values fill the views, and the subtitle's current text decides which action a tap
 * takes. Downloads go through Aria, which is registered in initView and unregistered in onDestroy;
 * its events arrive through the listener proxy as taskComplete, taskFail, taskCancel, taskStop and
 * taskRunning. fileName links the download step to onConfirmClick, which shares the saved file.
 */
package com.bellelin.docs.ui.aitext

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.model.bean.AIExampleBean
import com.bellelin.arch.model.bean.AITaskListBean
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.WechatHelper
import com.bellelin.arch.utils.loge
import com.bellelin.docs.LightningApp
import com.bellelin.docs.R
import com.bellelin.docs.base.BaseActivity
import com.bellelin.docs.utils.OnDialogListener
import com.bellelin.docs.utils.hideWaitDialog
import com.bellelin.docs.utils.jumpToActivity
import com.bellelin.docs.utils.sendEmail
import com.bellelin.docs.utils.showAIGeneratingDialog
import com.bellelin.docs.utils.showAIShareDocDialog
import com.bellelin.docs.utils.showCompleteDialog
import com.bellelin.docs.utils.showWaitDialog
import com.tencent.smtt.utils.Md5Utils
import java.io.File
import permission.PermissionCallback
import permission.PermissionRequest
import app.databinding.AiDocDetailsActivityBinding

class AIDocDetailsActivity : BaseActivity<BaseViewModel,
        AiDocDetailsActivityBinding>(), OnDialogListener {

    /**
     * Main-thread handler for the delayed jump to the generation details screen. onDestroy clears
     * its queue so that jump cannot start after the screen is gone.
     */
    private lateinit var mHandler: Handler

    /**
     * Set only by the taskInfo observer. The download path and taskComplete read it with !!, and
     * the download tap returns early while it is still null.
     */
    var taskInfo: AITaskListBean? = null

    /**
     * Full local path of the .docx, set on each granted download tap. The share dialog's confirm
     * sends whatever path is stored here.
     */
    var fileName = ""


    override val layoutId = R.layout.ai_doc_details_activity

    override fun initView() {
        mHandler = Handler(Looper.getMainLooper())
        // Registers this activity with Aria so its download events are dispatched through the
        // listener proxy.
        Aria.download(this).register()
        mBinding.apply {
            includeTitle.backButton.setOnClickListener {
                finish()
            }
            // Both observers are sticky, so a value posted before this screen opened is still
            // delivered; each poster clears the other channel to null, so only the item that
            // opened the screen fills it.
            LiveEventBus.get<AIExampleBean>("exampleBean").observeSticky(this@AIDocDetailsActivity) {
                if (it == null) return@observeSticky
                contentText.text = it.title
                timeText.visibility = View.GONE
                titleText.text = it.text
                subtitleText.text = "生成同款文案"
            }
            LiveEventBus.get<AITaskListBean>("taskInfo").observeSticky(this@AIDocDetailsActivity) {
                if (it == null) return@observeSticky
                taskInfo = it
                contentText.text = it.text
                // Hides the prompt line when the task has no text, so no blank row is left.
                contentText.visibility = if (it.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                timeText.text = it.title
                titleText.text = it.result
                // This label text is also the mode flag that the click handler below checks.
                subtitleText.text = "下载文档"
            }
            subtitleText.setOnClickListener {
                // "下载文档" means a task item is shown; any other label text means an example item.
                if (subtitleText.text == "下载文档") {
                    // 下载文档
                    if(taskInfo == null) return@setOnClickListener
                    val permissionRequest = PermissionRequest(this@AIDocDetailsActivity)
                    permissionRequest.permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    permissionRequest.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    permissionRequest.request(object : PermissionCallback {
                        override fun onGranted(permissions: List<String>?, all: Boolean) {
                            if (all) {
                                // The path is the root folder, then the MD5 of the docx URL, then
                                // ".docx". The same URL therefore always maps to the same file, so
                                // a repeat tap finds it on disk. If the root folder is null, the
                                // name starts directly with the hash.
                                val path = StringBuffer(MyFileUtils.getRootFolder() ?: "")
                                path.append(Md5Utils.getMD5(taskInfo!!.docx))
                                path.append(".docx")
                                fileName = path.toString()
                                // An existing file skips the download and goes straight to the
                                // share dialog.
                                if(File(fileName).exists()) {
                                    showShortToast("文件已存在")
                                    showAIShareDocDialog(this@AIDocDetailsActivity)
                                } else {
                                    // 显示dialog
                                    showWaitDialog("文件正在下载...")
                                    // The download runs asynchronously. Its outcome comes back
                                    // later through taskComplete, taskFail, taskCancel or taskStop
                                    // via the proxy.
                                    Aria.download(this)
                                        .load(taskInfo!!.docx)
                                        .setFilePath(
                                            path.toString()
                                        )
                                        .ignoreFilePathOccupy()
                                        .create()
                                }
                            }
                        }

                        override fun onDenied(permissions: List<String>?, never: Boolean) {
                            // Only a permanent denial opens the permission screen; an ordinary
                            // denial leaves the tap without effect.
                            if (never) {
                                PermissionRequest.startPermissionActivity(this@AIDocDetailsActivity, permissions)
                            }
                        }
                    })
                } else {
                    // The target screen gets the shown content text under "title", which
                    // AIGenerateActivity uses to prefill its input box.
                    val bundle = Bundle()
                    bundle.putString("title", contentText.text.toString())
                    // VIP users go straight to the generation form. Others see the generating
                    // dialog for 2000 ms and then land on the generation details screen.
                    // getUser()!! requires a stored user.
                    if (SPUtils.getUser()!!.isVIP) {
                        this@AIDocDetailsActivity.jumpToActivity(
                            AIGenerateActivity::class.java,
                            true,
                            false,
                            bundle
                        )
                    } else {
                        val dialog = mActivity.showAIGeneratingDialog()
                        mHandler.postDelayed({
                            dialog.dismiss()
                            this@AIDocDetailsActivity.jumpToActivity(
                                AIGenerateDetailsActivity::class.java,
                                true,
                                false,
                                bundle
                            )

                        }, 2000)
                    }
                }
            }
        }
    }

    override fun initData() {

    }

    override fun onNoRepeatClick(v: View) {
    }

    /**
     * Called from the share dialog. The type "downloadWx" shares fileName to a WeChat friend, and
     * any other type sends it by email.
     */
    override fun onConfirmClick(dialogType: String, value: String) {
        if (dialogType == "downloadWx") {
            val wx = WechatHelper.getInstance(mActivity, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
            wx?.shareFileProviderToFriend(LightningApp.mContext, fileName)
        } else {
            // 分享邮箱
            sendEmail(fileName)
        }
    }

    override fun onCancelClick() {
    }

    override fun onDestroy() {
        Aria.download(this).unRegister()
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Only a task whose key equals the current item's docx URL counts as this screen's download.
     * For that task, a completion dialog and then the share dialog are shown.
     */
    fun taskComplete(task: DownloadTask) {
        loge("key=${task.key} --- ${task.filePath}", TAG)
        if (task.key == taskInfo!!.docx) {
            showCompleteDialog(
                2,
                "下载完成，已保存至文件管理->Documents目录下"
            )
            showAIShareDocDialog(this@AIDocDetailsActivity)
        }
    }

    fun taskRunning(task: DownloadTask) {
        loge("onTaskRunning已下载${task.percent}%", TAG)
    }

    /**
     * Shows the failure dialog for any task, with no detail about the cause.
     */
    fun taskFail(task: DownloadTask) {
        loge("taskFail", TAG)
        showCompleteDialog(
            1, "下载失败，请稍后重试"
        )
    }

    /**
     * Cancel and stop both just close the wait dialog without any message.
     */
    fun taskCancel(task: DownloadTask) {
        loge("onTaskCancel", TAG)
        this@AIDocDetailsActivity.hideWaitDialog()
    }

    fun taskStop(task: DownloadTask) {
        loge("taskStop", TAG)
        this@AIDocDetailsActivity.hideWaitDialog()
    }
}
