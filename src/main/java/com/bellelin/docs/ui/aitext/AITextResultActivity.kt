/*
 * Shows one AI text item, either an example or a task, received on two sticky LiveEventBus
 * channels. The user can copy the question or result by long press and mark it up or down, and
 * that mark is written through the Room DAO in onPause. The bottom button has two modes. With the
 * label "生成同款文案" it starts generation: VIPs go straight on, and other users get one free trial
 * tracked in SPUtils. Otherwise it downloads the task's docx through Aria, whose annotated
 * callbacks report progress and open the share dialog. The dialog calls onConfirmClick to send the
 * file by WeChat or email.
 */
package com.bellelin.docs.ui.aitext

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import app.databinding.AiTextResultActivityBinding
import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.model.LightningDatabase
import com.bellelin.arch.model.bean.AIExampleBean
import com.bellelin.arch.model.bean.AIExampleLikeBean
import com.bellelin.arch.model.bean.AITaskLikeBean
import com.bellelin.arch.model.bean.AITaskListBean
import com.bellelin.arch.model.dao.LightningDao
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.WechatHelper
import com.bellelin.arch.utils.loge
import com.bellelin.docs.LightningApp
import com.bellelin.docs.R
import com.bellelin.docs.base.BaseActivity
import com.bellelin.docs.utils.OnDialogListener
import com.bellelin.docs.utils.copyContent
import com.bellelin.docs.utils.hideWaitDialog
import com.bellelin.docs.utils.jumpToActivity
import com.bellelin.docs.utils.sendEmail
import com.bellelin.docs.utils.showAIGeneratingDialog
import com.bellelin.docs.utils.showAIShareDocDialog
import com.bellelin.docs.utils.showCompleteDialog
import com.bellelin.docs.utils.showResultGeneratedDialog
import com.bellelin.docs.utils.showWaitDialog
import com.tencent.smtt.utils.Md5Utils
import permission.PermissionCallback
import permission.PermissionRequest
import java.io.File

class AITextResultActivity : BaseActivity<BaseViewModel, AiTextResultActivityBinding>(), OnDialogListener{

    private var mClipboardManager: ClipboardManager? = null

    private var mHandler: Handler? = null

    /**
     * Rating state: 0 means neither icon is selected, 1 means rightIcon is selected and 2 means
     * leftIcon is selected. This value is the one saved in onPause.
     */
    private var mLike : Int = 0

    var taskInfo : AITaskListBean? = null

    /**
     * Filled with the full docx path once permission is granted. onConfirmClick reads it when
     * sharing, so before any download attempt it is still empty.
     */
    var fileName = ""

    /**
     * -1 means no item has arrived on either channel, and onPause then saves nothing.
     */
    private var mId :Int = -1

    private val lightningDao : LightningDao by lazy {
        LightningDatabase.getDatabase(LightningApp.mContext).lightningDao()
    }

    override val layoutId = R.layout.ai_text_result_activity

    override fun initData() {

    }

    override fun onCancelClick() {

    }

    override fun onNoRepeatClick(v: View) {

    }

