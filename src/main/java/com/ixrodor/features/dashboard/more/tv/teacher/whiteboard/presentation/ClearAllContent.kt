/*
 * Renders the clear-all control as padded text on a white rectangle, with the label taken from a
 * string resource, and runs ClearAllClick on the shared view model when tapped.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ixrodor.R
import com.ixrodor.components.compose.MstText
import com.ixrodor.utils.customClickable

class ClearAllContent(
    private val viewModel: WhiteBoardViewModel
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        val contents = stringResource(R.string.menu20)
        // The clickable modifier comes before background and padding in the chain, so the tap
        // target covers the whole padded box and not just the text.
        MstText(
            modifier = Modifier.customClickable(ClearAllClick(viewModel), true)
                    .background(color = Color.White, shape = RectangleShape)
                    .padding(all = 12.dp),
            text = contents,
            color = 2131100596
        )
    }
}
