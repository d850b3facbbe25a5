package com.ixrodor.features.dashboard.more.tv.auth.preSocketReconnection

/**
 * Marks the reconnection as failed with the given error message
 */
internal class ReconnectionErrorHandler(
    private val viewModel: PreSocketReconnectionViewModel,
) : (String) -> Unit {
    override fun invoke(error: String) {
        // preConnectionData and tvNowTeachingData from earlier responses are kept; only progress,
        // success and error change.
        viewModel.reconnectionState.value = viewModel.reconnectionState.value.copy(
            isProgress = false,
            isSuccess = false,
            error = error
        )
    }
}
