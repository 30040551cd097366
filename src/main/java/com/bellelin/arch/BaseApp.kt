package com.bellelin.arch

import android.app.Application
import android.content.Context

/**
 * Application base: keeps the application context for code that has none at hand.
 */
open class BaseApp : Application() {

    companion object {
        /**
         * Reading mContext before onCreate runs throws UninitializedPropertyAccessException.
         */
        lateinit var mContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        mContext = this
    }
}
