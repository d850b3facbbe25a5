package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.res.painterResource

// Preview of a folder item with drag mode on; re-registers itself as the restart block.
class ResourcesFolderDragModeOnPreviewContent(private val changed: Int) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, force: Int) {
    val changedFlags = updateChangedFlags(changed or 1)
    // The group key is fixed and must stay distinct from the drag-mode-off preview's key.
    val restartComposer = composer.startRestartGroup(-2070225238)
    if (changedFlags == 0 && restartComposer.skipping) {
      restartComposer.skipToGroupEnd()
    } else {
      // Same sample item as the drag-mode-off preview except the sixth argument, which is true
      // here.
      ResourcesLazyItemView(null, "Folder", "March 16, 2024", "50 MB", true, true, null, 0, null, "Mr. User", painterResource(com.ixrodor.nepal.R.drawable.ic_folder, restartComposer, 0), null, null, null, restartComposer, 805531056, 8, 14785)
    }
    // A new instance carrying the updated flags becomes the restart block, so later recompositions
    // re-enter here.
    restartComposer.endRestartGroup()?.updateScope(ResourcesFolderDragModeOnPreviewContent(changedFlags))
  }
}
