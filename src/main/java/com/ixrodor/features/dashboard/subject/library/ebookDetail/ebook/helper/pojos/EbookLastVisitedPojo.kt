/*
 * Holds a last-visited reading position as read from JSON, with each private field filled through
 * its serialized name, since the class offers no setters. equals, hashCode and toString all cover
 * the same nine fields. Two instances parsed from identical JSON therefore compare equal and hash
 * alike, so they can serve as set members or map keys.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import com.google.gson.annotations.SerializedName

class EbookLastVisitedPojo {

    @SerializedName("id")
    private var id: String? = null

    @SerializedName("bookId")
    private var bookId: String? = null

    @SerializedName("userId")
    private var userId: String? = null

    @SerializedName("pageNumber")
    private var pageNumber: Int? = null

    @SerializedName("pageId")
    private var pageId: String? = null

    @SerializedName("sectionId")
    private var sectionId: String? = null

    @SerializedName("createdAt")
    private var createdAt: String? = null

    /**
     * A nullable Int, so a missing JSON key and an explicit zero stay distinguishable.
     */
    @SerializedName("rotationData")
    private var rotationData: Int? = null

    @SerializedName("subjectId")
    private var subjectId: String? = null

    override fun toString(): String {
        return "EbookLastVisitedPojo(id=$id, bookId=$bookId, userId=$userId, pageNumber=$pageNumber, pageId=$pageId, sectionId=$sectionId, createdAt=$createdAt, rotationData=$rotationData, subjectId=$subjectId)"
    }

    override fun hashCode(): Int {
        // Each nullable field goes through Kotlin's Any?.hashCode(), which gives 0 for null. Each
        // step multiplies the running value by 31 and adds the next field's hash, so an instance
        // with every field null hashes to 0.
        var result = id.hashCode()
        result = 31 * result + bookId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + pageNumber.hashCode()
        result = 31 * result + pageId.hashCode()
        result = 31 * result + sectionId.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + rotationData.hashCode()
        result = 31 * result + subjectId.hashCode()
        return result
    }

    /**
     * Compares field by field with null-safe ==, over exactly the fields hashCode uses, so equal
     * instances always produce equal hash codes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EbookLastVisitedPojo) return false

        if (id != other.id) return false
        if (bookId != other.bookId) return false
        if (userId != other.userId) return false
        if (pageNumber != other.pageNumber) return false
        if (pageId != other.pageId) return false
        if (sectionId != other.sectionId) return false
        if (createdAt != other.createdAt) return false
        if (rotationData != other.rotationData) return false
        if (subjectId != other.subjectId) return false
        return true
    }


}
