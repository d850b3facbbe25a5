/*
 * Serializable record of an ebook's id, name, subject id and list of nullable string pairs for its
 * pages.
 */
package com.ixrodor.utils

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class EbookHtmlDownloadServicePojo(
    var bookId: String?,
    var bookName: String?,
    var subjectId: Int?,
    var pages: List<Pair<String?, String?>>
) : Serializable
