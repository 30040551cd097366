/*
 * Builds and sends one conversion log request per call of sendXiaoMIData. It assembles a query
 * from the stored OAID, the current time and an ad id, then signs it as the MD5 of signKey, "&"
 * and the URL-encoded query. The signature is appended to the query, and toEncrypt XORs the result
 * with encryptKey and Base64-encodes it. The request URL carries appId, that encrypted info, the
 * conversion type and the customer id. Intermediate values are kept in object fields that each
 * call overwrites.
 */
package com.bellelin.docs.utils.xmi

import android.text.TextUtils
import android.util.Base64
import com.bellelin.arch.http.RetrofitManager
import com.bellelin.arch.model.bean.XiaoMIDataBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.loge
import java.io.UnsupportedEncodingException
import java.math.BigInteger
import java.net.URLEncoder
import java.nio.charset.Charset
import java.security.MessageDigest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object MiGlobalLogHelper {
    private var signature: String? = null
    private var finalUrl: String? = null
    val releaseUrl = "http://trail.e.mi.com/global/log"
    val debugUrl = "http://trail.e.mi.com/global/test"
    private var baseData: String? = null
    private var finalInfo: String? = null
    private var property: String? = null
    private var oaid: String = ""
    private val TAG = "MiGlobalLogHelper->"
    private var convType: String = ""
    private var convTime: Long = 0
    private var signKey = ""
    private var encryptKey = ""
    private val appId = 1524307
    private var queryString = ""
    private var adId: Long = 0
    private val customerId = 365292

    /**
     * 返回32位小写十六进制MD5字符串，出错时返回空字符串
     */
    fun getMd5Digest(pInput: String?): String {
        try {
            val instance = MessageDigest.getInstance("MD5")
            // A null input fails at !! and falls into the catch, so the result is the empty
            // string.
            instance.update(pInput!!.toByteArray(Charset.forName("UTF-8")))
            // BigInteger(1, ...) reads the digest as a positive number, and %032x pads it with
            // leading zeros, so a digest starting with byte 0x0f still gives 32 characters.
            return String.format("%1\$032x", BigInteger(1, instance.digest()))
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * 上报小米转化数据
     */
    @Throws(UnsupportedEncodingException::class)
    fun sendXiaoMIData(type: String, eKey:String, sKey: String) {
        oaid = SPUtils.myOaid
        convTime = System.currentTimeMillis()
        convType = type
        encryptKey = eKey
        signKey = sKey
        queryString = ""
        try {
            //判断OAID
            if (oaid != null && !oaid.isEmpty()) {
                // When oaid is empty, the query starts with "conv_time=", since conv_time adds its
                // leading "&" only after an oaid.
                queryString += "oaid=" + URLEncoder.encode(oaid, "UTF-8")
            }
            //拼接：转化时间取当前时间戳即可；ad_id大于0时拼接
            if (convTime > 0) {
                // Example: OAID "ab" and time 123 build oaid=ab&conv_time=123.
                queryString += (if (queryString.isEmpty()) "conv_time=" else "&conv_time=") + URLEncoder.encode(convTime.toString(), "UTF-8")
            }
            if (adId > 0) {
                queryString += "&ad_id=" + URLEncoder.encode(adId.toString(), "UTF-8")
            }
            loge("queryString=$queryString",TAG)
            //signature生成规则 signature=MD5(secret_key & URLENCODE(query_string))
            //secret_key 拼接：signKey 拼接：URLENCODE() URLENCODE()需要采用UTF-8编码
            // query_string 拼接：queryString
            property =signKey + "&" + URLEncoder.encode(queryString, "UTF-8")
            //signature 为属性(property)的MD5计算结果
            signature = getMd5Digest(property)
            loge("signature=$signature",TAG)
        } catch (e: Exception) {

        }
        //baseData 此属性用于加密：queryString 与 sign=signature 用'&'连接
        baseData = "$queryString&sign=$signature"
        //info 即为经过加密后的日志信息(base64编码)
        finalInfo = toEncrypt(baseData, encryptKey)
        // URL-encoding turns the +, / and = that Base64 output may contain into %2B, %2F and %3D,
        // so info survives as a single query value.
        finalUrl = ((releaseUrl + "?"
                //logUrl字符串 appId、编码后的info、conv_type、customer_id
                + "appId=" + URLEncoder.encode(appId.toString(), "UTF-8") + "&info=" + URLEncoder.encode(finalInfo!!, "UTF-8")) + "&conv_type="
                + URLEncoder.encode(convType, "UTF-8")) + "&customer_id="+ URLEncoder.encode(customerId.toString(), "UTF-8")
        RetrofitManager.getInstance()!!.apiService.sendXiaoMIApiData(finalUrl?:"").enqueue(object : Callback<XiaoMIDataBean>{
            override fun onFailure(call: Call<XiaoMIDataBean>, t: Throwable) {

            }

            override fun onResponse(call: Call<XiaoMIDataBean>, response: Response<XiaoMIDataBean>) {
                // Only an APP_ACTIVE response whose body has code 1 changes state, by storing
                // apiFirst as "no" in SPUtils.
                if(type == "APP_ACTIVE"){
                    val bean = response.body()
                    if (bean != null) {
                        if(bean.code == 1) {
                            SPUtils.putStringParam("apiFirst", "no")
                        }
                    }
                }
            }
        })
    }

    // 逐字符与密钥异或后Base64编码；参数为空或出错时返回null
    private fun toEncrypt(text: String?, key: String?): String? {
        try {
            if (TextUtils.isEmpty(text) || TextUtils.isEmpty(key)) {
                return null
            }
            val textChars = text!!.toCharArray()
            val keyChars = key!!.toCharArray()
            val length = textChars.size
            val encrypted = ByteArray(length)
            for (i in textChars.indices) {
                // The key repeats cyclically, so text index 5 with a key of length 2 uses key char
                // 1. toByte keeps only the low 8 bits of each XOR result, so characters above 255
                // lose their high bits.
                encrypted[i] = (textChars[i].toInt() xor keyChars[i % keyChars.size].toInt()).toByte()
            }
            // NO_WRAP leaves no line breaks in the result.
            return if (length == 0) "" else Base64.encodeToString(encrypted, Base64.NO_WRAP)
        } catch (e: Exception) {
            return null
        }
    }
}
