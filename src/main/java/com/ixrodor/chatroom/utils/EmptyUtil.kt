/*
 * Null and emptiness tests that take any value, so strings, arrays, collections, maps and Android
 * sparse containers can all be checked with one call. isEmpty tries each kind in turn and treats
 * any other non-null object as not empty. The remaining functions negate or combine it.
 */
package com.ixrodor.chatroom.utils

import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import android.util.SparseLongArray

fun isNull(value: Any?): Boolean {
    // The equals check also treats as null any object whose equals reports itself equal to null.
    return value == null || value.equals(null)
}

fun isNotNull(value: Any?): Boolean {
    return !isNull(value)
}

/**
 * Checks whether given any value is empty-or-not
 * Empty state exists for : string.length == 0, collection.isEmpty(), array.length == 0
*/
fun isEmpty(value: Any?): Boolean {
    if (value == null) {
        return true
    }
    if (value is String && value.isEmpty()) {
        return true
    }
    // Reflection covers primitive and object arrays alike, so IntArray(0) and arrayOf<String>()
    // are both empty.
    if (value.javaClass.isArray && java.lang.reflect.Array.getLength(value) == 0) {
        return true
    }
    if (value is Collection<*> && value.isEmpty()) {
        return true
    }
    if (value is Map<*, *> && value.isEmpty()) {
        return true
    }
    if (value is SparseArray<*> && value.size() == 0) {
        return true
    }
    if (value is SparseBooleanArray && value.size() == 0) {
        return true
    }
    if (value is SparseIntArray && value.size() == 0) {
        return true
    }
    // This catches other empty CharSequence types, such as an empty StringBuilder.
    if (value is CharSequence && value.isEmpty()) {
        return true
    }
    if (value is SparseLongArray && value.size() == 0) {
        return true
    }
    return false
}

fun isNotEmpty(value: Any?): Boolean {
    return !isEmpty(value)
}

/**
 * This differs from isNotEmpty only for an object whose equals(null) returns true.
 */
fun isPresent(obj: Any?): Boolean {
    return isNotNull(obj) && isNotEmpty(obj)
}

@JvmName("isEmpty2Ext")
fun Any?.isEmpty2(): Boolean = isEmpty(this)

fun emptyString(value: Any?): Boolean = isEmpty(value)

fun notEmptyString(value: Any?): Boolean = !isEmpty(value)
