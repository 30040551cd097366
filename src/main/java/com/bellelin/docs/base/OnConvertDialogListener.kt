/*
 * Callback contract for a conversion dialog's cancel and send actions.
 */
package com.bellelin.docs.base

import com.bellelin.arch.model.bean.TaskBean

interface OnConvertDialogListener {
    fun onCancelClick()
    fun onSendClick(bean: TaskBean, type: String, path: String)
}
