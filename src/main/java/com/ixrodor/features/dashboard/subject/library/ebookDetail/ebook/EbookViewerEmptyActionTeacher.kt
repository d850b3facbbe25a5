/*
 * No-op action paired with the sync version sent to teacher dashboard.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

internal object EbookViewerEmptyActionTeacher : () -> Unit {
    override fun invoke() {
    }
}
