/*
 * Wraps the WeChat OpenSDK IWXAPI for login, payment and sharing files to a chat. Creating the
 * first instance builds and registers the API in the static wxapi, which every request method then
 * uses through sendReq. The login and pay methods store their listener before sending, and the
 * get/set pairs expose those listeners.
 */
package com.bellelin.arch.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.bellelin.arch.model.bean.SignatureBean
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream

/**
 * 微信登录Helper
 */
class WechatHelper(context: Context, appId: String, secret: String) {
    companion object {
        const val TAG = "WeChatHelper"

        /**
         * Volatile, so that a thread reading outside the lock in getInstance sees a fully built
         * instance.
         */
        @Volatile
        private var instance: WechatHelper? = null
        /**
         * Only the first call's arguments are used; later calls return the existing instance
         * whatever they pass.
         */
        fun getInstance(context: Context, appId: String, secret: String): WechatHelper? {
            // 双重锁校验
            if (instance == null) {
                synchronized(WechatHelper::class.java) {
                    if (instance == null) {
                        instance = WechatHelper(context, appId, secret)
                    }
                }
            }
            return instance
        }
        /**
         * Static and set in init, so it exists only after the first instance has been built;
         * reading it earlier throws.
         */
        lateinit var wxapi: IWXAPI
    }
    init {
        // The true argument asks the SDK to check the app signature; registerApp then registers
        // the appId with WeChat.
        wxapi = WXAPIFactory.createWXAPI(context, appId, true)
        wxapi.registerApp(appId)
    }


    private var _listener: WeChatAuthListener? = null

    fun get_listener(): WeChatAuthListener? {
        return _listener
    }

    fun set_listener(listener: WeChatAuthListener?) {
        _listener = listener
    }

    private var _PayListener: WeChatPayListener? = null

    fun get_PayListener(): WeChatPayListener? {
        return _PayListener
    }

    fun set_PayListener(listener: WeChatPayListener?) {
        _PayListener = listener
    }

    /**
     * 微信登录 参数
     */
    fun loginByWeChat(listener: WeChatAuthListener) {
        _listener = listener
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // WeChat returns state with the auth response, so the reply can be matched to this
        // request.
        req.state = "app_wechat_sdk"
        wxapi.sendReq(req)
    }

    /**
     * 微信支付需要的参数
     */
    fun payGeneral(wesign: SignatureBean, listener: WeChatPayListener) {
        _PayListener = listener
        val payReq = PayReq()
        payReq.appId = wesign.appid
        payReq.partnerId = wesign.partnerid
        payReq.prepayId = wesign.prepayid
        payReq.packageValue = wesign.`package`
        payReq.nonceStr =wesign.noncestr
        // PayReq carries timeStamp as a String, so the field is converted to text.
        payReq.timeStamp = wesign.timestamp.toString()
        payReq.sign = wesign.sign
        wxapi.sendReq(payReq)
    }

    /**
     * 是否是N以上的版本
     */
    fun checkAndroidNotBelowN(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    }

    /**
     * 检查微信版本是否支持该操作
     */
    fun checkVersionValid(context: Context?): Boolean {
        // Compares the API level that the installed WeChat supports with a fixed threshold.
        val supportVersion = wxapi.wxAppSupportAPI >= 0x27000D00
        return supportVersion
    }

    /**
     * 把InputStream转换为byte[]
     */
    fun inputStreamToByte(stringpath: String?): ByteArray? {
        var `is`: FileInputStream? = null
        try {
            // Reads the whole file into memory; any failure, including a null path, is printed and
            // gives null, and the stream is still closed.
            `is` = FileInputStream(stringpath)
            val bytestream = ByteArrayOutputStream()
            var ch: Int
            // Reads a single byte per call; the input stream is closed in finally.
            while (`is`.read().also { ch = it } != -1) {
                bytestream.write(ch)
            }
            val imgdata = bytestream.toByteArray()
            bytestream.close()
            return imgdata
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            `is`?.close()
        }
        return null
    }

    /**
     * 分享文件
     */
    fun shareFileToFriend(filepath: String) {
        val file = WXFileObject()
        file.fileData = inputStreamToByte(filepath)
        file.filePath = filepath
        val msg = WXMediaMessage(file)
        // The title is the part after the last '/': "/sdcard/docs/a.pdf" gives "a.pdf".
        msg.title = filepath.substring(filepath.lastIndexOf("/") + 1)
        logi("filepath=$filepath  msg.title+" + msg.title, "wxShare")
        val req = SendMessageToWX.Req()
        // The current time in milliseconds serves as the transaction id; WXSceneSession sends to a
        // chat.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        wxapi.sendReq(req)
    }

    fun shareFileProviderToFriend(context: Context, filepath: String) {
        // When both checks pass, the file is shared by path along with its bytes; otherwise it is
        // shared as a FileProvider content URI without file data.
        if (checkAndroidNotBelowN() && checkVersionValid(context)) {
            shareFileToFriend(filepath)
            return
        }
        val file = WXFileObject()
        // The authority must match a FileProvider declared in the manifest, and the file must lie
        // within its configured paths, or getUriForFile throws IllegalArgumentException.
        val uriForFile: Uri =
            FileProvider.getUriForFile(context, "com.bellelin.docs.fileprovider", File(filepath))
        // Grants the client read access to the content URI that filePath below carries.
        context.grantUriPermission("com.tencent.mm", uriForFile, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        file.filePath = uriForFile.toString()
        val msg = WXMediaMessage(file)
        msg.title = filepath.substring(filepath.lastIndexOf("/") + 1)
        logi("filepath=$filepath  msg.title+" + msg.title, "wxShare")
        val req = SendMessageToWX.Req()
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        wxapi.sendReq(req)
    }
}
