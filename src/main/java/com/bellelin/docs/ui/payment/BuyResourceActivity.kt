/*
 * Shows a resource package passed in the intent and lets the user buy it with WeChat Pay or
 * Alipay, chosen by a radio group. A click on the buy button asks BuyResourceViewModel for an
 * order. The view model posts order data to LiveData, and the observers in initData react to it.
 * WeChat data goes to the WeChat helper. Alipay data goes to PayTask on a background thread, and
 * its result comes back through mHandler. Each success path shows a toast, opens
 * PaymentFinishActivity with the bean and a payType code, and finishes. Error messages arrive
 * through stateLoadResult and show as long toasts.
 */
package com.bellelin.docs.ui.payment

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import app.databinding.ResourceDetailsHeaderBaseBinding
import com.alipay.sdk.app.PayTask
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.model.bean.AliPayResult
import com.bellelin.arch.model.bean.ResourceDetailsBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.WeChatPayListener
import com.bellelin.arch.utils.WechatHelper
import com.bellelin.docs.LightningApp
import com.bellelin.docs.R
import com.bellelin.docs.utils.OnDialogListener
import com.bellelin.docs.utils.jumpToActivity
import com.bellelin.docs.utils.sendVolcanoEvent

class BuyResourceActivity : BaseVmDbActivity<BuyResourceViewModel, ResourceDetailsHeaderBaseBinding>(), OnDialogListener {

    /**
     * Registers observers bound to this activity's lifecycle. Each LiveData is filled by the
     * matching view model request, and these observers decide what happens next.
     */
    override fun initData() {
        mViewModel.freeResult.observe(this, {
            showShortToast("支付成功")
            val bundle = Bundle()
            bundle.putSerializable("detailBean", mViewModel.detailResult.value)
            // payType tells PaymentFinishActivity which path succeeded: 0 here, 1 for WeChat and 2
            // for Alipay.
            bundle.putInt("payType", 0)
            jumpToActivity(PaymentFinishActivity::class.java, true, bundle = bundle)
            finish()
        })
        mViewModel.wxResult.observe(this, {
            // A null value does nothing, so the WeChat helper is never called without order data.
            if (it != null) {
                val mWxUtils = WechatHelper.getInstance(LightningApp.mContext,
                        "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
                // The order's signature is handed to the WeChat helper. If getInstance returns
                // null, no payment starts and no toast appears.
                mWxUtils?.payGeneral(it.signature, object : WeChatPayListener {
                    override fun onPaySuccess() {
                        showShortToast("支付成功")
                        sendVolcanoEvent(mViewModel.detailResult.value!!.actualPayment, "资源包")
                        val bundle = Bundle()
                        bundle.putSerializable("detailBean", mViewModel.detailResult.value)
                        bundle.putInt("payType", 1)
                        this@BuyResourceActivity.jumpToActivity(PaymentFinishActivity::class.java, true, bundle = bundle)
                        finish()
                    }

                    override fun onPayFailure() {
                        showShortToast("支付失败，请重新支付")
                    }
                })
            }
        })
        mViewModel.alipayResult.observe(this, {
            // Alipay's payV2 blocks, so it runs off the main thread and reports back through mHandler
            Thread {
                val payTask = PayTask(this)
                val result = payTask.payV2(it?.payUrl, true)
                val msg = Message()
                msg.what = 100
                // mHandler's callback does not check what. It casts obj, the map returned by
                // payV2, to Map<String, String>.
                msg.obj = result
                mHandler.sendMessage(msg)
            }.start()
        })
        mViewModel.stateLoadResult.observe(this, { msg: String ->
            showLongToast(msg)
        })
    }

    override fun initView() {
        val mBinding = mBinding

        // The cast throws if the starting intent lacks a ResourceDetailsBean under "detailBean".
        val bean: ResourceDetailsBean = intent.getSerializableExtra("detailBean") as ResourceDetailsBean

        mBinding.lightningTitle.titleText.text = bean.title

        // initiatePayment and each success path read detailResult.value with !!, so this bean must
        // be in place before any click or payment result.
        mViewModel.detailResult.postValue(bean)
        mBinding.setResourceDetails(bean)
        mBinding.setClickListener(this)

    }

    /**
     * Created while the activity is constructed, so it is tied to the main thread's looper. Its
     * callback can therefore show toasts and start activities.
     */
    var mHandler: Handler = Handler(Handler.Callback {
        val payAuthResult = AliPayResult(it.obj as Map<String, String>)
        // Only a resultStatus of "9000" counts as success. Any other status gets the retry toast.
        if (payAuthResult.rawResult["resultStatus"] == "9000") {
            showShortToast("支付成功")

            sendVolcanoEvent(mViewModel.detailResult.value!!.actualPayment, "资源包")

            val bundle = Bundle()
            bundle.putSerializable("detailBean", mViewModel.detailResult.value)
            bundle.putInt("payType", 2)
            this@BuyResourceActivity.jumpToActivity(PaymentFinishActivity::class.java, true, bundle = bundle)
            finish()
        } else {
            showShortToast("支付失败，请重新支付")
        }
        // Returning false leaves the message unconsumed, so Handler's own handleMessage still runs
        // after this callback.
        return@Callback false
    })

    override val layoutId = R.layout.buy_resource_activity

    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.tv_buy_material -> {
                // Any checked button other than rb_wx, or none at all, selects Alipay.
                val isWxPay = mBinding.filterGroup.checkedRadioButtonId == R.id.rb_wx
                mViewModel.initiatePayment(isWxPay)
            }
            R.id.tv_goods_vip_price -> {
                if (SPUtils.getUser()!!.isSeniorVIP) {

                } else {

                }
            }
        }
    }

    override fun onConfirmClick(dialogType: String, value: String) {

    }

    override fun onCancelClick() {

    }

}
