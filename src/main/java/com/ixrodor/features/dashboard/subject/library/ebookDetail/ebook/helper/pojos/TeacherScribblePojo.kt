package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One side (student or teacher) of a page's scribble answer (EbookScribbleAndRemarksPojo). The app
 * reads only the teacher's remark from it.
 */
@Keep
data class TeacherScribblePojo(
    @SerializedName("teacherRemark")
    var teacherRemark: String? = null
)
