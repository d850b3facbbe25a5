/*
 * Nullable feature flags that Gson fills and Realm stores. The class is also Serializable, so it
 * can travel in a Bundle or Intent extra.
 */
package com.ixrodor.features.profile.helper.parent

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

/**
 * Subject features a parent's child may use (FeaturePojo.subject).
 */
@Keep
open class ParentProfileSubjectPojo : RealmObject, Serializable {
    /**
     * Null means the key was absent; callers must treat that apart from false.
     */
    @Expose
    @SerializedName("enableIVY")
    var enableIVY: Boolean? = null

    @Expose
    @SerializedName("enableEbooks")
    var enableEbooks: Boolean? = null

    @Expose
    @SerializedName("enableOtherEbooks")
    var enableOtherEbooks: Boolean? = null

    @Expose
    @SerializedName("enableStore")
    var enableStore: Boolean? = null

    /**
     * A student-status flag kept beside the feature toggles, with the same null rule.
     */
    @Expose
    @SerializedName("isStudentPremium")
    var isStudentPremium: Boolean? = null
}
