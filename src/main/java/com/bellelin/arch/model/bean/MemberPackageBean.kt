/*
 * Holds one membership package and builds yuan price labels from amountPerDay divided by 100.
 */
package com.bellelin.arch.model.bean

import androidx.annotation.Keep
import java.text.DecimalFormat

@Keep
data class MemberPackageBean(
    val actualPrice: Int,
    val desc: String,
    val duration: Int,
    val id: Int,
    val isRecommendation: Int,
    val payPercentage: Int,
    val amountPerDay: Double,
    val price: Int,
    val product_id: String,
    var select: Boolean
)
{

    fun getFormatAmount(): String {
        // The Double quotient is appended unformatted, so 1990.0 gives "¥19.9/月" for a 30-day
        // package; durations other than 30, 90, 183 or 365 get no suffix.
        return StringBuilder().append('¥').append(amountPerDay / 100).append(
            when (duration) {
                30 -> "/月"
                90 -> "/季"
                183 -> "/半年"
                365 -> "/年"
                else -> ""
            }
        ).toString()
    }

    fun getPerDay(): String {
        val amount = amountPerDay / 100.0
        // Negative amounts show a floor of "¥0.01/天"; otherwise two decimals are kept, e.g. 33.0
        // gives "¥0.33/天".
        return if (amount < 0) "¥0.01/天" else StringBuilder().append('¥').append(
            DecimalFormat("0.00").format(
                amount
            )
        ).append("/天").toString()
    }

}
