/*
 * Splash screen that chooses between the first-run privacy flow and going straight to
 * MainActivity, using the first-run flag kept in SPUtils.
 */
package com.bellelin.docs.ui

import android.content.Intent
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import app.databinding.TopViewBinding
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.utils.SPUtils
import com.bellelin.docs.R
import com.bellelin.docs.base.BaseActivity
import com.bellelin.docs.ui.main.MainActivity
import com.bellelin.docs.utils.OnDialogListener
import com.bellelin.docs.utils.setPrivacyFormatStr
import com.bellelin.docs.utils.showPrivacyDialog
import com.bellelin.docs.utils.showPrivacyOutDialog

/**
 * 启动页: on the first run the privacy terms must be accepted before MainActivity opens.
 */
class SplashActivity : BaseActivity<BaseViewModel, TopViewBinding>() {

    override val layoutId = R.layout.splash_activity

    override fun initView() {
    }

    override fun initData() {
        // The flag stays set until the terms are accepted, so declining or quitting shows the
        // dialog again on the next launch.
        if (SPUtils.isFirst()) {
            showPrivacy()
        } else {
            toMain()
        }
    }

    private fun showPrivacy() {
        // setPrivacyFormatStr links 《用户协议》 and 《隐私政策》; the dialog takes the linked text.
        val tips = TextView(this).also { setPrivacyFormatStr(it, getString(R.string.privacy_tips)) }.text
        showPrivacyDialog(SpannableString(tips), object : OnDialogListener {
            override fun onCancelClick() {}

            override fun onConfirmClick(dialogType: String, value: String) {
                if (dialogType == "agreePrivacy") {
                    // Clearing the flag before leaving means later launches skip the dialog.
                    SPUtils.isFirst(false)
                    toMain()
                } else {
                    // Any other confirm type is a refusal, answered with a second dialog.
                    showPrivacyOutDialog(object : OnDialogListener {
                        override fun onCancelClick() {}

                        override fun onConfirmClick(dialogType: String, value: String) {
                            // viewAgain reopens the terms; anything else closes the splash without
                            // reaching MainActivity.
                            if (dialogType == "viewAgain") showPrivacy() else finish()
                        }
                    })
                }
            }
        })
    }

    private fun toMain() {
        // Finishing removes the splash from the back stack so Back does not return to it.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onNoRepeatClick(v: View) {
    }
}
