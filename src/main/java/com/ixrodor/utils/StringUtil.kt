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
    params.forEach { param ->
        if (this?.contains("%1\$s") == true) {
            message = message?.replace("%1\$s", param)
        } else if (this?.contains("%1\$d") == true) {
            message = message?.replace("%1\$d", param)
        }

    }
    // A null receiver gives an empty string.
    return message ?: ""
}
