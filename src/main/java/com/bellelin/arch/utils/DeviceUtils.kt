/*
 * Exposes the device brand, model and OS version from Build, plus a fixed OS name.
 */
package com.bellelin.arch.utils

import android.os.Build

/**
 * 手机厂商
 */
fun getDeviceBrand(): String = Build.BRAND

/**
 * 手机型号
 */
fun getDeviceModel(): String = Build.MODEL

fun getDeviceOS(): String = "Android"

/**
 * 系统版本，如 "13"
 */
fun getDeviceOSVersion(): String = Build.VERSION.RELEASE
