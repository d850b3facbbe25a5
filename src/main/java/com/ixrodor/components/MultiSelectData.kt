/*
 * Serializable bundle of a title, a type and a replaceable item list.
 */
package com.ixrodor.components

import java.io.Serializable

data class MultiSelectData(val title: String?, val type: String, var selectItems: List<MultiSelectPojo>) : Serializable
