package com.ixrodor.features.userNotification.helper

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * One in-app notification (GET UserNotifications/user-notifications); Realm keeps the last list so
 * the unread count can be shown offline. payload is the push payload JSON that
 * PushNotificationService.parseDetailPojo reads.
 */
@Keep
open class UserNotificationPojo : RealmObject {

    @PrimaryKey
    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("payload")
    var payload: String? = null

    @Expose
    @SerializedName("seen")
    var seen: Boolean? = null

    @Expose
    @SerializedName("creationTime")
    var creationTime: String? = null
}
