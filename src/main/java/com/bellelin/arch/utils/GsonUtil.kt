package com.bellelin.arch.utils

import com.google.gson.Gson

object GsonUtil {

    /**
     * One instance shared by all calls; Gson is thread-safe.
     */
    private val gson = Gson()

    /**
     * Null for a null or empty string.
     */
    fun <T> GsonToBean(gsonString: String?, cls: Class<T>): T? {
        return gson.fromJson(gsonString, cls)
    }

    /**
     * A null obj gives the text "null".
     */
    fun GsonString(obj: Any?): String {
        return gson.toJson(obj)
    }
}
