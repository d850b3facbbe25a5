/*
 * Unwraps a quoted string value and turns escaped quotes back into plain quotes.
 */
package com.ixrodor.components

class EbookWebHelper {
    companion object {
        fun unescapeQuoted(nonParsableObject: String): String {
            var output = if (nonParsableObject.isNotEmpty() and
                (nonParsableObject.length > 1)) {
                // Drops the first and last characters, so "a\"b" becomes a\"b, then a"b below;
                // input shorter than two characters yields an empty string.
                nonParsableObject.substring(1, nonParsableObject.length - 1)
            } else
                ""
            output = output.replace("\\\"", "\"")
            output = output.replace("\\\\\"", "\\\"")
            return output
        }
    }
}
