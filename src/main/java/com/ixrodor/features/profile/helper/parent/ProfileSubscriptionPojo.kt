/*
 * Holds one subscription flag that Gson fills from JSON and Realm stores locally.
 */
package com.ixrodor.features.profile.helper.parent

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

@Keep
open class ProfileSubscriptionPojo: RealmObject, Serializable {
    /**
     * Nullable, so an unset flag stays null rather than false.
     */
    @SerializedName("enableSubscriptionAction")
    @Expose
    var enableSubscriptionAction: Boolean? = null
}
