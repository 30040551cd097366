/*
 * Lists local or downloaded document files in a recycler and, on a tap, opens a conversion dialog
 * whose result file can be shared. initView reads the doc type and the two flags from the intent
 * extras, queries FileRepository for the matching files, sorts them and binds them; each item tap
 * calls showConvertDialog, and the dialog's send callback routes the output path to shareFile.
 * initData and onNoRepeatClick do nothing here.
 */
package com.bellelin.docs.ui.tools

import android.view.View
import com.drake.brv.utils.setup
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.model.bean.TaskBean
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.arch.utils.WechatHelper
import com.bellelin.arch.utils.file.bean.FileBean
import com.bellelin.arch.utils.loge
import com.bellelin.docs.LightningApp
import com.bellelin.docs.R
import com.bellelin.docs.base.BaseActivity
import com.bellelin.docs.base.OnConvertDialogListener
import com.bellelin.docs.ui.dialog.FileConvertDialog
import com.bellelin.docs.utils.sendFile
import app.databinding.DocListBaseBinding
import repository.FileRepository
import java.io.File

class FileChoiceActivity : BaseActivity<BaseViewModel, DocListBaseBinding>() {

    /**
     * Stays -1 until initView reads the intent; it picks both the repository query type and the
     * dialog's doc type.
     */
    private var mDocType = -1
    private var isDownload: Boolean = false
    private var isBought: Boolean = false

    /**
     * When isWx is true and getInstance returns null, the safe call skips sharing, so nothing is
     * sent.
     */
    private fun shareFile(isWx: Boolean, path: String) {
        if (isWx) {
            val wechatHelper = WechatHelper.getInstance(
                mActivity,
                "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET"
            )
            wechatHelper?.shareFileProviderToFriend(
                LightningApp.mContext,
                path
            )
        } else {
            mActivity.sendFile(File(path))
        }
    }

    fun showConvertDialog(fileBean: FileBean) {
        FileConvertDialog(
            mDocType,
            url = fileBean.path,
            listener = object : OnConvertDialogListener {
                override fun onSendClick(bean: TaskBean, type: String, path: String) {
                    loge("$type" + "path=$path", TAG)
                    // "download" shares nothing, "wx" shares through WechatHelper, and any other
                    // type goes through sendFile.
                    if (type != "download") {
                        // The path is the root folder string followed directly by
                        // resultDetail.fileName, with no separator added; a null root leaves only
                        // the file name.
                        shareFile(type == "wx", (MyFileUtils.getRootFolder() ?: "") + bean.resultDetail.fileName)
                    }
                }

                override fun onCancelClick() {
                }
            },
            convertType = 3
        ).show(supportFragmentManager, "file")
    }

    override val layoutId: Int
        get() = R.layout.file_choice_activity

    override fun initView() {
        // Missing extras fall back to -1, false and false.
        mDocType = intent.extras?.getInt("type", -1) ?: -1
        isDownload = intent.extras?.getBoolean("isDownload", false) ?: false
        isBought = intent.extras?.getBoolean("isBought", false) ?: false
        mBinding.titleBar.titleText.text = if (isDownload) "我的下载" else "本地文件"
        mBinding.titleBar.backButton.setOnClickListener {
            finish()
        }
        // The item model is FileBean, so the _data cast in the click handler holds for every row.
        val adapter = mBinding.recyclerView.setup {
            addType<FileBean>(R.layout.file_list_recycler_item)
            onClick(R.id.cl_item_parent) {
                showConvertDialog(_data as FileBean)
            }
        }
        // With isBought set, no repository lookup is made and the list shows empty.
        val files = if (isBought) {
            emptyList<FileBean>()
        } else {
            // types 101, 103 and 104 are all looked up as type 3
            FileRepository.getInstance(this)
                .getFileList(isDownload, if (mDocType == 101 || mDocType == 103 || mDocType == 104) 3 else mDocType)
        }
        // newest first
        val sortedData = files.sortedWith { o1, o2 -> compareValues(o2.createTime, o1.createTime) }
        adapter.models = sortedData
    }

    override fun initData() {
    }

    override fun onNoRepeatClick(v: View) {
    }

}
