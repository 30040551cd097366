/*
 * Shows the image file named by the "imgPath" extra under the "imgTitle" caption, and offers
 * sharing from the title bar. The share dialog reports a choice type. "downloadWx" sends the file
 * through the WeChat helper, and any other type goes through the generic sendFile route.
 */
package com.bellelin.docs.ui.mine

import android.widget.Toast
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.utils.WechatHelper
import com.bellelin.docs.LightningApp
import com.bellelin.docs.R
import com.bellelin.docs.base.BaseActivity
import com.bellelin.docs.utils.OnDialogListener
import com.bellelin.docs.utils.sendFile
import com.bellelin.docs.utils.showAIShareDocDialog
import app.databinding.TitleBarBaseBinding
import util.FileHelper
import java.io.File
import android.view.View

class ImageActivity : BaseActivity<BaseViewModel, TitleBarBaseBinding>() {

    override val layoutId = R.layout.image_activity
    override fun initView() {
        mBinding.includedHeader.backButton.setOnClickListener { finish() }
        mBinding.includedHeader.shareIcon.visibility = View.VISIBLE
        // Both extras are read with !!, so starting this activity without extras throws.
        mBinding.textView.text = intent.extras!!.getString("imgTitle")
        val imgPath: String? = intent.extras!!.getString("imgPath")
        FileHelper.getFileUri(intent, File(imgPath)).let {
            mBinding.backImage.setImageURI(it)
        }
        mBinding.includedHeader.shareIcon.setOnClickListener {
            this.showAIShareDocDialog(object : OnDialogListener {
                override fun onConfirmClick(dialogType: String, value: String) {
                    // The path is checked at share time. Without it, a toast reports a bad file
                    // address and nothing is sent.
                    if (imgPath == null) {
                        Toast.makeText(this@ImageActivity, "文件地址有误", Toast.LENGTH_SHORT).show()
                        return
                    }
                    when (dialogType) {
                        "downloadWx" -> {
                            // The !! throws if getInstance returns no helper.
                            val helper: WechatHelper = WechatHelper.getInstance(
                                this@ImageActivity,
                                "YOUR_WECHAT_APP_ID",
                                "YOUR_WECHAT_APP_SECRET"
                            )!!
                            // The share passes the application context rather than this activity.
                            helper.shareFileProviderToFriend(
                                LightningApp.mContext,
                                imgPath
                            )
                        }
                        else -> {
                            // Every dialog type other than "downloadWx" ends up here.
                            this@ImageActivity.sendFile(File(imgPath))
                        }
                    }
                }

                // Cancelling the dialog does nothing.
                override fun onCancelClick() {
                }
            })
        }
    }

    override fun onNoRepeatClick(v: View) {

    }

    override fun initData() {

    }
}
