/*
 * Defines a fixed set of three enum constants for inserting, updating and deleting.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

enum class EbookAction {
    INSERT,
    UPDATE,
    DELETE
}
