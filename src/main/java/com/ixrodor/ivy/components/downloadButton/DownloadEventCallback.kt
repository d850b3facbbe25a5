package com.ixrodor.ivy.components.downloadButton

/**
 * Hands a failed download's message to the button's event callback as a Throwable.
 */
class DownloadEventCallback(
    private val onDownloadEvent: ((Throwable?) -> Unit)?
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        onDownloadEvent?.invoke(Throwable(message))
    }
}
