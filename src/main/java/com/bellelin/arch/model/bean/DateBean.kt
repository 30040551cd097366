/*
 * Holds a year, a month and day counts; getDateStr appends the completed and total days to the
 * year.
 */
package com.bellelin.arch.model.bean

data class DateBean(
    val id: Int,
    val year: String,
    val month: String,
    val days: Int,
    val day: Int = 0,
    var completedDay: Int = 0
) {
    fun getDateStr(): String {
        // Full-width parentheses wrap the count, so 3 of 30 days appends "（3/30）".
        return "$year（$completedDay/$days）"
    }
}
