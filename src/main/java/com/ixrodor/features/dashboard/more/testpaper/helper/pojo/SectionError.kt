/*
 * A serializable pairing of a message with a section number; both fields default to null.
 */
package com.ixrodor.features.dashboard.more.testpaper.helper.pojo

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SectionError(
    var message: String? = null,
    var sectionNumber: Int? = null,
)
