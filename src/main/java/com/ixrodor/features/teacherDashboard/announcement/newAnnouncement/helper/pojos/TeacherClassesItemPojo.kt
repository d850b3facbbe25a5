/*
 * Holds one class and its subject, parsed by Gson with every field defaulting to null when its key
 * is missing; subjectName and classType have no accessor.
 */
package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TeacherClassesItemPojo(
    @SerializedName("classId") private var classId: Int? = null,
    @SerializedName("className") private var className: String? = null,
    @SerializedName("subjectId") private var subjectId: Int? = null,
    @SerializedName("subjectName") private var subjectName: String? = null,
    @SerializedName("classType") private var classType: String? = null
) {
    /**
     * Same value as id below; both are null when classId was not sent.
     */
    fun getClassId(): Int? = classId
    fun getClassName(): String? = className
    fun getSubjectId(): Int? = subjectId

    /** The class id and name under the names the announcement presenter reads. */
    val id: Int? get() = classId
    val name: String? get() = className
}
