/*
 * Opens a URL string in an app that handles ACTION_VIEW intents, and shows an error snackbar
 * instead of letting a failure propagate.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.nepal.R
import com.ixrodor.utils.SnackBarUtil

class ResourcesUtils {
    companion object {
        fun openUrl(context: FragmentActivity, url: String) {
            try {
                val urlFinal = Uri.parse(url).normalizeScheme()
                context.startActivity(Intent(Intent.ACTION_VIEW, urlFinal))
            } catch (e: Exception) {
                // Reached when, for example, no app handles the URI; the error display requires
                // the caller to be a TeacherDashboardActivity.
                SnackBarUtil.showErrorSnackBar(
                    (context as TeacherDashboardActivity).coordinatorLayout,
                    context.getStringForLocale(R.string.couldNotOpenThisUrl, null)
                )
            }
        }
    }
}