    override fun initView() {
        // Registration lets Aria deliver events to the @Download methods below. onDestroy pairs it
        // with unRegister.
        Aria.download(this).register()
        // Runs the delayed jump of the free trial. onDestroy clears it so the jump cannot fire
        // after the screen is gone.
        mHandler = Handler(mainLooper)
        mBinding.run {
            icon.setOnClickListener {
                finish()
            }
            LiveEventBus.get<AIExampleBean>("exampleBean").observeSticky(this@AITextResultActivity) {
                if (it == null) return@observeSticky
                mId = it.id
                descText.text = it.title
                timeText.text = it.text
                // The click handler on titleText tests for this exact label to choose the generate
                // branch. Task items leave the layout's own label, so their click reaches the
                // download branch.
                titleText.text = "生成同款文案"
                // A stored like for this id overrides the default 0 and restores the icon state.
                // Both observers are sticky; each poster clears the other channel to null, so only
                // the item that opened the screen fills it.
                lightningDao.queryAIExampleBean(mId)?.let { exampleLike ->
                    mLike = exampleLike.like
                    rightIcon.isSelected = (mLike == 1)
                    leftIcon.isSelected = (mLike == 2)
                }
            }
            // A non-null taskInfo switches the screen to task mode. The download branch needs it,
            // and onPause then writes to the task table.
            LiveEventBus.get<AITaskListBean>("taskInfo").observeSticky(this@AITextResultActivity){
                if (it == null) return@observeSticky
                taskInfo = it
                mId = it.id
                descText.text = it.text
                timeText.text = it.result
                lightningDao.queryAITaskBean(mId)?.let { taskLike ->
                    mLike = taskLike.like
                    rightIcon.isSelected = (mLike == 1)
                    leftIcon.isSelected = (mLike == 2)
                }
            }
            // Gets the clipboard service on the first long press and reuses it after that.
            // Returning false leaves the long click unconsumed.
            descText.setOnLongClickListener {
                if (mClipboardManager == null) {
                    mClipboardManager = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                }
                mClipboardManager!!.copyContent(descText.text.toString(), this@AITextResultActivity,"question")
                showShortToast("已复制问题到剪贴板")
                false
            }
            timeText.setOnLongClickListener {
                if (mClipboardManager == null) {
                    mClipboardManager = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                }
                mClipboardManager!!.copyContent(timeText.text.toString(), this@AITextResultActivity,"result")
                showShortToast("已复制结果到剪贴板")
                false
            }
            rightIcon.setOnClickListener {
                // Selecting one icon always clears the other. For example, with leftIcon selected
                // (mLike 2), a tap on rightIcon selects it, clears leftIcon and sets mLike to 1. A
                // second tap on rightIcon sets mLike back to 0.
                rightIcon.isSelected = !rightIcon.isSelected
                if (rightIcon.isSelected){
                    mLike = 1
                    leftIcon.isSelected = false
                }else{
                    mLike = 0
                }
            }
            leftIcon.setOnClickListener {
                leftIcon.isSelected = !leftIcon.isSelected
                if (leftIcon.isSelected){
                    mLike = 2
                    rightIcon.isSelected = false
                }else{
                    mLike = 0
                }
            }
            titleText.setOnClickListener {
                 val title = descText.text.toString()
                 if (titleText.text == "生成同款文案"){
                     val mBundle = Bundle().apply {
                         putString("title",title)
                     }
                     if (SPUtils.user!!.isVIP){
                         this@AITextResultActivity.jumpToActivity(AIGenerateActivity::class.java, true, bundle = mBundle)
                         return@setOnClickListener
                     }
                     // 非会员每个用户只能免费体验一次
                     val userId = "." + SPUtils.user!!.userId + "."
                     val stringParam = SPUtils.getStringParam("userFirstClick")
                     if (stringParam.contains(userId)){
                         mActivity.showResultGeneratedDialog(title)
                         return@setOnClickListener
                     }else{
                         SPUtils.putStringParam("userFirstClick", userId)
                     }
                     // Shows the generating dialog for 5000 ms, then dismisses it and opens the
                     // details screen with the same title bundle.
                     val mDialog = mActivity.showAIGeneratingDialog()
                     mHandler?.postDelayed({
                         mDialog.dismiss()
                         this@AITextResultActivity.jumpToActivity(
                             AIGenerateDetailsActivity::class.java,
                             true,
                             bundle = mBundle
                         )
                     }, 5000)
                     return@setOnClickListener
                 }
                 // Below this point is the download branch, which does nothing until a task item
                 // has arrived.
                 if (taskInfo == null) return@setOnClickListener
                 val permissionRequest = PermissionRequest(this@AITextResultActivity)
                 permissionRequest.permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                 permissionRequest.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                 permissionRequest.request(object : PermissionCallback {
                         override fun onGranted(permissions: List<String>, all: Boolean) {
                             // Goes on only when both storage permissions are granted.
                             if (!all) return
                             val rootPath = MyFileUtils.getRootFolder()
                             // The path is the root folder (or an empty string if that is null),
                             // then the MD5 of the docx URL, then ".docx". The same URL therefore
                             // always maps to the same file, which is what lets the exists check
                             // below skip a second download.
                             val path = StringBuffer(rootPath ?: "")
                                 .append(Md5Utils.getMD5(taskInfo!!.docx))
                                 .append(".docx")
                             fileName = path.toString()
                             // An existing file goes straight to the share dialog, and no wait
                             // dialog is shown.
                             if (File(fileName).exists()) {
                                 showShortToast("文件已存在")
                                 this@AITextResultActivity.showAIShareDocDialog(this@AITextResultActivity)
                             } else {
                                 showWaitDialog("文件正在下载...")
                                 // ignoreFilePathOccupy lets the task be created even if Aria
                                 // already holds a record for this path. The result arrives in
                                 // taskComplete or taskFail.
                                 Aria.download(this@AITextResultActivity)
                                     .load(taskInfo!!.docx)
                                     .setFilePath(path.toString())
                                     .ignoreFilePathOccupy()
                                     .create()
                             }
                         }

                         override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                             // Only a permanent denial opens the permission screen. An ordinary
                             // denial leaves the button doing nothing.
                             if (never) {
                                 // 被永久拒绝授权，请手动授予权限
                                 PermissionRequest.startPermissionActivity(this@AITextResultActivity, permissions)
                             }
                         }

                     })

             }
        }
    }

    /**
     * Called back from the share dialog. The type "downloadWx" shares through WeChat, and any
     * other type emails the same fileName.
     */
    override fun onConfirmClick(dialogType: String, value: String) {
        if (dialogType == "downloadWx"){
            // If getInstance returns null, the click ends with no share.
            val wechatHelper = WechatHelper.getInstance(mActivity, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET") ?: return
            wechatHelper.shareFileProviderToFriend(LightningApp.mContext, fileName)
        }else{
            sendEmail(fileName)
        }
    }

    override fun onDestroy() {
        mClipboardManager = null
        Aria.download(this).unRegister()
        // Drops any pending delayed jump before the activity is torn down.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        super.onDestroy()
    }

    /**
     * The current rating is saved every time the screen pauses, so leaving the screen keeps the
     * last icon state. Which table gets it depends only on whether taskInfo is set.
     */
    override fun onPause() {
        if (mId != -1) {
            if (taskInfo == null){
                lightningDao.insertAIExample(AIExampleLikeBean(mId,mLike))
            }else{
                lightningDao.insertAITask(AITaskLikeBean(mId,mLike))
            }
        }
        super.onPause()
    }

    @Download.onTaskRunning fun taskRunning(task: DownloadTask){
        loge("onTaskRunning已下载${task.percent}%", TAG)
    }
    /**
     * Only the download whose key equals this task's docx URL triggers the dialogs. The !! on
     * taskInfo assumes a download only starts after a task has arrived.
     */
    @Download.onTaskComplete fun taskComplete(task: DownloadTask){
        loge("key=${task.key} --- ${task.filePath}", TAG)
        if (task.key == taskInfo!!.docx){
            showCompleteDialog(2,"下载完成，已保存至文件管理->Documents目录下")
            this.showAIShareDocDialog(this)
        }
    }

    /**
     * Type 1 marks the failure dialog, and type 2 above marks success.
     */
    @Download.onTaskFail fun taskFail(task: DownloadTask){
        loge("taskFail", TAG)
        showCompleteDialog(1,"下载失败，请稍后重试")
    }

    /**
     * A cancelled download only closes the wait dialog, with no message to the user.
     */
    @Download.onTaskCancel fun taskCancel(task: DownloadTask){
        loge("onTaskCancel", TAG)
        hideWaitDialog()
    }

    /**
     * A stopped download is handled the same way as a cancelled one.
     */
    @Download.onTaskStop fun taskStop(task: DownloadTask){
        loge("taskStop", TAG)
        hideWaitDialog()
    }

}
