/*
 * Reports one conversion event to a remote endpoint, keyed by the OAID stored in SPUtils.
 * sendOppoRequest does nothing when that OAID is null, empty or the text "null". Otherwise it
 * AES-encrypts the OAID with encode and builds a JSON body holding the event type and fixed
 * fields. It then signs the JSON with an MD5 hex digest, saves that digest and posts the JSON
 * asynchronously through RetrofitManager. encodeOAIDStr is object-wide state that each send
 * overwrites.
 */
package com.bellelin.docs.utils.oppo

import android.util.Base64
import com.bellelin.arch.http.RetrofitManager
import com.bellelin.arch.model.bean.OppoDataBean
import com.bellelin.arch.utils.AppUtils
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.loge
import java.security.GeneralSecurityException
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object OppoGlobalLogHelper {
    private val TAG = "OppoGlobalLogHelper->"
    private val url = "https://api.ads.heytapmobi.com/api/uploadActiveData"
    private var encodeOAIDStr = ""

    private val mOAID = SPUtils.myOaid
    private val mBase64Key = "BASE64_AES_KEY_PLACEHOLDER"
    private val salt = "SALT_PLACEHOLDER"

    /**
     * Encrypts data with AES in ECB mode with PKCS5 padding and returns the ciphertext as
     * unwrapped Base64. The key bytes come from Base64-decoding base64Key. SecretKeySpec rejects a
     * zero-length key with IllegalArgumentException, and cipher.init throws InvalidKeyException
     * unless the decoded key is 16, 24 or 32 bytes long.
     */
    @Throws(GeneralSecurityException::class)
    fun encode(data: ByteArray?, base64Key: String?): String {
        val key: ByteArray
        key = if (base64Key == null || base64Key.isEmpty()) {
            ByteArray(0)
        } else {
            Base64.decode(base64Key, Base64.NO_WRAP)
        }
        val keySpec = SecretKeySpec(key, "AES")
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, keySpec)
        val encrypt = cipher.doFinal(data)
        val str: String
        if (encrypt == null || encrypt.isEmpty()) {
            str = ""
        } else {
            str = Base64.encodeToString(encrypt, Base64.NO_WRAP)
        }
            return str.replace("\r", "").replace("\n", "")
    }

    @Throws(GeneralSecurityException::class, JSONException::class)
    fun sendOppoRequest(dataType: Int){
        val oppoOaid = SPUtils.myOaid
        // The literal text "null" is treated like a missing OAID, so no request is built for it.
        if(oppoOaid!=null && !oppoOaid.isEmpty() && SPUtils.myOaid != "null"){
            // This encrypts the oppoOaid value read just above.
            encodeOAIDStr = encode(oppoOaid.toByteArray(), mBase64Key).toString()
            val jsonObject = JSONObject()
            val timestamp = System.currentTimeMillis()
            jsonObject.put("ouid", encodeOAIDStr)
            jsonObject.put("timestamp", timestamp)
            jsonObject.put("pkg", AppUtils.getAppPackageName())
            jsonObject.put("dataType", dataType)
            jsonObject.put("channel", 1)
            jsonObject.put("type", 2)
            jsonObject.put("appType", 1)
            jsonObject.put("payAmount", 0)
            jsonObject.put("ascribeType", 0)
            jsonObject.put("adId", 204044830)
            loge("oppoJson="+jsonObject, TAG)
            // The signed text uses the same timestamp as the field inside the JSON.
            val singStr = jsonObject.toString() + timestamp + salt
            var str: String
            if (singStr.isEmpty()) {
                str = ""
            } else {
                val instance = MessageDigest.getInstance("MD5")
                instance.update(singStr.toByteArray())
                val digest = instance.digest()
                val stringBuffer = StringBuffer()
                // Each signed byte is moved into the range 0..255 and padded to two hex digits.
                // For example, byte -1 becomes 255, written "ff", and byte 10 becomes "0a", giving
                // 32 lowercase hex characters in all.
                for (b in digest) {
                    var n = b.toInt()
                    if (n < 0) {
                        n += 256
                    }
                    if (n < 16) {
                        stringBuffer.append("0")
                    }
                    stringBuffer.append(Integer.toHexString(n))
                }
                str = stringBuffer.toString()
            }
            // Only the signature is stored. The request body sent below is the JSON.
            SPUtils.putStringParam("oSign", str)
            loge("签名md5加密="+ str, TAG)
            val requestBody: RequestBody = jsonObject.toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
            //发起request
            RetrofitManager.getInstance()!!.apiService.sendOppoApiData(url, requestBody).enqueue(object : Callback<OppoDataBean>{
                override fun onFailure(call: Call<OppoDataBean>, t: Throwable) {

                }

                override fun onResponse(call: Call<OppoDataBean>, response: Response<OppoDataBean>) {
                }

            })
        }
    }
}
