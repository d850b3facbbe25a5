/*
 * Reads Parcelable and Serializable values from a Bundle or Parcel the same way on every API
 * level: on Android 13 (TIRAMISU) and later the class-checked overloads run, and below it the
 * deprecated untyped ones.
 */
package com.ixrodor.utils.extensions

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        getParcelable(key)
    }
}

/** The form callers give only the type: getSerializableCompat<T>(key). */
inline fun <reified T> Bundle.getSerializableCompat(key: String): T? =
    @Suppress("DEPRECATION") (getSerializable(key) as? T)

/**
 * Below API 33 the value is fetched untyped and cast with as?, so clazz is only passed to the
 * platform on newer releases.
 */
fun <T : Serializable> Bundle.getSerializableCompat(key: String, clazz: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        getSerializable(key) as? T
    }
}

fun <T : Parcelable> Parcel.readParcelableCompat(loader: ClassLoader?, clazz: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        readParcelable(loader, clazz)
    } else {
        // The deprecated overload resolves the class through loader alone.
        @Suppress("DEPRECATION")
        readParcelable(loader)
    }
}
