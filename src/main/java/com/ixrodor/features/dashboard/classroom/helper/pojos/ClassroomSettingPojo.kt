package com.ixrodor.features.dashboard.classroom.helper.pojos

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The school's classroom settings.
 */
data class ClassroomSettingPojo(
    @SerializedName("isJitsiEnabled") var isJitsiEnabled: Boolean? = null,
) : Serializable
