/*
 * Holds the assigned and deleted flags decoded by kotlinx.serialization; a missing key leaves its
 * flag null.
 */
package com.ixrodor.features.dashboard.more.testpaper.helper.pojo

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TestpaperDeletePojo (
    var isAssigned: Boolean? = null,
    var isDeleted: Boolean? = null
)
