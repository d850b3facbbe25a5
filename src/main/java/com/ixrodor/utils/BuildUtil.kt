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

// The callers ask the same flavour questions as functions and under other names.

@JvmName("isIndonesiaBuildFun")
fun isIndonesiaBuild(): Boolean = isIndonesiaBuild

@JvmName("isNepalBuildFun")
fun isNepalBuild(): Boolean = isNepalBuild

@JvmName("isGlobalBuildFun")
fun isGlobalBuild(): Boolean = isGlobalBuild

@JvmName("isAlstonBuildFun")
fun isAlstonBuild(): Boolean = isAlstonBuild

fun isIndonesia(): Boolean = isIndonesiaBuild

fun isIndonesiaFlavor(): Boolean = isIndonesiaBuild

fun isNepal(): Boolean = isNepalBuild

fun isNepalFlavor(): Boolean = isNepalBuild

/** Alston is the partner (white-label) build: the callers pair it with Indonesia as the others pair isAlstonBuild. */
fun isAlstonFlavor(): Boolean = isAlstonBuild

fun isPartnerBuild(): Boolean = isAlstonBuild

fun isWhiteLabelBuild(): Boolean = isAlstonBuild

fun isCustomBuild(): Boolean = isAlstonBuild

fun isAlternateBuild(): Boolean = isAlstonBuild

/** Free registration is the Alston register screen (registerTitleParentAlston / registerForFree). */
fun isFreeRegistrationFlavor(): Boolean = isAlstonBuild

/** Live tutors are offered on the global build. */
fun isLiveTutoringBuild(): Boolean = isGlobalBuild

/** The flavour is a production build. */
fun isDebug(): Boolean = "nepalProduction".contains("debug", true)
