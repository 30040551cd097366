/*
 * Holds one order record and turns its fields into display values: an icon resource for the
 * document type, a shortened creation time and a file summary string.
 */
package com.bellelin.arch.model.bean

import com.bellelin.docs.R

data class OrderBean(
    val id: Int,
    var cover: String,
    var fileCount: Int,
    var fileSize: String,
    val tradeNo: String,
    val transactionId: String,
    val pid: Int,
    val did: Int,
    val docType: Int,
    val title: String,
    val amount: Int,
    val payChannel: Int,
    val payAmount: Int,
    val createTime: String,
    val fileUrl: String,
    val wordUrl: String,
    val excelUrl: Any,
    val pptUrl: String,
    val pdfUrl: String
) {


    /**
     * Codes 0 to 3 pick the Word, Excel, PPT and PDF icons; any other code, such as 7, falls back
     * to the Word icon.
     */
    fun getDocTypeIcon(): Int {
        return when (docType) {
            0 -> {
                R.drawable.icon_file_word
            }
            1 -> {
                R.drawable.icon_file_excel
            }
            2 -> {
                R.drawable.icon_file_ppt
            }
            3 -> {
                R.drawable.icon_file_pdf
            }
            else -> R.drawable.icon_file_word
        }
    }

    /**
     * Keeps at most the first 10 characters, so a shorter createTime is returned whole and
     * substring never goes out of range.
     */
    fun getResourceCreateTime() = createTime.substring(0, if (createTime.length > 10) 10 else createTime.length)

    fun getResourceInfo() = "共${fileCount}章 ${fileSize}素材"
}
