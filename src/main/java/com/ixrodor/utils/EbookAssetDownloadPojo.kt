/*
 * Gson fills this immutable holder from the JSON fields content, keyPair, policy, signature and
 * domain; domain is private, so other code cannot read it.
 */
package com.ixrodor.utils

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EbookAssetDownloadPojo(
    @SerializedName("content")
    val content: String,
    @SerializedName("keyPair")
    val keyPairPair: String,
    @SerializedName("policy")
    val policy: String,
    @SerializedName("signature")
    val signature: String,
    @SerializedName("domain")
    private val domain: String
)
