/*
 * Hides most of an email-like string before logging, returning an empty string when there is
 * nothing to mask.
 */
@file:JvmName("MstLoggerKt")

package com.ixrodor.utils

import com.ixrodor.ivy.utils.hasValue

fun String?.maskEmail(): String {
    if (hasValue()) {
        val parts = split("@")
        if (hasItems(parts)) {
            val localPart = parts[0]
            // The kept leading characters grow with the local part: 9 or more keep 4, 6 to 8 keep
            // 2, 3 to 5 keep 1, and 2 or fewer keep none.
            val positionToStartMasking = when {
                localPart.length > 8 -> 4
                localPart.length > 5 -> 2
                localPart.length > 2 -> 1
                else -> 0
            }
            // masks the address with '*', keeping its first characters and the top-level domain
            val pattern = "(?:\\G(?!^)|(?<=^[^@]{$positionToStartMasking}|@))[^@](?!\\.[^.]+\$)"
            return Regex(pattern).replace(this, "*")
        }
    }
    return ""
}
