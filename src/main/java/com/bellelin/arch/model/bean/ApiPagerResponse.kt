/*
 * Wraps one page of results with its paging counters; Gson fills the list from either a "data" or
 * a "collegeMaterials" key.
 */
package com.bellelin.arch.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @Description:    通用分页数据返回
 */
data class ApiPagerResponse<T>(
    val dataCount: Int, //分页总数据量
    val dataSum: Int, //数据总条数
    val pageCount: Int, //分页总页数
    val pageIdx: Int, //当前页码
    val pageSize: Int, //当前页码的数据量
    @SerializedName(value = "data", alternate = ["collegeMaterials"])//分页数据
    val data: ArrayList<T>
) : Serializable {

    /**
     * True while the page index is below the page count, e.g. page 2 of 3; on page 3 of 3 it is
     * false.
     */
    fun hasMore(): Boolean {
        return pageIdx < pageCount
    }

    fun isEmpty(): Boolean {
        return data.isEmpty()
    }
}
