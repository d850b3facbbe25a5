/*
 * Wraps the entry list that Gson saves as JSON in preferences.
 */
package com.ixrodor.mstcompose.components

import androidx.annotation.Keep

@Keep
data class EbookDownloadPojo(
    var ebooks: List<EbookDownloadDataPojo>?
)
