/*
 * Routes the bottom sheet's close and continue clicks to its callbacks, choosing by the action
 * code fixed when the listener is built.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.selectEbookChapter.helper

import android.view.View

class SelectEbookChapterClickListener(
    val dialog: SelectEbookChapterBottomSheetDialog,
    private val action: Int
) : View.OnClickListener {
    // action 0 closes the dialog; any other value confirms the selected chapter
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                dialog.onDismissCallback()
            }
            else -> {
                // Confirming with no chapter picked does nothing.
                if (dialog.selectedChapter != null) {
                    dialog.onChapterSelected(dialog.selectedChapter!!)
                }
            }
        }
    }
}
