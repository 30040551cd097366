/*
 * Holds one document's details and derives its display strings, prices, type icon and file URL.
 * Prices are stored as integers and shown divided by 100, so a commonPrice of 1990 gives "¥19.9".
 * The actual payment and the VIP discount read the stored user's VIP flag through SPUtils on every
 * call, so their results follow the current login state.
 */
package com.bellelin.arch.model.bean

import com.bellelin.arch.utils.SPUtils
import com.bellelin.docs.R

data class DocumentDetailsBean(
    val id: Int,
    val title: String,
    val description: String,
    val docType: Int,
    val cover: String, // 封面
    val pageCount: Int,
    val viewTimes: Int,
    val collectionTimes: Int,
    val chargeType: Int,
    val originalPrice: Int,
    val commonPrice: Int,
    val vipPrice: Int,
    val cid: Int,
    val fileSize: String,
    val isPay: Boolean,
    val fileUrl: String,
    val wordUrl: String,
    val excelUrl: String,
    val pptUrl: String,
    val pdfUrl: String,
    val isCollection: Boolean,
) {
    /**
     * 价格
     */
    fun getPriceStr(): String = "¥${commonPrice.toDouble() / 100}"


    /**
     * 原价
     */
    fun getOriginalPriceStr(): String = "¥${originalPrice.toDouble() / 100}"

    /**
     * VIP价价格
     */
    fun getVipPriceStr(): String = "¥${vipPrice.toDouble() / 100}"

    /**
     * 实际支付
     */
    fun getActualPayment(): Double {
        // A missing stored user counts as non-VIP.
        val vip = SPUtils.getUser()?.isVIP() ?: false
        val price = if (vip) {
            vipPrice
        } else {
            commonPrice
        }
        return price.toDouble() / 100
    }

    /**
     * 差价
     */
    fun getDiscountPrice(): Double {
        // This is negative when vipPrice exceeds commonPrice, and the branch below turns that into
        // 0.0: 500 - 800 gives 0.0.
        val priceDiscount = commonPrice - vipPrice
        return if (priceDiscount > 0) {
            priceDiscount.toDouble() / 100
        } else {
            0.0
        }
    }


    /**
     * VIP差价
     */
    fun getActualDiscountPrice(): Double {
        val vip = SPUtils.getUser()?.isVIP() ?: false
        return if (vip) {
            getDiscountPrice()
        } else {
            0.0
        }
    }


    /**
     * 共 11页  391人阅读  53人收藏
     */
    fun getInfoStr() = "共${pageCount}页  ${viewTimes}人阅读  ${collectionTimes}人收藏"


    /**
     * 根据docType获取对应的图标
     */
    fun getDocTypeIcon() = when (docType) {
        // Any other docType falls to the else branch, which returns 0, the null resource id.
        0 -> R.drawable.icon_label_word
        1 -> R.drawable.icon_label_excel
        2 -> R.drawable.icon_label_ppt
        3 -> R.drawable.icon_label_pdf
        else -> 0
    }


    /**
     * 根据docType不同 获取对应的Url
     */
    fun getPathUrl(): String {
        // docType 3 and any unknown value both select pdfUrl.
        val result = when (docType) {
            0 -> {
                wordUrl
            }
            1 -> {
                excelUrl
            }
            2 -> {
                pptUrl
            }
            else -> {
                pdfUrl
            }
        }
        // An empty type-specific URL falls back to fileUrl, so docType 1 with a blank excelUrl
        // returns fileUrl.
        return if (result.isEmpty()) {
            fileUrl
        } else {
            result
        }
    }

}
