/*
 * Gson-mapped provider code, auth key and provider name; all three are nullable but, having no
 * defaults, must be passed.
 */
package com.ixrodor.features.dashboard.more.linkSocialAccount.helper

import com.google.gson.annotations.SerializedName

data class UnlinkSocialAccountPojo(
    @SerializedName("provider")
    var provider: Int?,
    @SerializedName("authKey")
    var authKey: String?,
    @SerializedName("providerName")
    var providerName: String?,
)
