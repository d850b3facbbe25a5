/*
 * A fixed set of four menu choices, ordered as they are declared.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

enum class EbookMenuDisplayItems {
    Search, Dictate, Scribble, Print
}
