/*
 * Represents a user's note on a book page (selected text, comment, owner ids, active flag) as
 * parsed from JSON. It is Serializable, and every field is a String or Boolean, so an instance can
 * go through Java serialization as a whole. equals, hashCode and toString each cover all eleven
 * fields in the same order, so value equality and hashing stay consistent.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EbookNotePojo : Serializable {
    @SerializedName("id")
    private var id: String? = null

    @SerializedName("bookId")
    private var bookId: String? = null

    @SerializedName("sectionId")
    private var sectionId: String? = null

    @SerializedName("pageId")
    private var pageId: String? = null

    @SerializedName("userId")
    private var userId: String? = null

    @SerializedName("clientId")
    private var clientId: String? = null

    @SerializedName("selection")
    private var selection: String? = null

    @SerializedName("comment")
    private var comment: String? = null

    @SerializedName("createdAt")
    private var createdAt: String? = null

    /**
     * Declared as a String, unlike the Int page numbers elsewhere in this package. Gson's String
     * adapter accepts a JSON number or a string here, so either form parses.
     */
    @SerializedName("pageNumber")
    private var pageNumber: String? = null

    /**
     * A nullable Boolean, so a note whose JSON lacks the key reads as null rather than false.
     */
    @SerializedName("isActive")
    private var isActive: Boolean? = null

    override fun toString(): String {
        return "EbookNotePojo(id=$id, bookId=$bookId, sectionId=$sectionId, pageId=$pageId, userId=$userId, clientId=$clientId, selection=$selection, comment=$comment, createdAt=$createdAt, pageNumber=$pageNumber, isActive=$isActive)"
    }

    override fun hashCode(): Int {
        // Null fields contribute 0 through Kotlin's Any?.hashCode(). For example, if only isActive
        // is true, every earlier step stays 0, and the last step adds Boolean's hash for true,
        // giving 1231.
        var result = id.hashCode()
        result = 31 * result + bookId.hashCode()
        result = 31 * result + sectionId.hashCode()
        result = 31 * result + pageId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + clientId.hashCode()
        result = 31 * result + selection.hashCode()
        result = 31 * result + comment.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + pageNumber.hashCode()
        result = 31 * result + isActive.hashCode()
        return result
    }

    /**
     * Uses null-safe == on every field, so two notes with all fields null compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EbookNotePojo) return false

        if (id != other.id) return false
        if (bookId != other.bookId) return false
        if (sectionId != other.sectionId) return false
        if (pageId != other.pageId) return false
        if (userId != other.userId) return false
        if (clientId != other.clientId) return false
        if (selection != other.selection) return false
        if (comment != other.comment) return false
        if (createdAt != other.createdAt) return false
        if (pageNumber != other.pageNumber) return false
        if (isActive != other.isActive) return false

        return true
    }

}
