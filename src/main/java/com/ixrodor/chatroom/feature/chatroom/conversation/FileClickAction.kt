package com.ixrodor.chatroom.feature.chatroom.conversation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.nepal.R

internal class FileClickAction(
    private val urlState: MutableState<String>,
    private val showWebViewState: MutableState<Boolean>,
    private val context: Context,
    private val progressState: MutableState<Boolean>,
    private val fragment: ConversationFragment,
    private val selectedFileState: MutableState<String>,
    private val uriHandler: UriHandler,
) : (String, Boolean) -> Unit {
    override fun invoke(url: String, showProgress: Boolean) {
        when {
            url.contains("http://") -> {
                urlState.value = url
                showWebViewState.value = true
            }

            url.contains(".pdf") -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(Uri.parse(url), "application/pdf")
                // If no installed app can view PDFs, the tap is silently ignored.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
            }

            url.contains(".png") ||
                    url.contains(".jpg") ||
                    url.contains(".jpeg") ||
                    url.contains(".gif") ||
                    url.contains(".tiff") ||
                    url.contains(".mp4") ||
                    url.contains(".mpeg") -> {
                // The progress flag, the fragment's refresh-pending mark and the selected URL are
                // set together. They make no network call here.
                progressState.value = showProgress
                fragment.isRefreshPending = true
                selectedFileState.value = url
            }

            else -> {
                // Any exception from opening the URI is caught and shown as a short toast.
                try {
                    uriHandler.openUri(url)
                } catch (e: Exception) {
                    Toast.makeText(
                        context,
                        context.getStringX(
                            R.string.unableToOpenThisUrl
                        ), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
