package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.res.painterResource

// Preview of a folder item with drag mode off; re-registers itself as the restart block.
class ResourcesFolderDragModeOffPreviewContent(private val changed: Int) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, force: Int) {
    val changedFlags = updateChangedFlags(changed or 1)
    // The group key is fixed and must stay distinct from the drag-mode-on preview's key.
    val restartComposer = composer.startRestartGroup(1755772434)
    // Skipping happens only when nothing changed and the composer allows it.
    if (changedFlags == 0 && restartComposer.skipping) {
      restartComposer.skipToGroupEnd()
    } else {
      ResourcesLazyItemView(null, "Folder", "March 16, 2024", "50 MB", true, false, null, 0, null, "Mr. User", painterResource(com.ixrodor.nepal.R.drawable.ic_folder, restartComposer, 0), null, null, null, restartComposer, 805531056, 8, 14785)
    }
    // A new instance carrying the updated flags becomes the restart block, so later recompositions
    // re-enter here.
    restartComposer.endRestartGroup()?.updateScope(ResourcesFolderDragModeOffPreviewContent(changedFlags))
  }
}
