/*
 * Pairs today's date entry with the list of date entries for its month.
 */
package com.bellelin.arch.model.bean

data class MonthBean(
    val mid: Int = 0,
    val today: DateBean,
    val month: List<DateBean>
)
