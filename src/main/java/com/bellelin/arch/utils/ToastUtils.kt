package com.bellelin.arch.utils

import android.content.Context
import android.widget.Toast

/**
 * Shows one toast at a time: a new one replaces the one on screen.
 */
object ToastUtils {

    private var toast: Toast? = null

    fun showShortToast(context: Context, msg: String) {
        show(context, msg, Toast.LENGTH_SHORT)
    }

    fun showLongToast(context: Context, msg: String) {
        show(context, msg, Toast.LENGTH_LONG)
    }

    private fun show(context: Context, msg: String, duration: Int) {
        // Cancelling first keeps toasts from queueing behind each other.
        toast?.cancel()
        // The application context, so the toast keeps no Activity alive. Must run on a thread with
        // a Looper.
        toast = Toast.makeText(context.applicationContext, msg, duration)
        toast!!.show()
    }

    fun cancel() {
        toast?.cancel()
        toast = null
    }
}
