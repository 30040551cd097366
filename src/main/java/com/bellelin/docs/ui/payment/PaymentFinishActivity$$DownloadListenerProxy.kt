package com.bellelin.docs.ui.payment

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

/**
 * Forwards each download callback to the registered activity (its @Download methods; no annotation
 * processor runs in this build); every callback assumes setListener
 * was called and the task is non-null, or it throws.
 */
class `PaymentFinishActivity$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    private var obj: PaymentFinishActivity? = null
    override fun setListener(o: Any?) {
        // Any object of another type makes the cast throw ClassCastException. There is no
        // onTaskFail override here, so a failed download calls no activity method through this
        // proxy.
        obj = o as PaymentFinishActivity?
    }

    override fun onTaskCancel(task: DownloadTask?) {
        obj!!.onTaskCancel(task!!)
    }

    override fun onTaskComplete(task: DownloadTask?) {
        obj!!.onTaskComplete(task!!)
    }

    override fun onTaskRunning(task: DownloadTask?) {
        obj!!.onTaskRunning(task!!)
    }

    override fun onTaskStop(task: DownloadTask?) {
        obj!!.onTaskStop(task!!)
    }
}
