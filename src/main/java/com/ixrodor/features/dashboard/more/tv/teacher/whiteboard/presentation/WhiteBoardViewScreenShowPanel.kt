/*
 * Marks the view model as loading and clears its saving flag, the reverse of the close and hide
 * actions.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

class WhiteBoardViewScreenShowPanel(
    val viewModel: WhiteBoardViewModel
) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            isSaving.value = false
            isLoading.value = true
        }
    }
}
