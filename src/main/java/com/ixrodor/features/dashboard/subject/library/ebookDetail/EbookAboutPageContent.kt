/*
 * Forwards every argument unchanged, by name, to EBookAboutPage and adds no state, logic or
 * defaults of its own.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail

import android.content.Context
import androidx.compose.runtime.Composable
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity

/**
 * Either activity may be null, and both are passed on exactly as given, so any choice between the
 * student and teacher hosts happens inside EBookAboutPage.
 */
@Composable
internal fun EbookAboutPageContent(
    context: Context,
    pojo: EbookDetailPojo?,
    showDownloadButton: Boolean,
    isStudent: Boolean,
    onDownload: (Boolean) -> Unit,
    onOpen: () -> Unit,
    onCancel: () -> Unit,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
    onSelect: (String) -> Unit,
    onComplete: () -> Unit,
    dashboardActivity: DashboardActivity?,
    teacherDashboardActivity: TeacherDashboardActivity?,
) {
    // Named arguments tie each callback to its own parameter, so reordering parameters here or in
    // the callee cannot silently swap same-typed callbacks such as onOpen and onCancel.
    EBookAboutPage(
        context = context,
        pojo = pojo,
        showDownloadButton = showDownloadButton,
        isStudent = isStudent,
        onDownload = onDownload,
        onOpen = onOpen,
        onCancel = onCancel,
        onRetry = onRetry,
        onDismiss = onDismiss,
        onSelect = onSelect,
        onComplete = onComplete,
        dashboardActivity = dashboardActivity,
        teacherDashboardActivity = teacherDashboardActivity,
    )
}
