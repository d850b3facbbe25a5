/*
 * Keeps one composable lambda that renders the text Delete through MstText, padded 24 dp at start
 * and end and 12 dp at top and bottom, with R.color.white passed as the third argument.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.nepal.R

object ComposableSingletonsSimpleMessageViewKt {
    val lambda: @Composable () -> Unit = {
        MstText(
            Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
            "Delete",
            R.color.white
        )
    }
}
