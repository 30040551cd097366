package com.bellelin.docs.utils

import android.app.Activity
import android.content.Intent
import java.io.File
import util.FileHelper

/**
 * Hands [file] to another app through the system share sheet.
 */
fun Activity.sendFile(file: File) {
    val intent = Intent(Intent.ACTION_SEND)
    // getFileUri also adds the read grant to this intent.
    intent.putExtra(Intent.EXTRA_STREAM, FileHelper.getFileUri(intent, file))
    intent.type = "*/*"
    startActivity(Intent.createChooser(intent, "发送到"))
}
