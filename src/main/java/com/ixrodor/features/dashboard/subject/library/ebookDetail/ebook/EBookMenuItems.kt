/*
 * Enumerates five ebook screen entries: viewer, table of contents, thumbnails, bookmarks and
 * notes.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

enum class EBookMenuItems {
    VIEWER,
    TABLE_OF_CONTENT,
    THUMBNAILS,
    BOOKMARKS,
    NOTES
}
