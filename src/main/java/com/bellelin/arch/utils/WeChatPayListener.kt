package com.bellelin.arch.utils

/**
 * Result of WechatHelper.payGeneral.
 */
interface WeChatPayListener {
    fun onPaySuccess()

    /**
     * Carries no reason, so a cancel looks like an error.
     */
    fun onPayFailure()
}
