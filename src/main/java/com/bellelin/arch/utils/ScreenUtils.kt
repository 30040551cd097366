/*
 * Screen size in pixels from the display metrics, and a dp-to-px conversion rounded to the nearest
 * pixel (1.5dp at density 2 → 3px).
 */
package com.bellelin.arch.utils

import android.content.Context

object ScreenUtils {

    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    fun dip2px(context: Context, dpValue: Float): Int {
        return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
