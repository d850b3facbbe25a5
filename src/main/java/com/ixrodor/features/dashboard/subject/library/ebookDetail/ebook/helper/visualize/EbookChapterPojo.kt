/*
 * Holds one chapter of an ebook. Page numbers are kept as strings, and `pages` is mutable and
 * defaults to empty, so pages can be attached after construction.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.visualize

import com.google.errorprone.annotations.Keep

@Keep
data class EbookChapterPojo(
    val id: String?,
    val isActive: Boolean?,
    val order: Int?,
    val name: String?,
    val sectionTypeId: String?,
    val sectionType: String?,
    val startPageNumber: String?,
    val endPageNumber: String?,
    val totalPages: Int?,
    val isFirstPageSingle: Boolean?,
    val assetUrl: String?,
    var pages: List<EbookPagePojo> = emptyList()
)
