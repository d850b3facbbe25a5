package com.ixrodor.features.dashboard.classroom.teacherSession.helper.pojos

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The live-session authorization: a jwt for the session room, and a ready url when the server
 * sends one.
 */
data class SessionTokenPojo(
    @SerializedName("token") val token: String = "",
    @SerializedName("url") val url: String? = null,
) : Serializable
