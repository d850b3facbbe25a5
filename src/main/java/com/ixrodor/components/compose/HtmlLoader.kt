/*
 * Loads an HTML string into a RichTextState. When convertImages is true, each img tag with a
 * double-quoted src is first turned into a link to that URL. Otherwise the html is passed on
 * unchanged, with null becoming an empty string.
 */
package com.ixrodor.components.compose

import com.mohamedrejeb.richeditor.model.RichTextState

import com.ixrodor.ivy.utils.isEmptyValue
import java.util.regex.Pattern

class HtmlLoader(
    private val state : RichTextState,
    private val convertImages : Boolean,
    private val html : String?,
) {
    fun load() {
        var processedHtml = html

        // Process images if convertImages is true
        if (convertImages) {
            if (isEmptyValue(processedHtml)) {
                processedHtml = ""
            } else {
                // The tag must start with img followed by whitespace, and src must be in double
                // quotes. For example, <img class="x" src="a.png"> captures a.png.
                val pattern = Pattern.compile("<img\\s+[^>]*src=\"([^\"]+)\"[^>]*>")
                val matcher = pattern.matcher(processedHtml!!)
                val imageUrls = mutableListOf<String>()
                val imageTags = mutableListOf<String>()
                // Collect all image URLs within <img> tags
                while (matcher.find()) {
                    val imageUrl = matcher.group(1)
                    if (imageUrl != null) {
                        imageUrls.add(imageUrl)
                        imageTags.add(matcher.group())
                    }
                }
                // Replace each image URL with a hyperlink
                for ((index, imageUrl) in imageUrls.withIndex()) {
                    // replace swaps every copy of the tag text, so a tag that appears twice is
                    // fully replaced on its first pass, and later passes change nothing.
                    processedHtml = processedHtml?.replace(imageTags[index], "<a href=\"$imageUrl\">Link to Image</a>")
                }
            }
        }

        // Assign processed HTML to the state
        state.setHtml(processedHtml ?: "")
    }
}
