package util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.docs.LightningApp
import kefu.KefuSdk
import java.io.File

/**
 * File and customer-service helpers.
 */
object FileHelper {

    /**
     * A content Uri for [file] through the app's FileProvider; [intent] is the intent that carries
     * it, so it gets the read grant.
     */
    @JvmStatic
    fun getFileUri(intent: Intent, file: File): Uri {
        // The flag must be on the intent that carries the Uri; without it the receiving app cannot
        // read the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // getUriForFile throws IllegalArgumentException when the file lies outside the provider's
        // configured paths.
        return FileProvider.getUriForFile(LightningApp.mContext, "com.bellelin.docs.fileprovider", file)
    }

    /** The folder downloads are saved to, which MyDownloadActivity lists. */
    @JvmStatic
    fun getDownloadDir(context: Context): String = MyFileUtils.getRootFolder() ?: ""

    /** The text after the last dot, e.g. "pdf" for "a/b.pdf"; "" when there is none. */
    @JvmStatic
    fun getFileExtension(path: String): String =
        if (path.lastIndexOf(".") < 0) "" else path.substring(path.lastIndexOf(".") + 1)

    /** The app's private files folder, ending with "/". */
    @JvmStatic
    fun getDataDirPath(context: Context): String = context.filesDir.absolutePath + File.separator

    /**
     * The check ignores case, so "A.JPG" counts as an image.
     */
    @JvmStatic
    fun isImage(path: String): Boolean =
        getFileExtension(path).lowercase() in listOf("png", "jpg", "jpeg", "gif", "bmp", "webp")

    @JvmStatic
    fun fileExists(path: String): Boolean = File(path).exists()

    /** Starts the customer-service (kefu) SDK. */
    @JvmStatic
    fun initKefu(application: Application) {
        KefuSdk.init(application)
    }

    /** Opens the customer-service chat. */
    @JvmStatic
    fun openKefu(activity: Activity) {
        KefuSdk.openChat(activity)
    }
}
