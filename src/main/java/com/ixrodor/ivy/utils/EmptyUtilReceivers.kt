package com.ixrodor.ivy.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * The receiver forms of the checks in EmptyUtil.kt: x.isNotNull(), x.isNotEmpty()...
 */
fun Any?.isNotNull(): Boolean = this != null

fun Any?.isNotNullOrEmpty(): Boolean = !isEmptyValueOf(this)

fun Any?.isNotEmpty(): Boolean = !isEmptyValueOf(this)

fun Any?.isEmpty(): Boolean = isEmptyValueOf(this)

fun Map<*, *>?.isEmptyMap(): Boolean = this == null || this.isEmpty()

/**
 * A scope can take new work while it exists and its job is active.
 */
fun CoroutineScope?.isUsable(): Boolean = this != null && this.isActive

fun Any?.isNull(): Boolean = this == null
