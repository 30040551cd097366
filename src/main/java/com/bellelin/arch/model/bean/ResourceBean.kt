/*
 * Holds a resource listing with prices in hundredths and derives display strings from them.
 */
package com.bellelin.arch.model.bean

data class ResourceBean(
    val id: Int,
    val chargeType: Int,
    val commonPrice: Int,
    val cover: String,
    val description: String,
    val fileCount: Int,
    val fileSize: String,
    val originalPrice: Int,
    val soldCount: Int,
    val title: String,
    val vipPrice: Int,
) {
    /**
     * Uses Double.toString, not a fixed format, so 1990 gives ¥19.9 and 2000 gives ¥20.0.
     */
    val originalPriceStr: String
        get() = "¥" + (originalPrice.toDouble() / 100).toString()

    val priceStr: String
        get() = "¥" + (commonPrice.toDouble() / 100).toString()

    val resourceInfo: String
        get() = "共" + "$fileCount" + "章 " + fileSize + "素材"
}
