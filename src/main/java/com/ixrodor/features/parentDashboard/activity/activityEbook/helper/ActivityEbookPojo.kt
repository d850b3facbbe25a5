/*
 * Models one ebook from JSON: its id, name, subject and the list of chapter records under
 * "chapters". Equality, hashing and printing cover the chapters too, and they compare or hash the
 * list element by element through the chapter record's own methods.
 */
package com.ixrodor.features.parentDashboard.activity.activityEbook.helper

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ActivityEbookPojo: Serializable {
    @SerializedName("bookId")
    var bookId: String? = null

    @SerializedName("bookName")
    var bookName: String? = null

    @SerializedName("subjectId")
    var subjectId: String? = null

    /**
     * This property is lateinit, so it must be set before it is read. If Gson finds no "chapters"
     * key, the property stays unset, and equals, hashCode or toString then throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("chapters")
    lateinit var chapters: ArrayList<ActivityEbookChapterPojo>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityEbookPojo) return false

        if (bookId != other.bookId) return false
        if (bookName != other.bookName) return false
        if (subjectId != other.subjectId) return false
        // List equality needs the same size and order, and each pair of chapters must match under
        // the chapter record's equals.
        if (chapters != other.chapters) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bookId?.hashCode() ?: 0
        result = 31 * result + (bookName?.hashCode() ?: 0)
        result = 31 * result + (subjectId?.hashCode() ?: 0)
        result = 31 * result + chapters.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActivityEbookPojo(bookId=$bookId, bookName=$bookName, subjectId=$subjectId, chapters=$chapters)"
    }

}
