/*
 * Opens the URL held in urlState through Compose's UriHandler and clears the loading flag whether
 * or not the call succeeds. If opening throws, a short toast with the localized
 * unableToOpenThisUrl string is shown instead.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.nepal.R

internal class OpenUrlLambda(
    private val uriHandler: UriHandler,
    private val urlState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    private val context: Context,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        try {
            uriHandler.openUri(urlState.value)
            loadingState.value = false
        } catch (e: Exception) {
            loadingState.value = false
            Toast.makeText(context, getStringX(context, R.string.unableToOpenThisUrl, null), Toast.LENGTH_SHORT).show()
        }
    }
}
