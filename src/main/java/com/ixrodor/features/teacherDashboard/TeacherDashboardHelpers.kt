package com.ixrodor.features.teacherDashboard

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import com.ixrodor.components.EbookWebViewComponent
import com.ixrodor.utils.ProfileHelper
import com.ixrodor.utils.SnackBarUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.UserUtil

// Members TeacherDashboardActivity calls that its libraries' classes do not declare.

/** Posts the script to the page, then runs onPosted. */
fun EbookWebViewComponent.postMessage(script: String, onPosted: () -> Unit) {
    postMessage(script)
    onPosted()
}

/**
 * Reads the stored teacher profile, then runs onConfigured (also when none could be read, so the
 * dashboard is still set up).
 */
fun UserUtil.Companion.configureTeacherProfileInfo(onConfigured: () -> Unit) {
    ProfileHelper.getTeacherProfileFromDatabase({ onConfigured() }, { onConfigured() })
}

/** Brings the dashboards' sync icons in line with the ebook syncs still running. */
fun SnackBarUtil.Companion.dismissSnackBar(fragmentManager: FragmentManager) =
    updateSyncIndicators(fragmentManager)

/** Called when every ebook sync has finished: the sync icons are hidden again. */
@Suppress("UNUSED_PARAMETER")
fun UserInterfaceUtil.Companion.showSyncFinished(activity: AppCompatActivity, layout: CoordinatorLayout?) =
    SnackBarUtil.updateSyncIndicators(activity.supportFragmentManager)
