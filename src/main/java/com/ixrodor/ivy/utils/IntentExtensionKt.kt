/*
 * Reads a Serializable from a Bundle, using the class-checked getSerializable overload on API 33
 * (Tiramisu) and above and the untyped one below it.
 */
package com.ixrodor.ivy.utils

import android.os.Build
import android.os.Bundle

import java.io.Serializable

fun Bundle.getSerializableCompat(key: String, clazz: Class<Serializable>): Serializable? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializable(
        key,
        clazz
    ) else getSerializable(key)
