package com.ixrodor.features.login.helper

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The feature switches that come with a login. It is stored as JSON under "FEATURES" and read
 * back as FeaturePojo, so the keys are the same as there. A missing key stays null.
 */
@Keep
@Parcelize
data class Features(
    @SerializedName("chatroom")
    @Expose
    val chatroom: Chatroom? = null,

    @SerializedName("classroom")
    @Expose
    val classroom: Classroom? = null,

    @SerializedName("testpaper")
    @Expose
    val testpaper: Testpaper? = null,

    @SerializedName("teachingResource")
    @Expose
    val teachingResource: TeachingResource? = null,

    @SerializedName("myResource")
    @Expose
    val myResource: MyResource? = null,

    @SerializedName("timeline")
    @Expose
    val timeline: TimeLinePojo? = null
) : Parcelable
