package com.ixrodor.utils

fun String?.normalizeUrl(): String {
    val temp = this
    return if (temp?.startsWith("https://", ignoreCase = true) == true) {
        temp.replace(" ", "")
    } else {
        "https://" + temp?.replace(" ", "")
    }
}

fun String?.fillPlaceholders(params: List<String>): String {
    var message = this
    // Each value fills its own position; the token is chosen from the original text, so the "s"
    // form is used when both forms appear, and replace() swaps every occurrence at once.
    params.forEachIndexed { index, param ->
        if (this?.contains("%${index + 1}\$s") == true) {
            message = message?.replace("%${index + 1}\$s", param)
        } else if (this?.contains("%${index + 1}\$d") == true) {
            message = message?.replace("%${index + 1}\$d", param)
        }

    }
    // A null receiver gives an empty string.
    return message ?: ""
}
