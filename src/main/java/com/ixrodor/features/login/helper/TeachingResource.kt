/*
 * Carries teaching-resource switches mapped from JSON keys by Gson, and can cross Android
 * component boundaries as either a Parcelable or a Serializable.
 */
package com.ixrodor.features.login.helper

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Flags default to null, so an unset flag stays distinct from false; myResource defaults to an
 * empty MyResource rather than null.
 */
@Keep
@Parcelize
data class TeachingResource(
    @SerializedName("enableAssignment")
     var enableAssignment: Boolean? = null,
    @SerializedName("enableTeacherContent")
     var enableTeacherContent: Boolean? = null,
    @SerializedName("enableSchoolResource")
     var enableSchoolResource: Boolean? = null,
    @SerializedName("myResource")
     var myResource: MyResource? = MyResource()
): Parcelable, Serializable
