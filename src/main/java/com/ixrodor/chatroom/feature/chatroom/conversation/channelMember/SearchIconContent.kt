/*
 * Draws a small light gray icon for member search: a cross while the given state is true and a
 * search glass otherwise, sized at 16 dp.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ixrodor.nepal.R

internal class SearchIconContent(private val state: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(
                id = if (state.value) {
                    R.drawable.ic_cross
                } else {
                    R.drawable.ic_search
                },
            ),
            contentDescription = stringResource(R.string.searchForMembers),
            modifier = Modifier.size(16.dp),
            tint = Color.LightGray,
        )
    }
}
