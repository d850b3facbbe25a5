/*
 * Converts question nodes from a test paper document into HTML strings. buildQuestionHtml handles
 * text nodes, mapping marks such as bold to tags, as well as inline katex and blank nodes. It
 * passes everything else to buildNodeHtml, which maps block types such as paragraph, table parts,
 * image and audio to markup. Escaping applies only to text-node text, blank values and media
 * paths. Katex text and the text passed to buildNodeHtml are inserted as they are.
 */
package com.ixrodor.utils

import com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.data.DocumentData
import com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.data.QuestionNode

fun buildQuestionHtml(
    node: QuestionNode?=null,
    data: DocumentData?=null,
    type:String?=null,
    value:String?=null
): String {
    // A null node fails this comparison, so node is non-null inside this branch.
    return if (node?.nodeObject == "text") {
        val text = escapeHtml(node.text.toString())
        when (node.type) {
            "bold" -> "<strong>$text</strong>"
            "italic" -> "<i>$text</i>"
            "sup" -> "<sup>$text</sup>"
            "sub" -> "<sub>$text</sub>"
            "underline" -> "<u>$text</u>"
            else -> "<div style='font-size: 36px; display:flex; align-content: center'>\"$text\"</div>"
        }
    } else {
        // The blank's width scales with the answer: 3 characters at 30px each give 90px, and 5
        // characters at 20px each give 100px.
        val px=(value?.length?.times(if (value.length > 3) 20 else 30)).toString() + "px"
        if(node?.nodeObject=="inline") {
            // Katex markup is returned without escaping.
            if (node.type == "katex") {
                node.text.toString()
            } else if (node.type == "blank") {
                "<input type='text' style='border: none; font-size: 36px; border-bottom: 2px solid black; width: $px; margin:10px; ' value='${escapeHtml(value.toString())}' >"
            } else {
                // Any other inline type falls through to the block mapping, with type used only
                // when node is null.
                buildNodeHtml(data, node,type)
            }
        }else {
            buildNodeHtml(data, node,type)
        }
    }
}

fun buildNodeHtml(data: DocumentData?, node: QuestionNode?,type: String?): String {
    val text = node?.text ?: ""
    // The node's own src takes precedence over the document-level src.
    val src=node?.src ?: data?.src
    val style = node?.style ?:""
    // A present node always supplies its own type, even when that type is null
    return when (if (node != null) node.type else type) {
        "paragraph" -> "<p style='font-size: 36px;'>$text</p>"
        "line" -> "<div style='display: block; width: 100%; border-bottom: ${if(style =="solid") "1px solid" else "2px dotted"} #000; min-height: 2rem;'></div>"
        "image" -> if(src.isNotEmpty()) "<p></p>\n<img src='https://testpaper-assets.example/${escapeHtml(src.toString())}' style='float:none; width:100%; height:auto;' />\n<p></p>" else ""
        "table" -> "<table><tbody>$text</tbody></table>"
        "table_row" -> "<tr>$text</tr>"
        "table_cell" -> "<td>$text</td>"
        "audio" -> "<div><audio width='100%' height='auto' src='https://testpaper-assets.example/${escapeHtml(src.toString())}'></audio></div>"
        else -> "<div style='font-size: 36px; display:flex; align-content: center'>$text</div>"
    }
}

/**
 * Replaces the five HTML-special characters with entities, so the result can sit inside element
 * bodies and inside single- or double-quoted attributes.
 */
private fun escapeHtml(input: String): String {
    val sb = StringBuilder(input.length)
    for (c in input) {
        when (c) {
            '&' -> sb.append("&amp;")
            '<' -> sb.append("&lt;")
            '>' -> sb.append("&gt;")
            '"' -> sb.append("&quot;")
            '\'' -> sb.append("&#39;")
            else -> sb.append(c)
        }
    }
    return sb.toString()
}
