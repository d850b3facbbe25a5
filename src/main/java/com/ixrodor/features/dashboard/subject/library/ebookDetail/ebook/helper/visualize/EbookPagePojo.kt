/*
 * Holds one ebook page. Every field is nullable, and the page number, global page number and
 * status are kept as strings next to paths for file, audio and answers.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.visualize

import com.google.errorprone.annotations.Keep

@Keep
data class EbookPagePojo(
    val pageHeight: Int?,
    val id: String?,
    val pageNumber: String?,
    val globalPageNumber: String?,
    val thumbnailUrl: String?,
    val filePath: String?,
    val audioPath: String?,
    val answerPath: String?,
    val status: String?,
    val clientId: String?,
    val statusId: String?,
    val contentId: String?
)
