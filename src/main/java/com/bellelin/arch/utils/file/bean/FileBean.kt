/*
 * Holds one file's path, icon resource id, optional creation time and byte size, and derives a
 * display name and a readable size string from them.
 */
package com.bellelin.arch.utils.file.bean

import java.io.Serializable
import java.text.DecimalFormat

class FileBean : Serializable {
    var path: String //路径
    var iconId: Int //要展示的图片
    var createTime: String? = null
    var size: Long
    /**
     * Text after the last slash: "/sdcard/a.pdf" gives "a.pdf", and a path with no slash is
     * returned whole.
     */
    val title: String
        get() = path.substring(path.lastIndexOf("/") + 1)
    val formatSize: String?
        get() {
            val df = DecimalFormat("#.00")
            // Steps by powers of 1024 and keeps two decimals, so 1536 gives "1.50KB". Below 1024
            // the plain count is shown, as in "512B".
            return if (size >= 1073741824) {
                df.format(size.toDouble() / 1073741824) + "GB"
            } else if (size >= 1048576) {
                df.format(size.toDouble() / 1048576) + "MB"
            } else if (size >= 1024) {
                df.format(size.toDouble() / 1024) + "KB"
            } else {
                "${size}B"
            }
        }

    override fun toString(): String {
        return "FileBean{" +
                "path='" + path + '\'' +
                ", iconId=" + iconId +
                ", createTime=" + createTime +
                ", size=" + size +
                '}'
    }

    constructor(path: String, iconId: Int, createTime: String?, size: Long) {
        this.path = path
        this.iconId = iconId
        this.createTime = createTime
        this.size = size
    }
}
