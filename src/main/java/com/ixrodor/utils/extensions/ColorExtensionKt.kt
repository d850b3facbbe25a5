/*
 * Every colour lookup here has both a receiver form and a plain form, and all of them end in the
 * Context receiver resolveColor. On the JVM, a receiver form and the plain function of the same
 * name would compile to the same static signature (Context first, then Int), so the JvmName
 * annotations keep them apart.
 */
package com.ixrodor.utils.extensions

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.ColorRes
import com.ixrodor.extensions.getLocalizedString
import java.io.Serializable

// Colour, string and bundle helpers under the names the app calls them by; the colour goes
// through resolveColor (ContextExtensionKt.kt).

@JvmName("getColorCompatExt")
fun Context?.getColorCompat(@ColorRes colorResId: Int): Int = resolveColor(colorResId)

fun getColorCompat(context: Context?, @ColorRes colorResId: Int): Int = context.resolveColor(colorResId)

@JvmName("getColorExt")
fun Context?.getColor(@ColorRes colorResId: Int): Int = resolveColor(colorResId)

fun getColor(context: Context?, @ColorRes colorResId: Int): Int = context.resolveColor(colorResId)

fun Context?.contextColor(@ColorRes colorResId: Int): Int = resolveColor(colorResId)

fun resolveColor(context: Context?, @ColorRes colorResId: Int): Int = context.resolveColor(colorResId)

fun Context?.getStringX(resId: Int): String = getLocalizedString(this, resId)

/**
 * The requested class decides the reader: a Parcelable class goes through getParcelableCompat and
 * any other through getSerializableCompat. The unchecked Class casts only meet those helpers' type
 * bounds.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Bundle.getExtra(key: String, clazz: Class<T>): T? =
    if (Parcelable::class.java.isAssignableFrom(clazz)) {
        getParcelableCompat(key, clazz as Class<Parcelable>) as T?
    } else {
        getSerializableCompat(key, clazz as Class<Serializable>) as T?
    }
