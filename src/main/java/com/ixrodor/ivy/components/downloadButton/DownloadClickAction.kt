/*
 * Turns a download-button click into a single request for a download URL, then starts the
 * download. When the shared status holder is empty and no request is running, invoke launches a
 * coroutine on the given scope. That coroutine asks stateProvider for a value with the INITIAL
 * state and stores the result in statusRef. A "SUSPICIOUS_ACTIVITY" result clears the status and
 * shows a toast. Any other non-empty result sets the view model to DOWNLOADING and passes the
 * result to viewModel.download as the URL.
 */
package com.ixrodor.ivy.components.downloadButton

import android.content.Context
import android.widget.Toast
import com.ixrodor.nepal.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Represents a Click Action for a DownloadButton
 *
 * @param viewModel View Model
 * @param onDownloadEvent Callback function handed to the download as its event callback
 */
class DownloadClickAction(
    private val statusRef: Ref.ObjectRef<String>,
    private val scope: CoroutineScope,
    private val stateProvider: (suspend (DownloadState) -> String?)?,
    private val context: Context?,
    private val viewModel: IvyDownloadViewModel,
    private val downloadId: String,
    private val videoTitle: String,
    private val onDownloadEvent: ((Throwable?) -> Unit)?
) : () -> Unit {
    /**
     * Blocks repeated clicks while the provider call is suspended; it is reset in finally, so an
     * exception does not lock out later clicks.
     */
    private var isRequesting = false

    override fun invoke() {
        // A non-empty status means a URL is already held, so later clicks do nothing.
        if (statusRef.element.isEmpty() && !isRequesting) {
            isRequesting = true
            scope.launch {
                statusRef.element = try {
                    // A missing provider or a null result becomes "", which leaves the click able
                    // to retry.
                    stateProvider?.invoke(DownloadState.INITIAL) ?: ""
                } finally {
                    isRequesting = false
                }

                val isSuspicious = statusRef.element == "SUSPICIOUS_ACTIVITY"
                if (isSuspicious) {
                    // Clearing the status lets a later click ask again.
                    statusRef.element = ""
                    Toast.makeText(context, context?.resources?.getString(R.string.youCannotDownloadVideosRightNow), Toast.LENGTH_SHORT).show()
                } else if (statusRef.element.isNotEmpty()) {
                    viewModel.setState(state = DownloadState.DOWNLOADING)

                    context?.let { nonNullContext ->
                        viewModel.download(
                            context = nonNullContext,
                            id = downloadId,
                            url = statusRef.element,
                            name = videoTitle,
                            callbackFn = DownloadEventCallback(onDownloadEvent)
                        )
                    }
                }
            }
        }
    }
}
