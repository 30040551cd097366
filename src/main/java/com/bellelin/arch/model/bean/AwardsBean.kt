/*
 * Holds a reward as a credit amount and a count of pieces.
 */
package com.bellelin.arch.model.bean

data class AwardsBean(
    var credit: Int,
    var pieces: Int
)
