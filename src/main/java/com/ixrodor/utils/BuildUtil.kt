package com.ixrodor.utils

/**
 * Utility class to distinguish between the product flavors.
 * This is purely build-reliant and not dependent on user data.
 */

val isIndonesiaBuild: Boolean get() = "nepalProduction".contains("indo", false)

/**
 * The flavor string is fixed, so these checks are constant and only isNepalBuild is true.
 */
val isNepalBuild: Boolean get() = "nepalProduction".contains("nepal", false)

val isGlobalBuild: Boolean get() = "nepalProduction".contains("global", false)

val isAlstonBuild: Boolean get() = "nepalProduction".contains("alston", false)

val getFlavor: String get() = when {
    isIndonesiaBuild -> "indonesia"
    isNepalBuild -> "nepal"
    isGlobalBuild -> "global"
    isAlstonBuild -> "alston"
    else -> "nepal" // fallback
}
