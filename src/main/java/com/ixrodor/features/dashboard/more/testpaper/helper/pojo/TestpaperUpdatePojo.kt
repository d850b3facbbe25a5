/*
 * Serializable pair of an optional message and paperId, where either one decodes as null when its
 * key is absent.
 */
package com.ixrodor.features.dashboard.more.testpaper.helper.pojo

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TestpaperUpdatePojo(
    var message: String? = null,
    var paperId: String? = null
)
