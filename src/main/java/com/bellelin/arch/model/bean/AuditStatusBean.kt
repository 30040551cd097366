/*
 * Carries one read-only boolean audit flag parsed from a response.
 */
package com.bellelin.arch.model.bean

data class AuditStatusBean(
    val audit: Boolean
)
