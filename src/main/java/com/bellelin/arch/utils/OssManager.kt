package com.bellelin.arch.utils

import android.content.Context
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider
import com.bellelin.arch.BaseApp

/**
 * The OSS client that uploads the files to convert (bucket "ipmdata"). The endpoint is the
 * `docs.oss.endpoint` setting, by default the local server, reached as the client's proxy (the SDK
 * sends no bucket path to a numeric host); its keys are local stand-ins.
 */
class OssManager private constructor(context: Context) {

    val oss: OSS

    init {
        val server = java.net.URI(System.getProperty("docs.oss.endpoint", "http://127.0.0.1:8090"))
        // Every request goes to this host and port as a proxy. The setting needs an explicit port,
        // since URI.port is -1 without one.
        val conf = ClientConfiguration().apply { proxyHost = server.host; proxyPort = server.port }
        // The client signs requests with these keys, so the server must accept them.
        val credentialProvider = OSSPlainTextAKSKCredentialProvider("local-access-key-id", "local-access-key-secret")
        // This endpoint names the request host; the connection itself goes to the proxy.
        oss = OSSClient(context, "http://oss.invalid", credentialProvider, conf)
    }

    companion object {
        @Volatile
        private var instance: OssManager? = null

        @JvmStatic
        fun getInstance(): OssManager? {
            // instance is volatile, so this unlocked read sees a finished client; the locked
            // second check makes only one. BaseApp.mContext must be set before the first call.
            if (instance == null) {
                synchronized(OssManager::class.java) {
                    if (instance == null) {
                        instance = OssManager(BaseApp.mContext)
                    }
                }
            }
            return instance
        }
    }
}
