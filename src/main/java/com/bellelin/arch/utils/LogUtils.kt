/*
 * Log shortcuts for debug, info and error levels, all tagged with DEFAULT_TAG unless a tag is
 * passed.
 */
package com.bellelin.arch.utils

import android.util.Log

const val DEFAULT_TAG = "LightningLog"

fun logd(msg: String, tag: String = DEFAULT_TAG) {
    Log.d(tag, msg)
}

fun logi(msg: String, tag: String = DEFAULT_TAG) {
    Log.i(tag, msg)
}

fun loge(msg: String, tag: String = DEFAULT_TAG) {
    Log.e(tag, msg)
}
