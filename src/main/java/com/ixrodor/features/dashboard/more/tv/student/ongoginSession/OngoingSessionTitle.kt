/*
 * Shows a small regular-weight text line with 8dp top padding, using a colour given as a raw
 * resource id. Because it is declared on AnimatedVisibilityScope, it can only be called inside an
 * AnimatedVisibility content block.
 */
package com.ixrodor.features.dashboard.more.tv.student.ongoginSession

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType

@Composable
internal fun AnimatedVisibilityScope.OngoingSessionTitle(text: String) {
    MstText(
        modifier = Modifier.padding(top = 8.dp),
        value = text,
        color = 2131100726,
        type = TextType.SMALL_TEXT_REGULAR
    )
}
