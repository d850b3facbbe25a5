/*
 * Opens a link by starting an ACTION_VIEW intent for the parsed URI from the most recently stored
 * activity context. It does nothing when no context is stored.
 */
package com.ixrodor.components.compose

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.UriHandler
import com.ixrodor.MstApplication

class MstRichTextEditorUriHandler : UriHandler {
  override fun openUri(uri: String) {
    val context: Context? = MstApplication.lastActivityContext
    if (context != null) {
      // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the stored context is not an
      // Activity.
      context.startActivity(
        Intent(
          Intent.ACTION_VIEW, Uri.parse(uri)
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      )
    }
  }
}
