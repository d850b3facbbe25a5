package com.ixrodor.features.dashboard.classroom.teacherContent.helper.pojo

import androidx.annotation.Keep

import java.io.Serializable

/**
 * Serializable so it can be put into a Bundle. Name and ids are required.
 */
@Keep
data class TeacherContentDAO(
    val name: String,
    val teacherId: Int,
    val userId: Int,
    val totalResources: Int? = null,
    val contents: List<TeachersContentItemPojo>? = null
) : Serializable {
    /** A row with no teacher name (the viewer's own content). */
    fun isEmpty(): Boolean = name.isEmpty()
}
