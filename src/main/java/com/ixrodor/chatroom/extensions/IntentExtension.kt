/*
 * Typed Serializable reads from a Bundle. On API 33 (TIRAMISU) and newer they use the class-taking
 * getSerializable, and on older releases the untyped one plus a cast. The other two overloads
 * delegate to the first.
 */
package com.ixrodor.chatroom.extensions

import android.os.Build
import android.os.Bundle

import java.io.Serializable

fun <T : Serializable> Bundle.getSerializableExtra(key: String, clazz: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, clazz)
    } else {
        getSerializable(key) as? T
    }
}

@JvmName("getSerializableExtraOf")
fun <T : Serializable> getSerializableExtra(bundle: Bundle, key: String, clazz: Class<T>): T? = bundle.getSerializableExtra(key, clazz)

/**
 * The typed read with the class taken from the expected type.
 */
inline fun <reified T : Serializable> Bundle.getSerializableExtra(key: String): T? = getSerializableExtra(key, T::class.java)
