/*
 * Shows a long snackbar with the localized e-book sync failed text and a danger icon on the main
 * layout, then refreshes the fragment icons.
 */
package com.ixrodor.features.dashboard

import com.google.android.material.snackbar.Snackbar
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.EbookOfflineSyncSnackBar

class EbookSyncFailedSnackBarCoroutine(private val activity: DashboardActivity) {
    fun run() {
        activity.binding?.clMain?.let { view ->
            EbookOfflineSyncSnackBar.createSnackBar(
                view,
                Snackbar.LENGTH_LONG,
                view.context.getStringForLocale(
                    R.string.syncingEBookFailed,
                    null
                ),
                R.drawable.ic_remove_circle_danger
            ).show()
        }
        // This runs even when no snackbar was shown because the binding or its main layout was
        // null.
        EbookOfflineSyncSnackBar.updateFragmentIcons(activity.supportFragmentManager)
    }
}
