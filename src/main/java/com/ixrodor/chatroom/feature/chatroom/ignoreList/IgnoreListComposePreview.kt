/*
 * Previews the ignore-list screen on a Pixel 5 frame with a background.
 */
package com.ixrodor.chatroom.feature.chatroom.ignoreList

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(
    device = "id:pixel_5",
    showBackground = true,
)
@Composable
fun PreviewIgnoreListCompose() {
    ignoreListCompose()
}
