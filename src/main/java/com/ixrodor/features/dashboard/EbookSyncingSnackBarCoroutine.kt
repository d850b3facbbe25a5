/*
 * Hands the main layout, which may be null, to the syncing snackbar helper, then refreshes the
 * icons of the activity's fragments.
 */
package com.ixrodor.features.dashboard

import com.ixrodor.utils.EbookOfflineSyncSnackBar

class EbookSyncingSnackBarCoroutine(private val activity: DashboardActivity) {
    fun run() {
        EbookOfflineSyncSnackBar.showSyncingSnackBar(activity.binding?.clMain)
        EbookOfflineSyncSnackBar.updateFragmentIcons(activity.supportFragmentManager)
    }
}
