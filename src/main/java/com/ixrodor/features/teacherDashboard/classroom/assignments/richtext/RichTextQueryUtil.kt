package com.ixrodor.features.teacherDashboard.classroom.assignments.richtext

import com.ixrodor.components.RichTextWebComponent

class RichTextQueryUtil {
    companion object {
        var defaultQuery: String? = null
        var webComponent: RichTextWebComponent? = null

        // Regex pattern to match <img> tags and extract src attribute
        val imgTagPattern = """<img\s+src="([^"]+)"[^>]*>""".toRegex()

        // Function to append the query parameters to image src attributes that have no query string yet
        fun addQueryParametersFromImageTags(html: String, queryParameters: String): String {
            // Each matched tag is rebuilt as a bare <img src="...">, so any other attributes are
            // dropped. The pattern only matches when src is the first attribute. With "t=1", <img
            // src="a.png" alt="x"> becomes <img src="a.png?t=1">.
            val modifiedHtml = imgTagPattern.replace(html) { matchResult ->
                var src = matchResult.groupValues[1]
                // A src that already has a query string is left alone, so a second call does not
                // append the parameters again.
                if (!src.contains('?')) {
                    src = "$src?$queryParameters"
                }
                """<img src="$src">"""
            }

            return modifiedHtml
        }

        // Function to remove query strings from image src attributes
        fun removeQueryParametersFromImageTags(html: String): String {
            // Everything from the first '?' is cut, and other attributes are dropped as in the
            // adding function.
            val modifiedHtml = imgTagPattern.replace(html) { matchResult ->
                val src = matchResult.groupValues[1].substringBefore('?')
                """<img src="$src">"""
            }
            return modifiedHtml
        }
    }
}
