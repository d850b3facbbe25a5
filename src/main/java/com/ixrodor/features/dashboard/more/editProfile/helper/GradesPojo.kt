/*
 * Gson model for one grade, holding a serialized id and name, both nullable and defaulting to
 * null.
 */
package com.ixrodor.features.dashboard.more.editProfile.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GradesPojo(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null
)
