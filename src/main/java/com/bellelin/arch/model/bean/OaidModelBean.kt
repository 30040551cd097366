/*
 * Holds an id lookup result with its request id, tracking-limit flag, timings and query count;
 * toString prints every field by name.
 */
package com.bellelin.arch.model.bean

import androidx.annotation.Keep

@Keep
data class OaidModelBean(
    val id: String,
    val req_id: String,
    val is_track_limited: Boolean,
    val take_ms: Int,
    val time: Long,
    val query_times: Int
) {
    override fun toString(): String {
        return "OaidModelBean(id='$id', req_id='$req_id', is_track_limited=$is_track_limited, take_ms=$take_ms, time=$time, query_times=$query_times)"
    }
}
