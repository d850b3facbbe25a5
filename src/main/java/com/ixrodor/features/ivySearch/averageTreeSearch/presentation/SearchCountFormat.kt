package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import java.util.Locale

/**
 * Short form of a view/comment/video count for the search cards: 950, 1.2K, 3.4M.
 */
internal fun Number.formatCount(): String {
    val value = toLong()
    return when {
        value >= 1_000_000 -> String.format(Locale.US, "%.1fM", value / 1_000_000.0)
        value >= 1_000 -> String.format(Locale.US, "%.1fK", value / 1_000.0)
        else -> value.toString()
    }
}
