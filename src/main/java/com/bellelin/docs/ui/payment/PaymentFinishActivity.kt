/*
 * Shows a purchased resource's details, either right after payment or when reopened from the
 * user's list. The details and recommendations are loaded through the view model and bound into
 * the layout. initData relies on mPid, which initView sets from the intent extras. The details
 * observer fills the payment label and loads the guide page into the WebView. onNoRepeatClick
 * routes taps using the shared detailBean, and saving the QR code runs an Aria download whose
 * annotated callbacks log progress and, on completion, broadcast a media scan.
 */
package com.bellelin.docs.ui.payment

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.model.bean.ResourceBean
import com.bellelin.arch.model.bean.ResourceDetailsBean
import com.bellelin.arch.utils.GsonUtil
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.arch.utils.loge
import com.bellelin.docs.LightningApp
import com.bellelin.docs.R
import com.bellelin.docs.ui.resource.ResourceDetailsActivity
import com.bellelin.docs.utils.copyContent
import com.bellelin.docs.utils.isAppInstalled
import com.bellelin.docs.utils.jumpToActivity
import com.bellelin.docs.utils.launchApp
import app.databinding.BaseResourceDetailsBinding
import util.FileHelper
import java.io.File

class PaymentFinishActivity :
    BaseVmDbActivity<PaymentFinishViewModel, BaseResourceDetailsBinding>() {

    /**
     * This comes from the intent in initView and is replaced by each details result; click
     * handlers and download callbacks dereference it with !!.
     */
    private var detailBean: ResourceDetailsBean? = null
    /**
     * This tracks whether the guide WebView is expanded. The guide button toggles it, and it is
     * reset to false when a page finishes loading.
     */
    var isShowGuide = false
    private var mClipboardManager: ClipboardManager? = null
    /**
     * A value of 0 shows a generic success label, 1 and 2 show the amount with a payment-method
     * prefix, and any other value leaves the label empty.
     */
    private var mPayType = 0
    /**
     * A value of -1 means no id has arrived yet; it is replaced by the resourceId extra or by the
     * serialized bean's id.
     */
    private var mPid = -1
    private var jumpType = ""

    override fun initData() {
        mViewModel.getResourceDetails(mPid)
        mViewModel.detailsResult.observe(this) {
            detailBean = it
            mBinding.setDetails(detailBean)
            // For example, mPayType 1 with an actualPayment of 9.9 gives the first method's prefix
            // followed by ¥9.9.
            mBinding.paymentInfoText.text = when (mPayType) {
                0 -> "购买成功"
                1 -> "微信付款¥${detailBean?.actualPayment}"
                2 -> "支付宝付款¥${detailBean?.actualPayment}"
                else -> ""
            }
            // onPageFinished hides the WebView after this load, so the guide stays collapsed until
            // tv_guide is tapped.
            mBinding.webView.loadUrl(detailBean!!.pan.guide)
        }
        mViewModel.getRecommendResources(mPid)
        mViewModel.recommendResult.observe(this) {
            mBinding.recommendList.models = it
        }
    }

    override fun initView() {
        // Registering lets Aria deliver the @Download-annotated callbacks below; it is paired with
        // unRegister in onDestroy.
        Aria.download(this).register()
        mBinding.run {
            clickListener = this@PaymentFinishActivity
            mPayType = intent.getIntExtra("payType", 0)
            val pid = intent.getIntExtra("resourceId", -1)
            // A resourceId extra means an owned resource is being viewed, so the purchase banner
            // is hidden and the title changes.
            if (pid != -1) {
                buySuccessLayout.visibility = View.GONE
                mPid = pid
                includeTitle.titleText.text = "我的资源"
            }

            // The bean's id is assigned after resourceId, so when both extras are present it
            // decides which details are requested.
            val item = intent.getSerializableExtra("detailBean")
            if (item != null) {
                detailBean = item as ResourceDetailsBean
                mPid = detailBean!!.id
            }

            val setting = webView.settings
            setting.setJavaScriptEnabled(true)//设置使用支持js
            setting.setDomStorageEnabled(true)
            setting.loadsImagesAutomatically = true //设置可以自动加载图片
            setting.blockNetworkImage = false

            setting.useWideViewPort = false
            setting.loadWithOverviewMode = false
            setting.allowFileAccess = true //设置可以访问文件
            setting.setAppCacheEnabled(true)//是否使用缓存
            setting.cacheMode = WebSettings.LOAD_NO_CACHE //关闭webview中缓存
            // After each load the WebView is collapsed and isShowGuide reset, so the next tap on
            // tv_guide expands it.
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    try {
                        webView.visibility = View.GONE
                        isShowGuide = false
                    } catch (e: Exception) {
                        loge(e.message ?: "---", TAG)
                    }
                }
            }

            if (detailBean != null) {
                includeTitle.titleText.text = "支付成功"
            }

            includeTitle.backButton.setOnClickListener {
                finish()
            }

            // Tapping a recommended item opens its detail screen, passing the ResourceBean as JSON
            // under the resourceBean key.
            recommendList.setup {
                addType<ResourceBean>(R.layout.resource_list_recycler_item)
                onClick(R.id.cl_item_parent) {
                    val data = _data as ResourceBean
                    val bundle = Bundle()
                    bundle.putString("resourceBean", GsonUtil.GsonString(data))
                    this@PaymentFinishActivity.jumpToActivity(
                        ResourceDetailsActivity::class.java,
                        true,
                        bundle = bundle
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops Aria from calling back into a destroyed
        // activity.
        Aria.download(this).unRegister()
        super.onDestroy()
    }

    override val layoutId: Int get() {
        return R.layout.payment_finish_activity
    }

    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.iv_qrcode, R.id.tv_save_qrcode -> {
                // The path is root folder + pan nickname + "qrcode.jpg". For example, root
                // "/sdcard/app/" and nickname "abc" give "/sdcard/app/abcqrcode.jpg"; a null root
                // or nickname adds nothing.
                val pathUrl = StringBuffer(MyFileUtils.getRootFolder() ?: "")
                pathUrl.append(detailBean!!.pan.nickname ?: "")
                    .append("qrcode")
                    .append(".jpg")
                // An existing file at this path counts as already saved, so no download starts.
                if (FileHelper.fileExists(pathUrl.toString())) {
                    loge("存在$pathUrl", TAG)
                    showShortToast("图片已保存到相册")
                } else {
                    loge("不存在$pathUrl", TAG)
                    // ignoreFilePathOccupy lets the task be created even if the path is already
                    // claimed; completion arrives in onTaskComplete.
                    Aria.download(this)
                        .load(detailBean!!.pan.qrcode)
                        .setFilePath(pathUrl.toString())
                        .ignoreFilePathOccupy()
                        .create()
                }
            }

            // This launches the cloud-disk app by package name if it is installed; otherwise it
            // asks the user to install it.
            R.id.tv_open_bd_disk, R.id.tv_second_open_bd_disk -> {
                if (isAppInstalled(
                        LightningApp.mContext,
                        "com.baidu.netdisk"
                    )
                ) {
                    launchApp("com.baidu.netdisk")
                } else {
                    showShortToast("请先安装百度网盘APP")
                }
            }

            R.id.tv_pan_code, R.id.tv_second_pan_code -> {
                // The clipboard service is fetched on the first copy and reused on later taps.
                if (mClipboardManager == null) {
                    mClipboardManager =
                        mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                }
                mClipboardManager!!.copyContent(
                    detailBean!!.pan.code,
                    this,
                    "BdDiskCode"
                )
                showShortToast("复制提取码成功")
            }

            R.id.ll_service -> {
                // The support helper is initialized with the application before it is opened from
                // this activity.
                FileHelper.initKefu(LightningApp.app)
                FileHelper.openKefu(mActivity)
            }

            R.id.tv_guide -> {
                // Expanding shows the folded arrow and collapsing shows the unfolded one, and the
                // WebView's visibility follows the flag.
                isShowGuide = !isShowGuide
                val drawable = resources.getDrawable(
                    if (isShowGuide) R.drawable.icon_arrows_fold else R.drawable.icon_arrows_unfold,
                    null
                )
                // setCompoundDrawables uses the drawable's bounds, so they are set to its minimum
                // size first.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                (v as TextView).setCompoundDrawables(null, null, drawable, null)
                mBinding.webView.visibility = if (isShowGuide) View.VISIBLE else View.GONE
            }
        }
    }

    @Download.onTaskStop
    fun onTaskStop(task: DownloadTask) {
        loge("onTaskStop", TAG)
    }

    @Download.onTaskCancel
    fun onTaskCancel(task: DownloadTask) {
        loge("onTaskCancel", TAG)
    }

    @Download.onTaskRunning
    fun onTaskRunning(task: DownloadTask) {
        loge("onTaskRunning", TAG)
        // Aria reports progress for any task delivered to this activity; comparing the key with
        // the QR code URL limits the log to this resource's download.
        if (task.key == detailBean!!.pan.qrcode) {
            loge("onTaskRunning 已下载" + task.percent + "%", TAG)
        }
    }

    @Download.onTaskComplete
    fun onTaskComplete(task: DownloadTask) {
        loge("onTaskComplete", TAG)
        if (task.key == detailBean!!.pan.qrcode) {
            //把下载好的文件刷新到相册，这样就可以在相册看的到
            val file = File(task.filePath)
            // Only the scan broadcast depends on the file existing; the toast below appears either
            // way.
            if (file.exists()) {
                val uri = Uri.fromFile(file)
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intent.data = uri
                mActivity.sendBroadcast(intent)
            }
            showShortToast("图片已保存到相册")
        }
    }
}
