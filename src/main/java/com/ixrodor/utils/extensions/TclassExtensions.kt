package com.ixrodor.utils.extensions

import android.os.Bundle
import java.io.Serializable

// Forms that only the teacher classroom screens call.

/**
 * The bundle's serializable value under [key] as [clazz], or null without a bundle.
 */
fun <T : Serializable> getSerializableCompat(bundle: Bundle?, key: String, clazz: Class<T>): T? =
    bundle?.getSerializableCompat(key, clazz)
