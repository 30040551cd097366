/*
 * Holds resource details and turns its integer prices into display values by dividing by 100; each
 * access of actualPayment and actualDiscountPrice checks SPUtils.user to pick the VIP or common
 * price.
 */
package com.bellelin.arch.model.bean

import com.bellelin.arch.utils.SPUtils
import java.io.Serializable

/**
 * Fuction : 接口请求实体类
 */
data class ResourceDetailsBean(
    var id: Int,
    var cover: String,
    var title: String,
    var description: String,
    var commonPrice: Int,
    var vipPrice: Int,
    var originalPrice: Int,
    var isPay: Boolean,
    var chargeType: Int,
    var fileCount: Int,
    var fileSize: String,
    var posters: List<String>,
    var soldCount: Int,
    var details: List<String>,
    var pan: PanBean,
) : Serializable {
    /**
     * Fields ResourceBean lacks get defaults: isPay false, empty posters and details, and a
     * PanBean of empty strings.
     */
    constructor(bean: ResourceBean) : this(
        bean.id,
        bean.cover,
        bean.title,
        bean.description,
        bean.commonPrice,
        bean.vipPrice,
        bean.originalPrice,
        false,
        bean.chargeType,
        bean.fileCount,
        bean.fileSize,
        emptyList(),
        bean.soldCount,
        emptyList<String>(), PanBean("", "", "", "")
    )

    //原价 现价 折扣价
    val originalPriceStr get() = "¥${getPriceFormat(originalPrice)}"
    val vipPriceStr get() = "¥${getPriceFormat(vipPrice)}"
    val priceStr get() = "¥${getPriceFormat(commonPrice)}"
    /**
     * Gives 0.0 unless vipPrice is below commonPrice; 1990 and 990 give 10.0.
     */
    val discountPrice get() = if ((commonPrice - vipPrice) > 0) getPriceFormat(commonPrice - vipPrice) else 0.0
    /**
     * 1990 becomes 19.9, with no rounding or fixed decimals.
     */
    fun getPriceFormat(p: Int) = p / 100.0
    /**
     * A null user counts as non-VIP, so commonPrice is charged.
     */
    val actualPayment get() = getPriceFormat(
        if (SPUtils.user?.isVIP() == true) vipPrice else commonPrice
    )
    val actualDiscountPrice get() = if (SPUtils.user?.isVIP() == true) discountPrice else 0.0


}
