/*
 * Stores every argument of one ResourcesButtonSheetView call, the share, download, move, rename,
 * copy, delete, open, details and cancel callbacks among them, so the call can be repeated with a
 * new Composer.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restart block that re-runs ResourcesButtonSheetView when its scope recomposes.
class ResourcesButtonSheetViewContent(
    private val isSelected: Boolean?,
    private val onShare: () -> Unit,
    private val onDownload: () -> Unit,
    private val itemIndex: Int,
    private val onMove: () -> Unit,
    private val onRename: (Boolean) -> Unit,
    private val onCopy: () -> Unit,
    private val title: String,
    private val onDelete: () -> Unit,
    private val onOpen: () -> Unit,
    private val onDetails: () -> Unit,
    private val onCancel: () -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * Forwards the stored arguments in declaration order; setting bit 0 of changed marks the call as
   * forced so it recomposes rather than skips, and defaults is handed over unchanged.
   */
  override fun invoke(composer: Composer, force: Int) {
    ResourcesButtonSheetView(isSelected, onShare, onDownload, itemIndex, onMove, onRename, onCopy, title, onDelete, onOpen, onDetails, onCancel, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults)
  }
}
