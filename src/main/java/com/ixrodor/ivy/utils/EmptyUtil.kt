package com.ixrodor.ivy.utils

/**
 * Null and emptiness checks called as functions: isNotNull(x), isNotEmpty(x)... Text, collections,
 * maps and arrays count as empty when they hold nothing; any other non-null value is not empty.
 */
fun isNotNull(value: Any?): Boolean = value != null

fun isNotNullOrEmpty(value: Any?): Boolean = !isEmptyValueOf(value)

fun isNotEmpty(value: Any?): Boolean = !isEmptyValueOf(value)

fun isEmpty(value: Any?): Boolean = isEmptyValueOf(value)

internal fun isEmptyValueOf(value: Any?): Boolean = when (value) {
    null -> true
    is CharSequence -> value.length == 0
    is Collection<*> -> value.isEmpty()
    is Map<*, *> -> value.isEmpty()
    is Array<*> -> value.size == 0
    else -> false
}

fun isNullOrEmptyArray(value: Any?): Boolean = isEmptyValueOf(value)
