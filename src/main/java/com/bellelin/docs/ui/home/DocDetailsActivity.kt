/*
 * Shows one document's details and related documents, and handles favouriting, downloading and
 * paying, either for the document alone or through a VIP package. Clicks from the layout's
 * ClickProxy and from the dialogs meet in onConfirmClick, which sorts them by dialog type into
 * payment requests or opening the viewer. The view model's LiveData carries details, orders and
 * results back; WeChat and Alipay both end in paySuccess, which refetches the details so isPay
 * updates. mDetails, mPackages and mIsVipPay are the state those steps share.
 */
package com.bellelin.docs.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.databinding.DocDetailsActivityBinding
import com.alipay.sdk.app.PayTask
import com.bellelin.arch.model.bean.AliPayResult
import com.bellelin.arch.model.bean.DocumentBean
import com.bellelin.arch.model.bean.DocumentDetailsBean
import com.bellelin.arch.model.bean.MemberPackageBean
import com.bellelin.arch.utils.WeChatPayListener
import com.bellelin.arch.utils.WechatHelper
import com.bellelin.docs.LightningApp
import com.bellelin.docs.R
import com.bellelin.docs.base.BaseActivity
import com.bellelin.docs.ui.web.OfficeWebActivity
import com.bellelin.docs.utils.OnDialogListener
import com.bellelin.docs.utils.jumpToActivity
import com.bellelin.docs.utils.showDocPaymentDialog
import com.bellelin.docs.utils.showDownloadDocDialog
import com.bellelin.docs.utils.showVipPaymentDialog
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup

/**
 * 文档详情：extras "docId" (Int) and, from favourites, "title".
 */
class DocDetailsActivity : BaseActivity<DocDetailsViewModel, DocDetailsActivityBinding>(), OnDialogListener {

    /**
     * -1 marks a missing docId extra; initData then returns before any request.
     */
    private var mDocId = -1

    /**
     * Null until detailsResult arrives; ClickProxy ignores clicks until then.
     */
    private var mDetails: DocumentDetailsBean? = null

    /**
     * Source for the VIP dialogs, whose confirm value is a position in this list.
     */
    private var mPackages = arrayListOf<MemberPackageBean>()

    /**
     * Only the document payment dialog is kept, so paySuccess can close it.
     */
    private var mPaymentDialog: AlertDialog? = null

    // true while a VIP package (not this document) is being paid for
    private var mIsVipPay = false

    override val layoutId = R.layout.doc_details_activity

    override fun initView() {
        mDocId = intent.getIntExtra("docId", -1)
        val clickProxy = ClickProxy()
        mBinding.setClickProxy(clickProxy)
        mBinding.titleBar.setTitle(intent.getStringExtra("title") ?: "文档详情")
        mBinding.titleBar.backButton.setOnClickListener { finish() }
        mBinding.backButton.setOnClickListener { finish() }
        // 分享: the document is bought (or paid for) and downloaded first
        mBinding.shareButton.setOnClickListener { clickProxy.download() }
        mBinding.relatedList.linear().setup {
            addType<DocumentBean>(R.layout.doc_recommend_recycler_item)
            // A related item opens another details page with that document's id.
            onClick(R.id.cl_item_parent) {
                jumpToActivity(DocDetailsActivity::class.java, true, bundle = Bundle().apply {
                    putInt("docId", getModel<DocumentBean>().id)
                })
            }
        }
    }

