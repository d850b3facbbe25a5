/*
 * Renders the centered header of a conversation: the sent date, the caller's text and a fixed note
 * that history is kept, stacked in one column.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.nepal.R

@Composable
fun CreatedView(
    modifier: Modifier,
    chatSentDate: String,
    text: String
) {
    val context = LocalContext.current
    // The caller's modifier comes first, so the 16 dp padding on every side sits inside whatever
    // size it sets.
    Column(
        modifier = modifier
            .padding(
                horizontal = 16.dp,
                vertical = 16.dp
            ),
        horizontalAlignment = Alignment.End
    ) {
        // Each text fills the width and centers itself, so the column's End alignment does not
        // move them.
        MstText(
            modifier = Modifier.fillMaxWidth(),
            text = chatSentDate,
            color = R.color.grayLightest,
            textAlign = TextAlign.Center,
            textType = TextType.SMALL_TEXT_REGULAR
        )
        // Only the second and third lines get 8 dp top padding, so the date sits at the top of the
        // padded column.
        MstText(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            text = text,
            color = R.color.grayLightest,
            textAlign = TextAlign.Center,
            textType = TextType.LARGE_TEXT_REGULAR
        )
        // The note comes from a string resource, not a parameter, so every created view shows the
        // same text.
        MstText(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            text = getStringX(context, R.string.allTheMessageHistoryWillBeKeptAsYouChat, null),
            color = R.color.grayLightest,
            textAlign = TextAlign.Center,
            textType = TextType.BASE_TEXT_REGULAR
        )
    }
}
