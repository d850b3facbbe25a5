/*
 * Holds untyped path, restrictions and type values, each defaulting to null.
 */
package com.ixrodor.features.dashboard.subject.ivy.helper

data class SocketPojo(
    val path: Any? = null,
    val restrictions: Any? = null,
    val type: Any? = null
)
