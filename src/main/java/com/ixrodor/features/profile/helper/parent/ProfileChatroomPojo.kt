/*
 * Holds two nullable chatroom flags that Gson reads from same-named JSON fields, stored as a Realm
 * object.
 */
package com.ixrodor.features.profile.helper.parent

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

@Keep
class ProfileChatroomPojo : RealmObject, Serializable {
    /**
     * Stays null when the JSON omits this field, so null differs from false.
     */
    @Expose
    @SerializedName("enableChatroom")
    var enableChatroom: Boolean? = null

    @Expose
    @SerializedName("enableAttachment")
    var enableAttachment: Boolean? = null
}
