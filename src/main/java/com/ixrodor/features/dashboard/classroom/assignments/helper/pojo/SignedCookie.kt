/*
 * Carries signed-cookie policy, signature and key-pair id maps, plus a stream URL and DNS type,
 * from JSON; as a data class its equals and hashCode compare these five values, which
 * StudentAssignmentsPojo's own equality relies on.
 */
package com.ixrodor.features.dashboard.classroom.assignments.helper.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class SignedCookie constructor(
    @SerializedName("policy")
    var signedCookiePolicy: Map<String?, String?>? = null,

    @SerializedName("signature")
    var signedCookieSignature: Map<String?, String?>? = null,

    @SerializedName("keyPairId")
    var signedKeyPairId: Map<String?, String?>? = null,

    @SerializedName("streamUrl")
    var streamUrl: String? = null,

    @SerializedName("dnsType")
    var dnsType: String? = null,

): Serializable
