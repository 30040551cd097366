package sign

import java.security.MessageDigest

/**
 * "%02x" pads each byte to two hex digits, so leading zeros are kept.
 */
object SignUtils {

    /** The MD5 digest of [text] (UTF-8) as 32 lower-case hex digits. */
    @JvmStatic
    fun signByMd5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
