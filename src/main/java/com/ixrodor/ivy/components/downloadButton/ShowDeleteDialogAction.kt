package com.ixrodor.ivy.components.downloadButton

/**
 * Represents a Action to show DeleteDialog
 *
 * @param viewModel View Model
 */
class ShowDeleteDialogAction(private val viewModel: IvyDownloadViewModel) : () -> Unit {
    override fun invoke() {
        // This only sets the dialog flag; nothing is deleted here.
        viewModel.setShowDeleteConfirmationDialog(show = true)
    }
}
