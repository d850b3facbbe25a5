/*
 * Callable that sets both the view model's saving and loading flags to false when invoked.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

class WhiteBoardViewScreenHidePanels(
    val viewModel: WhiteBoardViewModel
) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            isSaving.value = false
            isLoading.value = false
        }
    }
}
