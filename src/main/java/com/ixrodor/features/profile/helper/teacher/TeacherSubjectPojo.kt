/*
 * Gson fills these nullable fields from each subject in the teacher profile JSON, and Realm stores
 * them as elements of the profile's subjects list. The class has no primary key.
 */
package com.ixrodor.features.profile.helper.teacher

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject

/**
 * One subject a teacher teaches, as listed in the teacher profile.
 */
@Keep
open class TeacherSubjectPojo : RealmObject {
    @Expose
    @SerializedName("subjectId")
    var subjectId: Int? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("subjectName")
    var subjectName: String? = null

    /**
     * An Int here, while StudentProfilePojo keeps gradeId as a String.
     */
    @Expose
    @SerializedName("gradeId")
    var gradeId: Int? = null

    @Expose
    @SerializedName("grade")
    var grade: String? = null

    /**
     * An icon URL, where the student SubjectPojo carries photoUrl instead.
     */
    @Expose
    @SerializedName("iconUrl")
    var iconUrl: String? = null
}
