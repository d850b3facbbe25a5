/*
 * Holds one chapter of an ebook as Gson reads it from JSON, with each property filled from the key
 * named in its annotation. Any key missing from the JSON leaves its property null. The class
 * implements Serializable so a record can be passed whole, for example to the chapter list's click
 * callback. Two records are equal only when all eight properties match, and hashCode folds the
 * same eight properties together.
 */
package com.ixrodor.features.parentDashboard.activity.activityEbook.helper

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ActivityEbookChapterPojo: Serializable {
    @SerializedName("bookName")
    var bookName: String? = null

    @SerializedName("eBookId")
    var eBookId: String? = null

    @SerializedName("classId")
    var classId: Int? = null

    @SerializedName("subjectId")
    var subjectId: Int? = null

    @SerializedName("chapterName")
    var chapterName: String? = null

    @SerializedName("chapterId")
    var chapterId: String? = null

    @SerializedName("isActive")
    var isActive: Boolean? = null

    @SerializedName("rankId")
    var rankId: Int? = null

    /**
     * The equality check compares the same properties that hashCode uses, so equal records always
     * hash alike and work as set members or map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityEbookChapterPojo) return false

        if (bookName != other.bookName) return false
        if (eBookId != other.eBookId) return false
        if (classId != other.classId) return false
        if (subjectId != other.subjectId) return false
        if (chapterName != other.chapterName) return false
        if (chapterId != other.chapterId) return false
        if (isActive != other.isActive) return false
        if (rankId != other.rankId) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next property's hash, using 0 for null. If every
     * property is null the result is 0; if only rankId is 5, every earlier step stays 0, so the
     * result is 31 × 0 + 5 = 5.
     */
    override fun hashCode(): Int {
        var result = bookName?.hashCode() ?: 0
        result = 31 * result + (eBookId?.hashCode() ?: 0)
        result = 31 * result + (classId?.hashCode() ?: 0)
        result = 31 * result + (subjectId?.hashCode() ?: 0)
        result = 31 * result + (chapterName?.hashCode() ?: 0)
        result = 31 * result + (chapterId?.hashCode() ?: 0)
        result = 31 * result + (isActive?.hashCode() ?: 0)
        result = 31 * result + (rankId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActivityEbookChapterPojo(bookName=$bookName, eBookId=$eBookId, classId=$classId, subjectId=$subjectId, chapterName=$chapterName, chapterId=$chapterId, isActive=$isActive, rankId=$rankId)"
    }


}
