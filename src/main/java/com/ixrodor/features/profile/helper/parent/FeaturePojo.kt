/*
 * Holds one feature entry that Gson fills from the JSON keys named on each field and that Realm
 * can also store. Every field is nullable and starts as null.
 */
package com.ixrodor.features.profile.helper.parent

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixrodor.features.login.helper.Classroom
import com.ixrodor.features.login.helper.TeachingResource
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import java.io.Serializable

@Keep
class FeaturePojo : RealmObject, Serializable {
    @Expose
    @SerializedName("chatroom")
    var chatroom: ProfileChatroomPojo? = null

    @Expose
    @SerializedName("subject")
    var subject: ParentProfileSubjectPojo? = null

    @Expose
    @SerializedName("testpaper")
    var testpaper: ProfileTestpaperPojo? = null

    /**
     * Realm ignores this field, so a classroom read from JSON is not saved with the rest of the
     * object.
     */
    @Expose
    @SerializedName("classroom")
    @Ignore
    var classroom: Classroom? = null

    /**
     * Like classroom, this field is held only in memory and is not saved by Realm.
     */
    @Expose
    @SerializedName("teachingResource")
    @Ignore
    var teachingResource: TeachingResource? = null

    @Expose
    @SerializedName("profile")
    var profile: ProfileSubscriptionPojo? = null
}
