/*
 * Describes a highlighted text range on a page, with end, start, text, color, version and
 * container values. Only text has a public getter; the other fields are reachable only through
 * toString, equals and hashCode. Those three methods use all six fields in the same order, so
 * equal selections always hash the same.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import com.google.gson.annotations.SerializedName

class EbookNoteSelectionPojo {

    @SerializedName("end")
    private var end: Int? = null

    @SerializedName("text")
    private var text: String? = null

    /**
     * The only accessor: callers can read the highlighted text but cannot read or change the range
     * or color.
     */
    fun getText(): String? {
        return this.text
    }

    @SerializedName("color")
    private var color: String? = null

    @SerializedName("start")
    private var start: Int? = null

    @SerializedName("version")
    private var version: String? = null

    @SerializedName("container")
    private var container: String? = null

    override fun toString(): String {
        return "EbookNoteSelectionPojo(end=$end, text=$text, color=$color, start=$start, version=$version, container=$container)"
    }

    override fun hashCode(): Int {
        // Null fields add 0 at each step. For example, with only start set to 5, the value is 5
        // after start, then 31 × 5 = 155 after version, then 31 × 155 = 4805 after container.
        var result = end.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + container.hashCode()
        return result
    }

    /**
     * Null-safe comparison over the same six fields as hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EbookNoteSelectionPojo) return false

        if (end != other.end) return false
        if (text != other.text) return false
        if (color != other.color) return false
        if (start != other.start) return false
        if (version != other.version) return false
        if (container != other.container) return false

        return true
    }

}
