/*
 * Serializable Gson model carrying three signed-cookie strings under their JSON names; each is
 * null when absent, and @Keep stops code shrinking from removing the class.
 */
package com.ixrodor.features.teacherDashboard.announcement.helper.pojos

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class AnnouncementSignedCookie(
    @SerializedName("signedCookiePolicy")
    var signedCookiePolicy: String? = null,
    @SerializedName("signedCookieSignature")
    var signedCookieSignature: String? = null,
    @SerializedName("signedKeyPairId")
    var signedKeyPairId: String? = null
): Serializable
