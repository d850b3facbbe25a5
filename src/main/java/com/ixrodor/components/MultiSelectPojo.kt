/*
 * Holds one option with its id, label text and changeable check state, and is Serializable so it
 * can be stored in a Bundle.
 */
package com.ixrodor.components

import java.io.Serializable

data class MultiSelectPojo(
    val id: String,
    val option: String,
    var isChecked: Boolean,
    var subItems: List<MultiSelectPojo>? = null,
    val extra1: String? = null,
    val position: Int? = -1,
    var visible: Boolean? = false
) : Serializable
