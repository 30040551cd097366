/*
 * Displays the address passed in the "url" extra inside a Tencent X5 web view. The title comes
 * from markers in the address for the two agreement pages, and otherwise from the page title that
 * the chrome client reports. The view client keeps http and https links inside the view and hands
 * any other scheme to an outside activity as an intent.
 */
package com.bellelin.docs.ui.mine

import android.content.ActivityNotFoundException
import android.content.Intent
import android.util.Log
import android.view.View
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.docs.R
import com.bellelin.docs.base.BaseActivity
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import app.databinding.WebViewBaseBinding
import java.net.URISyntaxException

class HtmlActivity : BaseActivity<BaseViewModel, WebViewBaseBinding>() {

    private var mType = 1
    private var mUrl: String = ""

    override val layoutId = R.layout.html_activity
    override fun initView() {
        // A missing extra becomes an empty string, so the later contains checks and loadUrl never
        // receive null.
        mUrl = intent.getStringExtra("url") ?: ""
        mBinding.apply {
            includedTitle.titleText.text =
                if (mUrl.contains("_100")) "用户协议" else if (mUrl.contains("_101")) "隐私政策" else ""
            includedTitle.backButton.setOnClickListener {
                finish()
            }
            webView.settings.apply {
                this.javaScriptEnabled = true
                this.domStorageEnabled = true
                this.loadsImagesAutomatically = true   //支持自动加载图片
                this.blockNetworkImage = false
                this.useWideViewPort = false
                this.loadWithOverviewMode = false
                this.allowFileAccess = true
                this.setAppCacheEnabled(true)
                // A cached copy is served whenever one exists, even if it has expired. The network
                // is used only when nothing is cached.
                this.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            }
            webView.loadUrl(mUrl)
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // For web schemes the view loads the address itself and returns false. Any
                    // other scheme, such as an intent: link, is parsed into an Intent.
                    return if (request.url.toString().startsWith("http:")
                        || request.url.toString().startsWith("https:")
                    ) {
                        view.loadUrl(request.url.toString())
                        false
                    } else {
                        var newIntent: Intent? = null
                        try {
                            newIntent = Intent.parseUri(request.url.toString(), Intent.URI_INTENT_SCHEME)
                            // Adding the browsable category and clearing the component and
                            // selector limit the parsed intent to activities that accept links,
                            // rather than a named component.
                            newIntent!!.addCategory(Intent.CATEGORY_BROWSABLE)
                            newIntent.component = null
                            newIntent.selector = null
                            startActivity(newIntent)
                            true
                        } catch (e: URISyntaxException) {
                            Log.e(TAG, "URISyntaxException: ${e.localizedMessage}")
                            // After a parse error, or when no activity matches, returning false
                            // lets the web view handle the address itself.
                            false
                        } catch (e: ActivityNotFoundException) {
                            Log.e(TAG, "ActivityNotFoundException: ${e.localizedMessage}")
                            false
                        }
                    }
                }
            }
            webView.webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    // The page title is used only when the address did not already pick a fixed
                    // title. An empty or null title falls back to "详情".
                    if (!mUrl.contains("_100") && !mUrl.contains("_101")) {
                        mBinding.includedTitle.titleText.text =
                            if (title.isNullOrEmpty()) "详情" else title
                    }
                }
            }
        }
    }

    override fun onNoRepeatClick(v: View) {

    }

    override fun initData() {

    }
}
