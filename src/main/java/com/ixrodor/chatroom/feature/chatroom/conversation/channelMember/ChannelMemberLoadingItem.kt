/*
 * Shows a centered progress indicator as a lazy list item while the shared loading flag is true,
 * and emits nothing otherwise.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixrodor.mstcompose.components.CircularProgressBar

@Composable
fun LazyItemScope.ChannelMemberLoadingItem(isLoading: MutableState<Boolean>) {
    // Reading value here ties the item to the state, so the indicator appears or disappears when
    // the flag changes.
    if (isLoading.value) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressBar(modifier = Modifier.padding(16.dp))
        }
    }
}
