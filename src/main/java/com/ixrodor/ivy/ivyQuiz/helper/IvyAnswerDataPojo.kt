package com.ixrodor.ivy.ivyQuiz.helper

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import java.io.Serializable

/**
 * The stored quiz answers of one video (one record per video id), with the embed token they are
 * sent with and whether the quiz was completed.
 */
open class IvyAnswerDataPojo : RealmObject, Serializable {
    @PrimaryKey
    @SerializedName("videoId")
    var videoId: String? = null

    @SerializedName("answers")
    var answers: RealmList<IvyAnswerPojo> = realmListOf()

    @SerializedName("isCompleted")
    var isCompleted: Boolean = false

    @SerializedName("embeddedToken")
    var embeddedToken: String? = null
}
