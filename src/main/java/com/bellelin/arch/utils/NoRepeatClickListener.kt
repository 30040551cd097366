package com.bellelin.arch.utils

import android.view.View

/**
 * A click listener that drops clicks following the last accepted one by less than
 * MIN_CLICK_DELAY_TIME ms; accepted clicks go to onNoRepeatClick.
 */
interface NoRepeatClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // Clicks at 0, 300 and 600 ms: the first and third pass, since 600 − 0 ≥ 500. A null view
        // is ignored and leaves the time unchanged.
        if (v != null && now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now
            onNoRepeatClick(v)
        }
    }

    fun onNoRepeatClick(v: View)

    companion object {
        const val MIN_CLICK_DELAY_TIME = 500L

        /**
         * Shared by all listeners, so a double tap across two buttons counts once too.
         */
        var lastClickTime = 0L
    }
}
