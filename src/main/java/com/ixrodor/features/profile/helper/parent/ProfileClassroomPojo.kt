/*
 * Holds three nullable classroom feature flags, which Gson fills from JSON keys of the same names
 * and Realm stores as an object.
 */
package com.ixrodor.features.profile.helper.parent

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject

@Keep
class ProfileClassroomPojo : RealmObject {
    /**
     * Each flag stays null when its key is absent from the JSON, so null means unset rather than
     * false.
     */
    @SerializedName("enableAssignment")
    @Expose
    var enableAssignment: Boolean? = null

    @SerializedName("enableTeacherContent")
    @Expose
    var enableTeacherContent: Boolean? = null

    @SerializedName("enableSession")
    @Expose
    var enableSession: Boolean? = null
}
