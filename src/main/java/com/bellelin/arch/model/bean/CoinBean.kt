/*
 * Carries a single credit amount as an integer.
 */
package com.bellelin.arch.model.bean

data class CoinBean(
    var credit: Int
)
