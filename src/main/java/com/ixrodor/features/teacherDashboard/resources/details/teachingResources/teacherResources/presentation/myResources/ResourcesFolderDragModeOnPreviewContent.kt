/*
 * Renders one sample folder row with fixed title, date, size, author and the app logo, with drag
 * mode on. Because painterResource must run inside composition, invoke is marked as a composable.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ixrodor.R

private class ResourcesFolderDragModeOnPreviewContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ResourcesLazyItemView(
            title = "Folder", date = "March 16, 2024", size = "50 MB",
            isTeacherResources = true, isDragMode = true, image = painterResource(R.drawable.logo),
            author = "Mr. User"
        )
    }
}
