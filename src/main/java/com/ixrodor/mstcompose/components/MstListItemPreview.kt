/*
 * A design-time preview that stacks two list items with the same long text, one with the arrow
 * icon and one without.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun PreviewMstListItem() {
    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // Uses the defaults, so the text is parsed as HTML and the arrow is shown.
        MstListItem(
            text = "This is the tile item " +
                    "This is second line and this is the third line which is very good"
        )
        // Same text with showIcon false, for comparing wrapping when the text gets the full width.
        MstListItem(
            text = "This is the tile item " +
                    "This is second line and this is the third line which is very good",
            showIcon = false
        )
    }
}
