/*
 * Holds a linked social account's email, provider code, auth key and user id, each nullable,
 * defaulting to null, and mapped to JSON by Gson.
 */
package com.ixrodor.features.dashboard.more.linkSocialAccount.helper

import com.google.gson.annotations.SerializedName

data class LinkedSocialAccountPojo(
    @SerializedName("userEmail")
    var userEmail: String? = null,
    @SerializedName("provider")
    var provider: Int? = null,
    @SerializedName("authKey")
    var authKey: String? = null,
    @SerializedName("userId")
    var userId: Int? = null
)
