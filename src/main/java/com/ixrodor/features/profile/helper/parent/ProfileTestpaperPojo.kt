/*
 * Holds two test paper flags, normal and self-mark, filled by Gson from JSON and stored through
 * Realm.
 */
package com.ixrodor.features.profile.helper.parent

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

@Keep
open class ProfileTestpaperPojo: RealmObject, Serializable {
    /**
     * Nullable like its sibling, so "not set" stays distinct from false.
     */
    @SerializedName("enableNormalTestpaper")
    @Expose
    var enableNormalTestpaper: Boolean? = null

    @SerializedName("enableSelfMarkTestpaper")
    @Expose
    var enableSelfMarkTestpaper: Boolean? = null
}
