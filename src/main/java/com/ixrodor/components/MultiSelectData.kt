package com.ixrodor.components

import java.io.Serializable

/**
 * Serializable so it can go in a Bundle, which needs MultiSelectPojo serializable too.
 */
data class MultiSelectData(var selectItems: List<MultiSelectPojo>, val title: String?, val type: String) : Serializable
