/*
 * Request body for one reading position: page number and page, section, book and subject ids.
 * Every field defaults to null, so callers can set only what they know, and Gson by default leaves
 * null fields out of the JSON it writes.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EbookHistoryPostPojo(
    @SerializedName("pageNumber")
    var pageNumber: Int? =null,

    @SerializedName("pageId")
    var pageId: String? =null,

    @SerializedName("sectionId")
    var sectionId: String? =null,

    @SerializedName("bookId")
    var bookId: String? =null,

    @SerializedName("subjectId")
    var subjectId: String? =null
)
