package com.bellelin.docs

import android.app.Application
import android.content.Context
import com.bellelin.arch.BaseApp
import com.bellelin.arch.utils.SPUtils
import com.bellelin.docs.utils.TBSUtil
import com.kongzue.dialogx.DialogX

/**
 * The Application: keeps the context for the code that has none at hand, opens the preferences,
 * readies DialogX and starts TBS. Everything else (OSS, Retrofit, Aria, WeChat) starts on first use.
 */
class LightningApp : BaseApp() {

    companion object {
        @JvmStatic
        lateinit var mContext: Context

        lateinit var app: Application
    }

    override fun onCreate() {
        super.onCreate()
        // Both lateinit fields are set first; reading either before onCreate reaches this line
        // throws UninitializedPropertyAccessException.
        mContext = this
        app = this
        SPUtils.init(this)
        DialogX.init(this)
        TBSUtil.init()
    }
}
