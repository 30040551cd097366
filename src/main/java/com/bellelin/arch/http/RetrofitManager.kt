/*
 * Builds one Retrofit instance over OkHttp and exposes the ApiService created from it. Each
 * outgoing request passes through an interceptor that stamps app, user and device headers and logs
 * them before proceeding. The companion creates the manager lazily against ApiService.BASE_URL.
 */
package com.bellelin.arch.http

import com.bellelin.arch.ApiService
import com.bellelin.arch.BaseApp
import com.bellelin.arch.utils.AppUtils
import com.bellelin.arch.utils.getDeviceBrand
import com.bellelin.arch.utils.getDeviceModel
import com.bellelin.arch.utils.getDeviceOS
import com.bellelin.arch.utils.getDeviceOSVersion
import com.bellelin.arch.utils.logd
import com.bellelin.arch.utils.SPUtils
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitManager private constructor(baseUrl: String) {

    private val TAG = "RetrofitManager->"

    val apiService: ApiService

    private val mRetrofit: Retrofit

    /**
     * Header values are read inside the interceptor, so every request picks up the user id and
     * token stored at that moment and sends empty strings when no user is saved.
     */
    private fun buildOkhttpClient():OkHttpClient{
        //日志拦截器
        val loggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
        val okhttpBuilder = OkHttpClient.Builder()
        okhttpBuilder.connectTimeout(15, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                var requestBuilder = chain.request().newBuilder()
                //添加请求头部
                requestBuilder = requestBuilder
                    .addHeader("packageName", AppUtils.getAppPackageName())
                    .addHeader("packageVersion", with(AppUtils) { this@RetrofitManager.getPackageVersion(BaseApp.mContext) } ?: "")
                    .addHeader("channel", with(AppUtils) { this@RetrofitManager.getChannel(BaseApp.mContext) } ?: "")
                    .addHeader("userId", SPUtils.getUser()?.userId?.toString() ?: "")
                    .addHeader("token", SPUtils.getUser()?.token ?: "")
                    .addHeader("deviceType", getDeviceBrand())
                    .addHeader("phoneModel", getDeviceModel())
                    .addHeader("phoneOs", getDeviceOS())
                    .addHeader("phoneOsVersion", getDeviceOSVersion())
                val request = requestBuilder.build()
                //打印头部
                request.headers.map {
                    // Each header is logged as name--value, except that the token value is
                    // replaced by *** so it does not reach the log.
                    logd("${it.first}--${if (it.first == "token") "***" else it.second}",TAG)
                }
                //返回
                chain.proceed(request)
            }
            .readTimeout(20, TimeUnit.SECONDS)
        return okhttpBuilder.build()
    }

    /**
     * The Retrofit must exist before apiService is created from it; both properties are val, so
     * they are set once here.
     */
    init {
        mRetrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(buildOkhttpClient())
            .build()
        apiService = mRetrofit.create(ApiService::class.java)
    }

    companion object{
        private var mRetrofitManager: RetrofitManager? = null

        @JvmStatic
        fun getInstance(): RetrofitManager? {
            // Lazily built on first use, with a second null check under the lock so two first
            // callers do not each create a manager.
            if (mRetrofitManager == null) {
                synchronized(Any::class.java) {
                    if (mRetrofitManager == null) {
                        mRetrofitManager = RetrofitManager(ApiService.BASE_URL)
                    }
                }
            }
            return mRetrofitManager
        }
    }
}
