package com.bellelin.arch.utils

import android.content.Context
import android.content.pm.PackageManager
import com.bellelin.arch.BaseApp

object AppUtils {

    /**
     * Defaults to the application's context, so callers may omit it.
     */
    fun getAppPackageName(context: Context = BaseApp.mContext): String {
        return context.packageName
    }

    /**
     * versionName of the installed package, or null if the package manager does not know it.
     */
    fun Any.getPackageVersion(context: Context): String? {
        return try {
            // Flag 0 asks for no extra package data; versionName is null when the manifest sets
            // none.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    fun Any.getVersionName(context: Context): String {
        // Empty string when unknown, for display.
        return getPackageVersion(context) ?: ""
    }

    /**
     * The release channel ("huawei", "xiaomi", ...) from the manifest meta-data CHANNEL; null when
     * the build names none.
     */
    fun Any.getChannel(context: Context): String? {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // metaData is null when the manifest has no meta-data at all.
        return info.metaData?.getString("CHANNEL")
    }
}
