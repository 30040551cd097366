/*
 * Builds the list of document files the app can offer. getFileList takes paths either from a walk
 * of the app's download folder or from a MediaStore query for document suffixes. It drops
 * duplicate paths, anything that is not an existing regular file and anything that does not match
 * the wanted kind. Each remaining file becomes a FileBean with an icon, a formatted modified time
 * and a size. One instance is shared through getInstance and holds only the application context.
 */
package repository

import android.content.Context
import android.provider.MediaStore
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.arch.utils.file.bean.FileBean
import com.bellelin.docs.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Lists document files on the device.
 */
class FileRepository private constructor(private val context: Context) {

    companion object {
        @Volatile
        private var instance: FileRepository? = null

        @JvmStatic
        fun getInstance(context: Context): FileRepository =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building an instance; keeping the application context means no activity is
                // held by the singleton.
                instance ?: FileRepository(context.applicationContext).also { instance = it }
            }
    }

    /**
     * isDownload lists the app's download folder, otherwise the documents the system media store
     * knows of. type keeps only one kind: 3 PDF, 109 Word, 110 Excel, 111 PPT; -1 (or any other
     * value) keeps all.
     */
    fun getFileList(isDownload: Boolean, type: Int): List<FileBean> {
        // Suffix lists for each type, with null meaning no filter. Example: type 109 keeps a.DOCX,
        // because the extension is lowercased before the check, but drops b.pdf.
        val suffixes = when (type) {
            3 -> listOf("pdf")
            109 -> listOf("doc", "docx")
            110 -> listOf("xls", "xlsx")
            111 -> listOf("ppt", "pptx")
            else -> null
        }
        val paths = if (isDownload) downloadedPaths() else mediaStorePaths()
        // distinct removes repeated paths before any File is examined, so a file is listed once.
        return paths.distinct()
            .map { File(it) }
            .filter { it.isFile && (suffixes == null || it.extension.lowercase() in suffixes) }
            .map { FileBean(it.absolutePath, iconOf(it.extension.lowercase()), formatTime(it.lastModified()), it.length()) }
    }

    private fun downloadedPaths(): List<String> {
        // Without a root folder there is nothing downloaded to list, so an empty list comes back.
        val folder = File(MyFileUtils.getRootFolder() ?: return emptyList())
        return folder.walkTopDown().filter { it.isFile }.map { it.absolutePath }.toList()
    }

    private fun mediaStorePaths(): List<String> {
        val list = ArrayList<String>()
        // One LIKE clause per suffix, joined with OR, each bound to an argument such as %.pdf, so
        // the query matches paths ending in any of these eight suffixes; getFileList still filters
        // the result by kind afterwards.
        val selection = listOf("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt")
        context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            arrayOf(MediaStore.Files.FileColumns.DATA),
            selection.joinToString(" OR ") { "${MediaStore.Files.FileColumns.DATA} LIKE ?" },
            selection.map { "%.$it" }.toTypedArray(),
            null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Rows whose data column is null are skipped.
                cursor.getString(0)?.let { list.add(it) }
            }
        }
        return list
    }

    /**
     * Any extension not matched here, pdf included, falls back to the PDF icon.
     */
    private fun iconOf(extension: String): Int = when (extension) {
        "doc", "docx" -> R.drawable.icon_file_word
        "xls", "xlsx" -> R.drawable.icon_file_excel
        "ppt", "pptx" -> R.drawable.icon_file_ppt
        "txt" -> R.drawable.icon_file_txt
        "png", "jpg", "jpeg", "gif", "bmp", "webp" -> R.drawable.icon_file_pic
        else -> R.drawable.icon_file_pdf
    }

    private fun formatTime(time: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(time))
}
