package com.bellelin.arch.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import java.io.File

object MyFileUtils {

    /**
     * The app's folder under Documents, with a trailing "/", where downloads and converted files
     * go; null when it cannot be made.
     */
    fun getRootFolder(): String? {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "闪电文库")
        // mkdirs fails without storage permission or when storage is not mounted.
        if (!dir.exists() && !dir.mkdirs()) return null
        return dir.absolutePath + File.separator
    }

    /**
     * Where the file behind uri lands once converted to suffix: its name, with suffix for its
     * extension, in the root folder.
     */
    fun getMyFormatPath(context: Context, uri: Uri, suffix: String): String {
        var name: String? = null
        // DISPLAY_NAME first, then the uri's last segment, then an empty name.
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) name = it.getString(0)
        }
        val fileName = name ?: uri.lastPathSegment ?: ""
        // Only the last extension goes: "a.b.docx" with suffix "pdf" gives "a.b.pdf".
        val baseName = if (fileName.contains(".")) fileName.substring(0, fileName.lastIndexOf(".")) else fileName
        return "${getRootFolder() ?: ""}$baseName.$suffix"
    }

    /** A content uri of file from the app's FileProvider, for sharing it. */
    fun getFileContentUri(context: Context, file: File): Uri? =
        FileProvider.getUriForFile(context, "com.bellelin.docs.fileprovider", file)
}
