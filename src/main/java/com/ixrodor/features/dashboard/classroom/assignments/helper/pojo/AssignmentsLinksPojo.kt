package com.ixrodor.features.dashboard.classroom.assignments.helper.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A link or file of an assignment, a submission or a teacher's remark, as the server sends and
 * takes it.
 */
data class AssignmentsLinksPojo(
    @SerializedName("name") var name: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("label") var label: String? = null,
    @SerializedName("heading") var heading: String? = null,
    @SerializedName("link") var link: String? = null,
    @SerializedName("linkUrl") var linkUrl: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("file") var file: String? = null,
) : Serializable {
    /** The address the screens open or download: the link, else the file. */
    val url: String? get() = link ?: file

    fun attachmentUrl(): String? = url
}
