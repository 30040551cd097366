/*
 * Sets up the TBS web SDK in one call. It passes loader flags, allows core downloads off Wi-Fi and
 * registers a listener that logs download and install progress. It then starts environment init
 * with the application context. The view-init callback logs whether the X5 core backs the view and
 * starts a core download when it does not.
 */
package com.bellelin.docs.utils

import android.util.Log
import com.bellelin.arch.utils.loge
import com.bellelin.docs.LightningApp
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsDownloader
import com.tencent.smtt.sdk.TbsListener

object TBSUtil {
    /**
     * Log tag shared by every callback. Because it is a var, changing it after init() alters the
     * tag of later log lines.
     */
    var TAG: String = "tbs"

    fun init(){
        //启用快速类加载与dex加载服务
        var map = HashMap<String, Any>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
        //非WiFi网络下也允许下载X5内核
        QbSdk.setDownloadWithoutWifi(true)
        // 在调用TBS初始化、创建WebView之前进行如下配置
        QbSdk.setTbsListener(object : TbsListener {
            override fun onDownloadFinish(code: Int) {
                Log.e(TAG, "onDownloadFinish-- > 下载X5内核完成：$code")
            }
            override fun onDownloadProgress(progress: Int) {
                Log.e(TAG, "onDownloadProgress -->下载X5内核进度：$progress")
            }
            override fun onInstallFinish(code: Int) {
                Log.e(TAG, "onInstallFinish -->安装X5内核进度：$code")
            }
        })

        // x5内核初始化接口
        QbSdk.initX5Environment(LightningApp.mContext,object : QbSdk.PreInitCallback{
            override fun onCoreInitFinished() {
                loge("内核初始化完成，可能为系统内核，也可能为系统内核",TAG)
            }

            override fun onViewInitFinished(isX5: Boolean) {
                Log.e(TAG, "App-onViewInitFinished is $isX5")
                if(!isX5){
                    TbsDownloader.startDownload(LightningApp.mContext)
                }
                loge("内核初始化完成，" + if(isX5) "X5内核" else "系统内核",TAG)
            }

        })
    }
}
