/*
 * Drives a login screen in which the user must tick the agreement box before a WeChat
 * authorization is requested through WechatHelper. The returned code is signed and passed to
 * LoginViewModel.loginWechat. The view model publishes a DataUiState on resultBean, which initData
 * observes. On success it stores the user through SPUtils, logs the user id with SdkLauncher and
 * closes the screen. On failure it shows the error message.
 */
package com.bellelin.docs.ui.login

import android.text.TextUtils
import android.view.View
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.WeChatAuthListener
import com.bellelin.arch.utils.WechatHelper
import com.bellelin.docs.R
import com.bellelin.docs.base.BaseActivity
import com.bellelin.docs.utils.isAppInstalled
import com.bellelin.docs.utils.setPrivacyFormatStr
import app.databinding.LoginActivityBinding
import java.util.TreeMap
import sdk.SdkLauncher
import sign.SignUtils

class LoginActivity : BaseActivity<LoginViewModel, LoginActivityBinding>() {

    override val layoutId = R.layout.login_activity
    override fun initData() {
        mViewModel.resultBean.observe(this) {
            if (it.isSuccess) {
                // The user is saved before finish(), so the stored login is in place once this
                // screen closes.
                SPUtils.setUser(it.data)
                SdkLauncher.instance.logger("${it.data?.userId}")
                showShortToast("登录成功")
                finish()
            } else {
                showLongToast(it.errMessage)
            }
        }
    }

    override fun onNoRepeatClick(v: View) {

    }

    override fun initView() {
        setPrivacyFormatStr(mBinding.secondaryTextView, getString(R.string.login_agreement))
        mBinding.imageView.setOnClickListener { finish() }
        mBinding.centerTextView.setOnClickListener {
            // The checkbox gates everything, and without agreement no authorization is started.
            if (!mBinding.checkBox.isChecked) {
                showShortToast("您还未同意《用户协议》和《隐私政策》")
                return@setOnClickListener
            }
            // Authorization starts only when the WeChat package is installed, otherwise a toast
            // asks the user to install it.
            if (mBinding.isAppInstalled(this, "com.tencent.mm")) {
                WechatHelper.getInstance(this, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
                    ?.loginByWeChat(object : WeChatAuthListener {
                        override fun authorized(code: String) {
                            mBinding.primaryTextView.text = "登录中，请稍等..."
                            val signMap = hashMapOf<String, Any>()
                            signMap["code"] = code
                            // 按键排序后拼接成 key=value&... 形式
                            val sortedMap = if (signMap.isEmpty()) null else TreeMap(signMap)
                            // paramStr stays empty if the map is empty. With only the code entry,
                            // say "abc", the loop builds "code=abc&", and the trim below drops the
                            // trailing ampersand to give "code=abc".
                            var paramStr = ""
                            if (sortedMap != null) {
                                val params = StringBuilder()
                                for ((key, value) in sortedMap) {
                                    if (!TextUtils.isEmpty(key)) {
                                        // Entries whose value is null or the empty string are left
                                        // out of the joined string.
                                        if (value !== "" && value != null) {
                                            params.append(key)
                                            params.append("=")
                                            params.append(value)
                                            params.append("&")
                                        }
                                    }
                                }
                                val joined = params.toString().substring(0, params.length - 1)
                                if (!TextUtils.isEmpty(joined)) {
                                    paramStr = joined
                                }
                            }
                            // signByMd5 is applied twice, each time over its input with the fixed
                            // suffix "ipm" appended.
                            val mysign = SignUtils.signByMd5(SignUtils.signByMd5(paramStr + "ipm") + "ipm")
                            // The raw code and its signature both go to the login request.
                            mViewModel.loginWechat(code, mysign)
                        }

                        override fun failure() {

                        }
                    })
            } else {
                showShortToast("请确认微信已安装")
            }
        }
    }

}
