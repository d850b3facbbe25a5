/*
 * Keeps a composable lambda in a top-level field, which @JvmField exposes to Java as a plain
 * static field. The lambda draws fixed sample text inside a full-width box with a thin 4dp-rounded
 * border.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.ixrodor.R
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType

// Outlined box showing a sample session title
@JvmField
val sessionTitleContent: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .border(1.dp, colorResource(R.color.borderColor), RoundedCornerShape(4.dp))
            .clip(RoundedCornerShape(4.dp))
    ) {
        // The inner padding keeps the text clear of the border. Because the top padding comes
        // first in the box's modifier chain, its 16dp gap sits outside the border.
        MstText(
            Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            "General Physics Class - Session 1",
            2131100726,
            textType = TextType.FORM_VALUE
        )
    }
}
