/*
 * Holds one teacher attachment tied to an e-book page, read from JSON by Gson with each property
 * bound to the key of the same name.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TeacherAttachmentData(
        @SerializedName("resourceUrl")
        var resourceUrl: String? = null,
        @SerializedName("attachmentId")
        var attachmentId: String? = null,
        @SerializedName("pageId")
        var pageId: String? = null,
        @SerializedName("eBookId")
        var eBookId: String? = null,
        @SerializedName("remarks")
        var remarks: String? = null,
        @SerializedName("message")
        var message: String? = null,
        @SerializedName("scribbleId")
        var scribbleId: String? = null,
        @SerializedName("subjectId")
        var subjectId: String? = null,
        @SerializedName("data")
        var data: String? = null
)
