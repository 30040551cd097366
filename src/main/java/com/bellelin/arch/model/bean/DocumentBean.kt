/*
 * Describes one document listing and derives two display values from its fields, a type label icon
 * and a one-line summary of page, view and collection counts.
 */
package com.bellelin.arch.model.bean

import com.bellelin.docs.R

data class DocumentBean(
    val chargeType: Int,// 收费类型

    // 收藏次数
    val collectionTimes: Int,

    // 封面
    val cover: String,

    // 简介
    val description: String,

    val docType: Int,// 0-word、1-excel、2-ppt、3-pdf

    // id
    val id: Int,

    // 总页数
    val pageCount: Int,

    // 标题
    val title: String,

    // 阅读次数
    val viewTimes: Int,
) {

    val docTypeIcon: Int
        get() {
            // Only the four listed type codes get an icon, and any other code yields 0, which
            // Android never assigns as a drawable id.
            return when(docType){
                0->R.drawable.icon_label_word
                1->R.drawable.icon_label_excel
                2->R.drawable.icon_label_ppt
                3->R.drawable.icon_label_pdf
                else ->0
            }
        }
    val infoStr: String
        get() { //共12页  26人阅读  3人收藏
            val builder = StringBuilder()
            // apply runs on the same builder, so the later appends join the page text in a single
            // string, and counts are written unformatted.
            builder.append("共").append(pageCount).append("页  ").apply {
                append(viewTimes)
                append("人阅读  ")
                append(collectionTimes)
                append("人收藏")
            }
            return builder.toString()
        }
}
