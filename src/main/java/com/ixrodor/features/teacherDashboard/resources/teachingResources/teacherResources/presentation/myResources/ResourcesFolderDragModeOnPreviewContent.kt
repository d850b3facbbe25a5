package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

// Preview of a folder item with drag mode on.
class ResourcesFolderDragModeOnPreviewContent(private val changed: Int) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
      // The same sample item in both drag-mode previews; only isSelected (the drag handle) differs.
      ResourcesLazyItemView(
          title = "Folder", dateText = "March 16, 2024", fileSize = "50 MB", isFavorite = true,
          isSelected = true, subtitle = "Mr. User", painter = painterResource(com.ixrodor.nepal.R.drawable.ic_folder)
      )
  }
}
