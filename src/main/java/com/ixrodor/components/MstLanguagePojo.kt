/*
 * Holds a language's display name, short code and flag drawable resource id.
 */
package com.ixrodor.components

import com.google.errorprone.annotations.Keep

@Keep
data class MstLanguagePojo(
    val language: String,
    val languageCode: String,
    val flag: Int
)
