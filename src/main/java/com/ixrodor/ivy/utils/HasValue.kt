@file:OptIn(ExperimentalContracts::class)

package com.ixrodor.ivy.utils

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

// The Ivy side checks for a value with the app's hasValue (com.ixrodor.utils.EmptyUtil).

fun hasValue(value: Any?): Boolean {
    contract { returns(true) implies (value != null) }
    return com.ixrodor.utils.hasValue(value)
}

@JvmName("hasValueExt")
fun Any?.hasValue(): Boolean {
    contract { returns(true) implies (this@hasValue != null) }
    return com.ixrodor.utils.hasValue(this)
}
