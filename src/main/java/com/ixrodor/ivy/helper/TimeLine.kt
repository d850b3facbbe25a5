/*
 * Realm-stored record of an id with start and end time-line values, filled from JSON by Gson
 * through the named keys.
 */
package com.ixrodor.ivy.helper

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

open class TimeLine : Serializable, RealmObject {
    @SerializedName(value = "endTimeLine")
    var endTimeLine : Double? = null
    @SerializedName(value = "_id")
    var id: String? = null
    @SerializedName(value = "startTimeLine")
    var startTimeLine : Double? = null

}
