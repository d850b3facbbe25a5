/*
 * Suspend effect that shows an update snackbar for the current book. It shows the snackbar only
 * when downloads are enabled for the book, the book is already downloaded and the network is
 * available. The message differs for students and teachers. The listener on the snackbar's first
 * result gets signalRef itself rather than a signal. So it reads whatever the ref holds when the
 * action fires, such as the downloader signal that EbookDownloaderContent writes into a ref of
 * this type.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail

import android.content.Context
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.utils.isEbookDownloaded
import com.ixrodor.utils.isEbookDownloadEnabled
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import com.ixrodor.nepal.R

internal class EbookAboutPageUpdateEffect(
    private val pojo: EbookDetailPojo?,
    private val context: Context,
    private val dashboardActivity: DashboardActivity?,
    private val teacherDashboardActivity: TeacherDashboardActivity?,
    private val isStudent: Boolean,
    private val signalRef: Ref.ObjectRef<Signal<Any>?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each failed check returns quietly with no snackbar; a null pojo passes a null bookId to
        // both checks, and their results decide the outcome.
        if (!isEbookDownloadEnabled(pojo?.bookId)) return
        if (!isEbookDownloaded(pojo?.bookId)) return

        // Offline, the effect ends here, so no update prompt appears.
        val isConnected = NetworkUtil.isNetworkAvailable(context)
        if (!isConnected) return

        val progressDialog = UserInterfaceUtil.progressDialog

        // The snackbar is anchored to the student dashboard's main layout when that activity is
        // present, otherwise to the teacher dashboard's coordinator layout; if both are null, a
        // null layout is passed on.
        UserInterfaceUtil.showSnackbar(
            context = context,
            coordinatorLayout = dashboardActivity?.binding?.clMain
                ?: teacherDashboardActivity?.coordinatorLayout,
            message = context.getStringForLocale(
                if (isStudent) R.string.newContentAddedEbookStudent
                else R.string.newContentAddedEbookTeacher,
                null
            ),
            actionButton = context.getStringForLocale(R.string.update, null),
            length = 0
        ).first.observe(
            EbookAboutPageUpdateEffectListener(signalRef)
        )
    }

}
