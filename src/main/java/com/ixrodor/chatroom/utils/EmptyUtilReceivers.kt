/*
 * Receiver-style wrappers that delegate to top-level checks, adding contracts so a true or false
 * result smart-casts the receiver to non-null at the call site.
 */
@file:OptIn(ExperimentalContracts::class)

package com.ixrodor.chatroom.utils

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * The receiver forms of the checks in EmptyUtil.kt: x.isNotNull(), x.isPresent()...
 */
@JvmName("isNotNullExt")
fun Any?.isNotNull(): Boolean {
    contract { returns(true) implies (this@isNotNull != null) }
    return isNotNull(this)
}

@JvmName("isNullExt")
fun Any?.isNull(): Boolean {
    // Here false, not true, proves non-null.
    contract { returns(false) implies (this@isNull != null) }
    return isNull(this)
}

@JvmName("isPresentExt")
fun Any?.isPresent(): Boolean {
    contract { returns(true) implies (this@isPresent != null) }
    return isPresent(this)
}

/**
 * Delegates to isNotEmpty, not to a function of its own name.
 */
@JvmName("isNotNullOrEmptyExt")
fun Any?.isNotNullOrEmpty(): Boolean {
    contract { returns(true) implies (this@isNotNullOrEmpty != null) }
    return isNotEmpty(this)
}

fun isEmptyOrNull(value: Any?): Boolean = isEmpty(value)
