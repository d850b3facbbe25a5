/*
 * Immutable holder for a path, a type and a list of restrictions, all optional.
 */
package com.ixrodor.ivy.helper

import androidx.annotation.Keep

@Keep
data class SocketPojo(val path: String? = null,val restrictions:List<String>?= null,val type : String? = null)
