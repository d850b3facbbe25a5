/*
 * Gson maps the server's reply to a link-child request onto this data class by the SerializedName
 * keys. Every field is nullable, so a missing key becomes null. The fields report whether the
 * request succeeded, the lockout state with its failed and maximum attempt counts, whether the
 * child was already linked, and the child-limit details.
 */
package com.ixrodor.features.parentDashboard.linkChildAccount.helper.pojos

import com.google.gson.annotations.SerializedName

data class LinkChildAccountPojo(
    @SerializedName("code")
    val code: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("isSuccess")
    val isSuccess: Boolean?,
    @SerializedName("lockedTime")
    val lockedTime: String?,
    @SerializedName("isLocked")
    val isLocked: Boolean?,
    @SerializedName("errorCode")
    val errorCode: Int?,
    @SerializedName("failedAttempt")
    val failedAttempt: Int?,
    @SerializedName("maxFailedAttemptCount")
    val maxFailedAttemptCount: Int?,
    @SerializedName("isAlreadyLinked")
    val isAlreadyLinked: Boolean?,
    @SerializedName("studentUserId")
    val studentUserId: Int?,
    @SerializedName("reachedMaxLimit")
    val reachedMaxLimit: Boolean?,
    @SerializedName("maxChildLimit")
    val maxChildLimit: Int?
)
