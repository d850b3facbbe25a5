/*
 * Carries one nullable embed token, serializable with kotlinx.serialization.
 */
package com.ixrodor.features.dashboard.more.testpaper.helper.pojo

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TestpaperTokenPojo(
    var embedToken: String? = null
)
