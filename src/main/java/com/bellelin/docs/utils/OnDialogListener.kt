/*
 * Dialog callback for cancel and confirm; both confirm strings default to empty.
 */
package com.bellelin.docs.utils

interface OnDialogListener {
    fun onCancelClick()
    fun onConfirmClick(dialogType:String="",value:String="")
}
