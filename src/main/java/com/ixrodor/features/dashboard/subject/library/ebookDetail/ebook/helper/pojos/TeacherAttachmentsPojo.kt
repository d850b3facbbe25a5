/*
 * Pairs a scribble id with its list of teacher attachments, for Gson parsing.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * An absent "data" key leaves an empty list rather than null.
 */
@Keep
data class TeacherAttachmentsPojo(
        @SerializedName("scribbleId")
        var scribbleId: String? = null,
        @SerializedName("data")
        var data: ArrayList<TeacherAttachmentData> = arrayListOf()
)
