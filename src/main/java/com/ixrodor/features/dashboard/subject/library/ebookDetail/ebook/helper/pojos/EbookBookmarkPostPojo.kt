package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

/**
 * ADD and UPDATE get fixed codes; every other action maps to 3.
 */
fun EbookAction.toActionCode(): Int {
    return when (this) {
        EbookAction.ADD -> 1
        EbookAction.UPDATE -> 2
        else -> 3
    }
}
