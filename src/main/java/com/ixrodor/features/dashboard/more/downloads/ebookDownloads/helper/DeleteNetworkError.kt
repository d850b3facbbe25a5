package com.ixrodor.features.dashboard.more.downloads.ebookDownloads.helper

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.ixrodor.nepal.R
import com.ixrodor.utils.UserInterfaceUtil

/**
 * Handles network errors during ebook deletion.  This function displays a network error message to the user and resets the downloading state of the corresponding ebook item.
 *
 * @param holder The [EbookDownloadsAdapter.EbookViewHolder] for the ebook item.
 */
fun EbookDownloadsAdapter.showDeleteNetworkError(holder: EbookDownloadsAdapter.EbookViewHolder) {
    setDownloadingState(holder, false)
    // The snackbar is anchored to clMain of whichever dashboard activity was passed, trying the
    // student dashboard first.
    val clMain = dashboardActivity?.findViewById<CoordinatorLayout>(R.id.clMain)
        ?: teacherDashboardActivity?.findViewById<CoordinatorLayout>(R.id.clMain)
    // clMain is null when neither activity was passed in.
    UserInterfaceUtil.showNetworkErrorSnackbar(context, clMain)
}
