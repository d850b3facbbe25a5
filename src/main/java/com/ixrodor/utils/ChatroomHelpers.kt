package com.ixrodor.utils

/**
 * [fillPlaceholders] for values that may be null; a null value is filled in as the text "null".
 */
@JvmName("fillPlaceholdersOfNullable")
fun String?.fillPlaceholders(params: List<String?>): String = fillPlaceholders(params.map { it.toString() })
