/*
 * Pairs a task id with an integer like value; Serializable allows Java serialization.
 */
package com.bellelin.arch.model.bean

import java.io.Serializable

data class AITaskLikeBean(
    val id: Int,
    val like: Int
):Serializable
