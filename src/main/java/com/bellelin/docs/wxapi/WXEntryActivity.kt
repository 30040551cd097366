/*
 * Receives WeChat's login callback: onCreate and onNewIntent both pass the launching intent to
 * handle. handle calls WechatHelper.getInstance before reading WechatHelper.wxapi, lets that API
 * dispatch the intent to onReq or onResp on this activity, and then finishes the screen. onResp
 * passes the code of a successful SendAuth response to the login listener kept by WechatHelper. It
 * reports every other response as a failure.
 */
package com.bellelin.docs.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bellelin.arch.utils.WechatHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * WeChat calls back here (<applicationId>.wxapi.WXEntryActivity) after a login; the code goes to
 * the listener that WechatHelper.loginByWeChat registered.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the intent being handled when an existing
        // instance is reused.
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
        val listener = WechatHelper.getInstance(this, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")?.get_listener()
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            listener?.authorized(resp.code)
        } else {
            listener?.failure()
        }
    }
}
