/*
 * Refreshes the offline ebook sync display: fragment icons first, then the syncing snackbar on the
 * main layout, which is passed as null when there is no binding.
 */
package com.ixrodor.features.dashboard

import com.ixrodor.utils.EbookOfflineSyncSnackBar

class DashboardOnResumeSync(private val activity: DashboardActivity) {
    operator fun invoke() {
        EbookOfflineSyncSnackBar.updateFragmentIcons(activity.supportFragmentManager)
        EbookOfflineSyncSnackBar.showSyncingSnackBar(activity.binding?.clMain)
    }
}
