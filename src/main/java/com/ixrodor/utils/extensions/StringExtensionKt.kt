package com.ixrodor.utils.extensions

/**
 * Matching is exact and case-sensitive. A string without this placeholder comes back unchanged.
 */
const val LOCALE_PLACEHOLDER = ":locale:"

/*
* Replaces every :locale: placeholder in this string with the given value.
* */
fun String.replaceLocalePlaceholder(value: String) = this.replace(LOCALE_PLACEHOLDER, value)
