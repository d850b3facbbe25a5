/*
 * Restricts an edit field to a number from 0 to 100 with at most two decimals. The filter builds
 * the text that the edit would produce and, when that text fails, returns the replaced span so the
 * old text stays.
 */
package com.ixrodor.utils

import android.text.InputFilter
import android.text.Spanned

class InputFilterMinMax() : InputFilter {
    private val minValue: Double = 0.0
    private val maxValue: Double = 100.0

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        try {
            val input = StringBuilder()
                .append(dest.subSequence(0, dstart))
                .append(source.subSequence(start, end))
                .append(dest.subSequence(dend, dest.length)).toString()

            // Rejects a leading "00" even though it would parse within range.
            if (input.startsWith("00")) return dest.subSequence(dstart, dend)

            // Empty text falls through to "", while "-" or out-of-range text like "101" is rejected.
            if (input.toDoubleOrNull()?.let { it in minValue..maxValue } == true) {
                val doubleNumber = input.toDouble()
                // Rejects 100 with any decimal point, such as "100." or "100.0".
                if (doubleNumber == maxValue && input.contains(".")) return dest.subSequence(
                    dstart,
                    dend
                )
                if (doubleNumber != maxValue && input.contains(".")) {
                    val index = input.indexOf(".")
                    val length = input.length
                    // Example: "12.345" has the point at index 2 and length 6, giving 3 decimals,
                    // so it is refused; "12.34" gives 2 and passes.
                    val decimalLength = (length - index) - 1
                    if (decimalLength > 2) return dest.subSequence(dstart, dend)
                }
                // Returning null accepts the source text unchanged.
                return null
            }
            if (input.isNotEmpty()) return dest.subSequence(dstart, dend)
        } catch (nfe: NumberFormatException) {
        }
        return ""
    }

}
