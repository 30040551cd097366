/*
 * Forwards Aria download events for a task to the matching annotated methods of a
 * FileConvertDialog. setListener must receive that dialog before any event arrives, because obj is
 * lateinit and the cast rejects other types.
 */
package com.bellelin.docs.ui.dialog

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

class `FileConvertDialog$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
  private lateinit var obj: FileConvertDialog

  override fun setListener(o: Any) {
    obj = o as FileConvertDialog
  }

  override fun onTaskCancel(task: DownloadTask) {
    obj.onTaskCancel(task)
  }

  override fun onTaskComplete(task: DownloadTask) {
    obj.onTaskComplete(task)
  }

  override fun onTaskPre(task: DownloadTask) {
    obj.onTaskPre(task)
  }

  override fun onTaskRunning(task: DownloadTask) {
    obj.onTaskRunning(task)
  }

  override fun onTaskStop(task: DownloadTask) {
    obj.onTaskStop(task)
  }
}
