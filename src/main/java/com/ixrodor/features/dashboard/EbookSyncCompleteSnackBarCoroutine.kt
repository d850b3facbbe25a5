/*
 * Shows a short snackbar with the localized e-book sync complete text and a completed icon on the
 * main layout, then refreshes the fragment icons.
 */
package com.ixrodor.features.dashboard

import com.google.android.material.snackbar.Snackbar
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.EbookOfflineSyncSnackBar

class EbookSyncCompleteSnackBarCoroutine(private val activity: DashboardActivity) {
    fun run() {
        // If the binding or its main layout is null, the snackbar is skipped, but the icon refresh
        // below still runs.
        activity.binding?.clMain?.let { view ->
            EbookOfflineSyncSnackBar.createSnackBar(
                view,
                Snackbar.LENGTH_SHORT,
                view.context.getStringForLocale(
                    R.string.syncingEBookComplete,
                    null
                ),
                R.drawable.ic_completed
            ).show()
        }
        EbookOfflineSyncSnackBar.updateFragmentIcons(activity.supportFragmentManager)
    }
}
