/*
 * Pairs a student scribble and a teacher scribble, both typed TeacherScribblePojo, each defaulting
 * to a new empty instance instead of null.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EbookScribbleAndRemarksPojo(
    @SerializedName("studentScribble")
    var studentScribble: TeacherScribblePojo? = TeacherScribblePojo(),

    @SerializedName("teacherScribble")
    var teacherScribble: TeacherScribblePojo? = TeacherScribblePojo()
)
