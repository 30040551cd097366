/*
 * Measures and empties the app's internal and external cache folders; both public functions walk
 * the same two roots, skipping the external one when it is unavailable.
 */
package com.bellelin.arch.utils

import android.content.Context
import java.io.File
import java.text.DecimalFormat

/**
 * Size of the internal and external cache folders, e.g. "1.50MB".
 */
fun Context.getTotalCacheSize(): String {
    var size = getFolderSize(cacheDir)
    externalCacheDir?.let { size += getFolderSize(it) }
    return formatSize(size)
}

/**
 * Deletes the contents of the internal and external cache folders.
 */
fun Context.clearAllCache() {
    deleteDir(cacheDir)
    externalCacheDir?.let { deleteDir(it) }
}

private fun getFolderSize(file: File): Long {
    if (file.isFile) return file.length()
    // Recurses into subfolders; a null listing counts as 0 bytes.
    return file.listFiles()?.sumOf { getFolderSize(it) } ?: 0L
}

private fun deleteDir(dir: File) {
    dir.listFiles()?.forEach {
        if (it.isDirectory) deleteDir(it)
        it.delete()
    }
}

private fun formatSize(size: Long): String {
    val df = DecimalFormat("0.00")
    return when {
        // Thresholds are powers of 1024, e.g. 1572864 bytes is 1.5 × 1048576, giving "1.50MB".
        size >= 1073741824 -> df.format(size.toDouble() / 1073741824) + "GB"
        size >= 1048576 -> df.format(size.toDouble() / 1048576) + "MB"
        size >= 1024 -> df.format(size.toDouble() / 1024) + "KB"
        else -> "${size}B"
    }
}
