/*
 * Offers two static helpers for HTML text. containsImage reports whether an img tag with a quoted
 * src appears. extractSources collects the quoted src values and replaces each matching tag with a
 * short marker, returning the rewritten text together with the sources.
 */
package com.ixrodor.ivy.ivyQuiz.helper.html

import com.ixrodor.ivy.utils.isEmpty
import java.util.regex.Pattern

class HtmlParser {
    companion object{
        fun containsImage(input: String?): Boolean {
            // The regex runs only after this check, and the !! below relies on it.
            if (isEmpty(input)) return false
            val pattern = Pattern.compile("<img\\s+[^>]*src=\"([^\"]+)\"[^>]*>")
            val matcher = pattern.matcher(input!!)
            return matcher.find()
        }
        // Collects the quoted value after each "src" and replaces each tag with a |<first letter of tag>| marker
        fun extractSources(inputHtml: String, tag: String): Pair<String, ArrayList<String>> {
            var input = inputHtml
            val leftStart = "<$tag"
            // An img tag is taken to end at "/>", and any other tag at its closing tag, so "video"
            // gives "</video>".
            val rightEnd:String = if(tag == "img"){
                "/>"
            } else {
                "</$tag>"
            }
            val sourceList = ArrayList<String>()
            var index = 0
            if(input.contains(leftStart)){
                // Splitting on "src" gives one piece before the first src and one after each src;
                // the first quoted string in each piece is collected.
                val splitImageTags = input.split("src")
                splitImageTags.forEach{ tagged ->
                    val pattern = Pattern.compile("\"([^\"]*)\"")
                    val matcher = pattern.matcher(tagged)
                    if(matcher.find()){
                        sourceList.add(matcher.group(1))
                    }
                    // Replacement runs for every piece except the last, so once per "src". For two
                    // img tags the split gives 3 pieces, and pieces 0 and 1 each turn one tag into
                    // "|I|".
                    if(splitImageTags.size-1 != (index++) && input.indexOf(leftStart) != -1 && input.replace("<br />","").replace("<br/>","").indexOf(rightEnd) != -1){
                        // Both forms of the br tag are removed so that their "/>" is not taken as
                        // the end of an img tag; they are also gone from the returned text.
                        val excludeJunk = input.replace("<br />","").replace("<br/>","")
                        // The span runs from "<tag" up to the end marker but not including it, so
                        // the marker is added back when the replacement is made.
                        val imageTag = excludeJunk.substring(excludeJunk.indexOf(leftStart), excludeJunk.indexOf(rightEnd))
                        input = excludeJunk.replaceFirst(imageTag + rightEnd,"|${tag.uppercase()[0]}|")
                    }
                }
            }
            return Pair(input, sourceList)
        }
    }
}
