/*
 * Opens a URL in whatever app handles a view intent, and shows a localized error snackbar on the
 * dashboard screen if parsing or launching throws.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.ixrodor.R
import com.ixrodor.extensions.localizedString
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.utils.SnackBarUtil
import java.util.Locale

class ResourcesUtils {
    companion object {
        fun openUrl(context: FragmentActivity, url: String) {
            try {
                // Only the scheme is lowercased, so paths and queries keep their case.
                val webpage: Uri =
                    Uri.parse(url).normalizeScheme()
                // startActivity throws ActivityNotFoundException when no app can handle the URI,
                // which lands in the catch below.
                context.startActivity(Intent(Intent.ACTION_VIEW, webpage))
            } catch (e: java.lang.Exception) {
                // The snackbar goes on the dashboard activity's own snackbar view and uses the
                // something_went_wrong string.
                SnackBarUtil.showSnackBar(
                    (context as TeacherDashboardActivity).snackBarView(),
                    context.localizedString(R.string.something_went_wrong, null)
                )
            }
        }
    }
}
