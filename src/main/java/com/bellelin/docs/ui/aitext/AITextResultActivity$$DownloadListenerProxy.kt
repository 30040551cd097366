package com.bellelin.docs.ui.aitext

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

/**
 * Forwards each download callback to the registered activity (its @Download methods; no annotation
 * processor runs in this build); every callback assumes setListener
 * was called and the task is non-null, or it throws.
 */
class `AITextResultActivity$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    private var obj: AITextResultActivity? = null
    override fun setListener(o: Any?) {
        // Any object of another type makes the cast throw ClassCastException. Null is accepted
        // here, but then every later callback throws NullPointerException.
        obj = o as AITextResultActivity?
    }

    override fun onTaskCancel(task: DownloadTask?) {
        obj!!.taskCancel(task!!)
    }

    override fun onTaskComplete(task: DownloadTask?) {
        obj!!.taskComplete(task!!)
    }

    /**
     * The exception is dropped, so taskFail only learns that the task failed, not why.
     */
    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        obj!!.taskFail(task!!)
    }

    override fun onTaskRunning(task: DownloadTask?) {
        obj!!.taskRunning(task!!)
    }

    override fun onTaskStop(task: DownloadTask?) {
        obj!!.taskStop(task!!)
    }
}
