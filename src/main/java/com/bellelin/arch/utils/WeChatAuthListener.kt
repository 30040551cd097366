package com.bellelin.arch.utils

/**
 * Result of WechatHelper.loginByWeChat: the auth code, or a failure.
 */
interface WeChatAuthListener {
    fun authorized(code: String)

    /**
     * Carries no reason; a cancel and an error look the same.
     */
    fun failure()
}