    override fun initData() {
        mViewModel.detailsResult.observe(this) {
            mDetails = it
            mBinding.setDetails(it)
            mBinding.titleBar.setTitle(it.title)
        }
        mViewModel.result.observe(this) {
            mBinding.relatedList.models = it.data
        }
        mViewModel.collectionResult.observe(this) {
            showShortToast(if (it.isCollection) "收藏成功" else "已取消收藏")
            // Reloads the details so the favourite state on screen matches the server.
            mViewModel.getDocDetails(mDocId)
        }
        mViewModel.vipResult.observe(this) {
            mPackages = ArrayList(it.goods)
            // The VIP dialog needs the loaded details and the freshly received package list.
            showVipPaymentDialog(mDetails!!, mPackages, this)
        }
        mViewModel.mWechatData.observe(this) {
            WechatHelper.getInstance(LightningApp.mContext, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
                ?.payGeneral(it.signature, object : WeChatPayListener {
                    override fun onPaySuccess() {
                        paySuccess()
                    }

                    override fun onPayFailure() {
                        showShortToast("支付失败，请重新支付")
                    }
                })
        }
        mViewModel.mAlipayData.observe(this) { bean ->
            Thread {
                // payV2 blocks until Alipay returns, so it runs off the main thread and the result
                // goes back through runOnUiThread.
                val result = PayTask(this@DocDetailsActivity).payV2(bean.payUrl, true)
                runOnUiThread {
                    // resultStatus 9000 counts as success; every other status is shown as a
                    // failure.
                    if (AliPayResult(result).rawResult["resultStatus"] == "9000") {
                        paySuccess()
                    } else {
                        showShortToast("支付失败，请重新支付")
                    }
                }
            }.start()
        }
        mViewModel.stateLoadResult.observe(this) {
            showShortToast(it ?: "")
        }
        // Without an id no request is sent and the page stays empty.
        if (mDocId == -1) {
            showShortToast("数据获取失败，请重试")
            return
        }
        // The details, the viewDoc call and the related documents are requested together; the
        // answers arrive through the observers above.
        mViewModel.getDocDetails(mDocId)
        mViewModel.viewDoc(mDocId)
        mViewModel.getDocuments(mDocId.toString())
    }

    /**
     * The purchase is confirmed by the server: the details (isPay) and, after a VIP purchase, the
     * user are fetched again.
     */
    private fun paySuccess() {
        showShortToast("支付成功")
        mPaymentDialog?.dismiss()
        if (mIsVipPay) mViewModel.getUserInfo()
        mViewModel.getDocDetails(mDocId)
    }

    override fun onConfirmClick(dialogType: String, value: String) {
        when (dialogType) {
            "vip" -> mViewModel.getVipPackage()
            "payment" -> {
                // Paying for the document alone, so paySuccess will not refetch the user.
                mIsVipPay = false
                if (value == "wx") mViewModel.wxPay() else mViewModel.alipayPay()
            }
            "wxVip", "alipayVip" -> {
                // value is the chosen package position; a negative position means none was picked.
                val index = value.toInt()
                if (index < 0) {
                    showShortToast("请选择会员套餐")
                    return
                }
                mIsVipPay = true
                // The package id, not its position, is sent with the order request.
                val goodsId = mPackages[index].id.toString()
                if (dialogType == "wxVip") mViewModel.chooseWechatPay(goodsId) else mViewModel.chooseAlipayPay(goodsId)
            }
            // "download", "downloadWx", "downloadAlipay": the viewer downloads the file; its share
            // icon (shown for any "type") sends it on.
            else -> startActivity(
                Intent(this, OfficeWebActivity::class.java)
                    .putExtra("PARAM_URL", mDetails!!.getPathUrl())
                    .putExtra("type", dialogType)
            )
        }
    }

    override fun onCancelClick() {
    }

    override fun onNoRepeatClick(v: View) {
    }

    inner class ClickProxy {
        /**
         * 收藏/取消收藏
         */
        fun collect() {
            if (mDetails == null) return
            mViewModel.collectionDoc()
        }

        /**
         * 下载：a bought or free document opens the download choices, otherwise the payment dialog.
         */
        fun download() {
            val details = mDetails ?: return
            // A bought document or one with chargeType 0 goes to the download choices; any other
            // needs payment first.
            if (details.isPay || details.chargeType == 0) {
                showDownloadDocDialog(details, this@DocDetailsActivity)
            } else {
                mPaymentDialog = showDocPaymentDialog(details, this@DocDetailsActivity)
            }
        }
    }
}
