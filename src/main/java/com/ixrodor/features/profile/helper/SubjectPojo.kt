package com.ixrodor.features.profile.helper

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject

/**
 * One subject of the student profile; plain fields, so the profile's callers can list it with
 * StudentProfilePojo alone.
 */
@Keep
open class SubjectPojo : RealmObject {
    @Expose
    @SerializedName("subjectId")
    var subjectId: Int? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("subjectName")
    var subjectName: String? = null

    @Expose
    @SerializedName("photoUrl")
    var photoUrl: String? = null
}
