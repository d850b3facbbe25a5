/*
 * Gson data object describing an ebook view state by page, book, chapter and tab state, each
 * nullable and null by default.
 */
package com.ixrodor.features.dashboard.more.tv.utlis

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EbookStateDto(
    @SerializedName("pageId")
    var pageId: String? = null,
    @SerializedName("bookId")
    var bookId: String? = null,
    @SerializedName("chapterId")
    var chapterId: String? = null,
    @SerializedName("tabState")
    var tabState: String? = null,
)
