/*
 * Holds one payment order and derives display values from it: an icon picked from extra's library
 * and document types, a paid or failed label, and a two-decimal price string.
 */
package com.bellelin.arch.model.bean

import com.bellelin.docs.R

import java.text.DecimalFormat

data class PaymentOrderBean(
    val id: Int,
    val amount: Int, // 金额，单位：分
    val createTime: String,
    val payCode: String, // 支付状态
    val tradeNo: String, // 支付订单号
    val transactionId: String,
    val payType: String, // 支付方式
    val ip: String,
    val prepayId: String,
    val tradeType: String,
    val good: String,
    val merchantNo: String,
    val title: String,
    val extra: ExtraBean,
) {
    val docTypeIcon: Int
        get() = when (extra.libraryType) {
            // Library type 1 picks an icon by docType, and unknown doc types fall back to the Word
            // icon.
            1 -> when (extra.docType) {
                0 -> R.drawable.icon_file_word
                1 -> R.drawable.icon_file_excel
                2 -> R.drawable.icon_file_ppt
                3 -> R.drawable.icon_file_pdf
                else -> R.drawable.icon_file_word
            }
            2 -> R.drawable.icon_placeholder_resources
            else -> R.drawable.icon_order_vip
        }

    /**
     * Any payCode other than exactly SUCCESS shows as failed.
     */
    val payStatus: String
        get() = if (payCode == "SUCCESS") "已支付" else "支付失败"

    /**
     * Amount is in fen, so 1999 gives ¥19.99 and 5 gives ¥0.05.
     */
    val priceStr: String
        get() = "¥" + DecimalFormat("0.00").format(amount.toDouble() / 100)
}
