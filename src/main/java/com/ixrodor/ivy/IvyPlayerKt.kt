/*
 * Converts seconds to milliseconds and adds IvyPlayer.urlSuffix to media URLs.
 */
package com.ixrodor.ivy

import java.util.Locale

fun Double?.toMillis(): Long {
    return (this!! * 1000L).toLong()
}



fun String.addTokenToUrl(provider: String, token: String): String {
    // The suffix is skipped for provider MUX in any letter case, or when the lowercased token's
    // part before "&policy" already appears in the URL.
    return if (provider.lowercase(Locale.ROOT) == "MUX".lowercase(Locale.ROOT) || token.lowercase(
            Locale.ROOT
        ).split("&policy").toTypedArray()[0] in this.lowercase(Locale.ROOT)
    ) {
        this
    } else this + IvyPlayer.urlSuffix

}
