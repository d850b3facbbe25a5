/*
 * Serializable pairing of an ebook chapter id with its page strings; fields missing from the input
 * stay null.
 */
package com.ixrodor.features.dashboard.classroom.assignments.helper.pojo

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class EbookDetailsPojo(
    var eBookChapterId: String? = null,
    var pages: MutableList<String>? = null
)
