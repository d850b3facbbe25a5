package com.ixrodor.features.dashboard.subject.library.helper.pojos

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Count shown on a subject pill (its label and the number of items under it).
 */
@Keep
data class SubjectPillCountPojo(
    var label: String? = null,
    var count: Int? = null
) : Serializable
