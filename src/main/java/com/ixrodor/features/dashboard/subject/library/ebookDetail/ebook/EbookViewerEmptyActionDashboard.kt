/*
 * No-op action paired with the sync version sent to the dashboard.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

internal object EbookViewerEmptyActionDashboard : () -> Unit {
    override fun invoke() {
    }
}
