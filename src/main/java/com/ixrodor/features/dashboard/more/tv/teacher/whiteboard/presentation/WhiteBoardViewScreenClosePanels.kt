/*
 * Callable that clears both the saving and loading flags on the given whiteboard view model.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

class WhiteBoardViewScreenClosePanels(
    val viewModel: WhiteBoardViewModel
) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            isSaving.value = false
            isLoading.value = false
        }
    }
}
