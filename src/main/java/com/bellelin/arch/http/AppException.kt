package com.bellelin.arch.http

/**
 * A failed request: errorMsg is the server's message, or the connection failure's.
 */
class AppException(val errorMsg: String, cause: Throwable? = null) : Exception(errorMsg, cause)
