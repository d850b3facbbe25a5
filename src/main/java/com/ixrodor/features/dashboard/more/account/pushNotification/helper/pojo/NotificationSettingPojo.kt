/*
 * Holds the three notification flags that Gson maps from the JSON keys named in each annotation;
 * all flags are nullable.
 */
package com.ixrodor.features.dashboard.more.account.pushNotification.helper.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class NotificationSettingPojo(
    @SerializedName("isTwoFactorEnabled") var isTwoFactorEnabled: Boolean? = false,
    @SerializedName("isEmailNotificationEnabled") var isEmailNotificationEnabled: Boolean? = false,
    @SerializedName("isPushNotificationEnabled") var isPushNotificationEnabled: Boolean? = false,
) : Serializable
