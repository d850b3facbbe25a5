/*
 * Swaps the first comma of a string for a space plus newDelimiter, so "a,b" with "&" gives "a &b".
 */
package com.ixrodor.features.teacherDashboard.announcement.helper.adapters

fun String.replaceFirstCommaWith(newDelimiter: String): String {
    val index = this.indexOf(",")
    if (index < 0) return this
    return this.substring(0, index) + " " + newDelimiter + this.substring(index + 1)
}
