/*
 * Stores one quiz answer as a Realm object, filled from JSON through the Gson keys item, option,
 * duration, leftApp and annotation, and passable as Serializable.
 */
package com.ixrodor.ivy.ivyQuiz.helper

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import java.io.Serializable

open class IvyAnswerPojo : RealmObject, Serializable {

    /**
     * Primary key for Realm, so each stored answer must carry a distinct item value.
     */
    @PrimaryKey
    @SerializedName("item")
    var item: String? = null

    @SerializedName("option")
    var option: String? = null

    @SerializedName("duration")
    var duration: Double? = null

    @SerializedName("leftApp")
    var leftApp: Boolean? = null

    @SerializedName("annotation")
    var annotation: String? = null

    override fun toString(): String {
        return "Item: ${item}" +
                "Option: ${option}" +
                "Duration ${duration}" +
                "Left App: ${leftApp}" +
                "Annotation: ${annotation}"
    }
}
