package com.ixrodor.features.profile.helper.parent

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject

@Keep
open class ProfileSubscriptionPojo: RealmObject {
    /**
     * Null when the JSON omits this key, which differs from an explicit false.
     */
    @SerializedName("enableSubscriptionAction")
    @Expose
    var enableSubscriptionAction: Boolean? = null
}
