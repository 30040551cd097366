package com.bellelin.docs.ui

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.databinding.TopViewBinding
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.utils.SPUtils
import com.bellelin.docs.R
import com.bellelin.docs.base.BaseActivity
import com.bellelin.docs.ui.main.MainActivity
import com.bellelin.docs.ui.mine.HtmlActivity
import com.bellelin.docs.utils.OnDialogListener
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
        if (SPUtils.isFirst()) {
            showPrivacy()
        } else {
            toMain()
        }
    }

    private fun showPrivacy() {
        showPrivacyDialog(privacySpan(getString(R.string.privacy_tips)), object : OnDialogListener {
            override fun onCancelClick() {}

            override fun onConfirmClick(dialogType: String, value: String) {
                if (dialogType == "agreePrivacy") {
                    SPUtils.isFirst(false)
                    toMain()
                } else {
                    showPrivacyOutDialog(object : OnDialogListener {
                        override fun onCancelClick() {}

                        override fun onConfirmClick(dialogType: String, value: String) {
                            if (dialogType == "viewAgain") showPrivacy() else finish()
                        }
                    })
                }
            }
        })
    }

    /**
     * Links 《用户协议》 and 《隐私政策》 in the tips to their pages, as setPrivacyFormatStr does.
     */
    private fun privacySpan(tips: String): SpannableString {
        val span = SpannableString(tips)
        val urls = listOf(
            tips.indexOf("《") to "https://www.app.example/docs/docs_100.html",
            tips.lastIndexOf("《") to "https://www.app.example/docs/docs_101.html"
        )
        for ((start, url) in urls) {
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(this@SplashActivity, HtmlActivity::class.java).putExtra("url", url))
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.color.colorMain, null)
                }
            }, start, start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return span
    }

    private fun toMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onNoRepeatClick(v: View) {
    }
}
