/*
 * Receives WeChat's payment callback the same way: onCreate and onNewIntent pass the intent to
 * handle. handle calls WechatHelper.getInstance, lets WechatHelper.wxapi dispatch the intent to
 * onReq or onResp on this activity, and then finishes. onResp reports a pay result to the pay
 * listener from WechatHelper, and counts it as a success only for ERR_OK.
 */
package com.bellelin.docs.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bellelin.arch.utils.WechatHelper
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * WeChat calls back here (<applicationId>.wxapi.WXPayEntryActivity) after a payment; the result
 * goes to the listener that WechatHelper.payGeneral registered.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        WechatHelper.getInstance(this, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
        WechatHelper.wxapi.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // Responses that are not a WeChat pay command are dropped, so neither listener method is
        // called for them.
        if (resp.type != ConstantsAPI.COMMAND_PAY_BY_WX) return
        val listener = WechatHelper.getInstance(this, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")?.get_PayListener()
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            listener?.onPaySuccess()
        } else {
            listener?.onPayFailure()
        }
    }
}
