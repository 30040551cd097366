package com.bellelin.arch.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File

object MyFileUtils {

    /**
     * The app's folder under Documents, with a trailing "/", where downloads and converted files
     * go; null when it cannot be made.
     */
    fun getRootFolder(): String? {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "闪电文库")
        if (!dir.exists() && !dir.mkdirs()) return null
        return dir.absolutePath + File.separator
    }

    /**
     * Where the file behind uri lands once converted to suffix: its name, with suffix for its
     * extension, in the root folder.
     */
    fun getMyFormatPath(context: Context, uri: Uri, suffix: String): String {
        var name: String? = null
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) name = it.getString(0)
        }
        val fileName = name ?: uri.lastPathSegment ?: ""
        val baseName = if (fileName.contains(".")) fileName.substring(0, fileName.lastIndexOf(".")) else fileName
        return "${getRootFolder() ?: ""}$baseName.$suffix"
    }

    /**
     * The media store's content uri of file, for sharing it; null when the media store does not
     * know the file.
     */
    fun getFileContentUri(context: Context, file: File): Uri? {
        val volumeName = "external"
        context.contentResolver.query(
            MediaStore.Files.getContentUri(volumeName),
            arrayOf(MediaStore.Files.FileColumns._ID),
            MediaStore.Files.FileColumns.DATA + "=?",
            arrayOf(file.absolutePath),
            null
        )?.use {
            if (it.moveToFirst()) {
                return MediaStore.Files.getContentUri(volumeName, it.getLong(0))
            }
        }
        return null
    }
}
