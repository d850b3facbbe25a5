/*
 * Holds one page's rotation record as private Gson-mapped fields, with value equality, a matching
 * hash and a readable string that all cover the same eight fields.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import com.google.gson.annotations.SerializedName

class EbookRotationPojo {
    @SerializedName("userId")
    private var userId: String? = null

    @SerializedName("bookId")
    private var bookId: String? = null

    @SerializedName("pageId")
    private var pageId: String? = null

    @SerializedName("clientId")
    private var clientId: String? = null

    @SerializedName("sectionId")
    private var sectionId: String? = null

    @SerializedName("createdAt")
    private var createdAt: String? = null

    @SerializedName("pageNumber")
    private var pageNumber: Int? = null

    @SerializedName("rotationData")
    private var rotationData: Int? = null

    /**
     * Two instances are equal only when each of the eight fields matches; a null matches only a
     * null, so two freshly built empty objects are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EbookRotationPojo) return false

        if (pageNumber != other.pageNumber) return false
        if (pageId != other.pageId) return false
        if (sectionId != other.sectionId) return false
        if (bookId != other.bookId) return false
        if (rotationData != other.rotationData) return false
        if (createdAt != other.createdAt) return false
        if (clientId != other.clientId) return false
        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from pageNumber and folds in each further field with the multiply-by-31 step,
        // counting a null as 0, so equal objects hash alike; with every field null the result
        // stays 0.
        var result = pageNumber?.hashCode() ?: 0
        result = 31 * result + (pageId?.hashCode() ?: 0)
        result = 31 * result + (sectionId?.hashCode() ?: 0)
        result = 31 * result + (bookId?.hashCode() ?: 0)
        result = 31 * result + (rotationData?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (clientId?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Lists the fields in the same order as equals and hashCode, and null fields print as
        // null.
        return "EbookRotationPojo(pageNumber=$pageNumber, pageId=$pageId, sectionId=$sectionId, bookId=$bookId, rotationData=$rotationData, createdAt=$createdAt, clientId=$clientId, userId=$userId)"
    }
}
