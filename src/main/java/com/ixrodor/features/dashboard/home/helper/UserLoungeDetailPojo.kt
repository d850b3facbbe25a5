package com.ixrodor.features.dashboard.home.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * POJO model of Lounge detail
 */
@Keep
data class UserLoungeDetailPojo(
    @SerializedName("user")
    var user: User? = null
) : Serializable
