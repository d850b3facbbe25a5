/*
 * Carries one bookmark as nullable fields that Gson maps to the JSON keys named in
 * @SerializedName, and Serializable lets it travel between Android components.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data Pojo send by user to save Bookmark
 */
@Keep
class EbookBookmarkPostContainerPojo : Serializable {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("bookId")
    @Expose
    var bookId: String? = null

    @SerializedName("chapterId")
    @Expose
    var chapterId: String? = null

    @SerializedName("pageId")
    @Expose
    var pageId: String? = null

    @SerializedName("subjectId")
    @Expose
    var subjectId: Int? = null

    /**
     * Starts at 0 rather than null, so an unset page still appears as 0 in Gson output.
     */
    @SerializedName("pageNumber")
    @Expose
    var pageNumber: Int? = 0

    @SerializedName("comment")
    @Expose
    var comment: String? = null

    @SerializedName("latestUpdate")
    @Expose
    var latestUpdate: String? = null

    /**
     * 0 matches none of the codes 1 to 3 that EbookAction.toActionCode returns.
     */
    @SerializedName("action")
    @Expose
    var action: Int? = 0
}
