package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One side (student or teacher) of a page's scribble answer (EbookScribbleAndRemarksPojo): the
 * teacher's remark, and the id of the remark saved on an ebook assignment's page (null before one is
 * saved), which the teacher's page-remarks screen updates.
 */
@Keep
data class TeacherScribblePojo(
    @SerializedName("teacherRemark")
    var teacherRemark: String? = null,
    @SerializedName("eBookAssignmentPageScribbleId")
    var eBookAssignmentPageScribbleId: String? = null
)
