/*
 * Holds a book id and an optional list of EbookDetailsPojo entries as a kotlinx-serializable
 * value.
 */
package com.ixrodor.features.dashboard.classroom.assignments.helper.pojo

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class EbookServiceDataDAO(
    var bookId: String? = null,
    var bookDetails: List<EbookDetailsPojo>? = null
)
