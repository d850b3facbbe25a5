/*
 * Holds one reading-position record for a page of a book, including rotation and bookmark details.
 * Every field is nullable and defaults to null, so Gson can fill in whichever keys the JSON
 * contains.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EbookActualHistoryPojo(
    @SerializedName("bookId")
    var bookId: String? = null,

    @SerializedName("pageNumber")
    var pageNumber: Int? = null,

    @SerializedName("pageId")
    var pageId: String? = null,

    @SerializedName("eBookChapterId")
    var eBookChapterId: String? = null,

    @SerializedName("subjectId")
    var subjectId: String? = null,

    @SerializedName("rotationData")
    var rotationData: Int? = null,

    @SerializedName("bookmarkComment")
    var bookmarkComment: String? = null,

    @SerializedName("isBookmarked")
    var isBookmarked: Boolean? = null,

    @SerializedName("eBookReportingBookmarkId")
    var eBookReportingBookmarkId: String? = null
)
