package com.ixrodor.utils

/**
 * No slash is added here, so path must begin with one.
 */
fun resolveNepalAssetUrl(path: String): String
    = "https://region-assets.example$path"

fun nepalAssetPathUrl(path: String) = "https://region-assets.example/$path"

fun appUrl(uri: String) = "https://app.example$uri"

/**
 * sessionId and jwt are inserted without URL encoding.
 */
fun liveSessionUrl(sessionId: String, jwt: String): String =
    "https://live.example/production/$sessionId?jwt=$jwt&config.fileRecordingsEnabled=false&config.subject="

fun buildAssetUrl(path: String): String {
    // The host depends on the build flag, which is checked on every call.
    return if (isIndonesiaBuild()) {
        "https://cdn.example/$path"
    } else {
        "https://app.example/$path"
    }
}

fun buildAssetUrlVariant(path: String): String {
    return if (isIndonesiaBuild()) {
        "https://cdn.example/$path"
    } else {
        "https://app.example/$path"
    }
}

/** Receiver form of [resolveNepalAssetUrl]; a null path resolves as an empty one. */
@JvmName("resolveNepalAssetUrlOf")
fun String?.resolveNepalAssetUrl(): String = resolveNepalAssetUrl(orEmpty())

/** A stored path (a school logo, a profile photo) as its asset URL. */
fun getUrl(path: String): String = resolveNepalAssetUrl(path)
