package com.ixrodor.mstcompose.utils

/**
 * Kotlin implementation of isNotNull for all data types
 *
 * @param expression which needs to be evaluated
 *
 * @return true if expression is not null and not equal to null
 */
fun <T> isNotNull(expression: T?): Boolean {
    // A null value gives false, and so does a non-null value whose equals(null) returns true.
    return !(expression?.equals(null) ?: true)
}

/**
 * Kotlin implementation of isNotEmpty for all data types
 *
 * @param expression which needs to be evaluated
 *
 * @return true if expression is not empty, false if it is empty (or null)
 */
fun <T> isNotEmpty(expression: T?): Boolean {

    // Empty strings, char sequences, arrays of any element type, collections, maps and Android
    // sparse arrays count as empty. Any other non-null value counts as not empty.
    return isNotNull(expression) && !(expression is String && expression.isEmpty()
            || expression != null && expression!!::class.java.isArray && java.lang.reflect.Array.getLength(
        expression
    ) == 0
            || expression is Collection<*> && expression.isEmpty()
            || expression is Map<*, *> && (expression as Map<*, *>?)!!.isEmpty()
            || expression is android.util.SparseArray<*> && (expression as android.util.SparseArray<*>?)!!.size() == 0
            || expression is android.util.SparseBooleanArray && (expression as android.util.SparseBooleanArray?)!!.size() == 0
            || expression is android.util.SparseIntArray && (expression as android.util.SparseIntArray?)!!.size() == 0
            || expression is CharSequence && expression.length == 0
            || expression is android.util.SparseLongArray && (expression as android.util.SparseLongArray?)!!.size() == 0)
}

/** Receiver form of [isNotNull], as the compose components call it: `value.isNotNull()`. */
@JvmName("isNotNullReceiver")
fun <T> T?.isNotNull(): Boolean = isNotNull(this)

/** Receiver form of [isNotEmpty], as the compose components call it: `value.isNotEmpty()`. */
@JvmName("isNotEmptyReceiver")
fun <T> T?.isNotEmpty(): Boolean = isNotEmpty(this)
