/*
 * Footer item for the member list that shows a centred CircularProgressBar with 16dp padding while
 * showPagination is true, and emits nothing otherwise.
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

/** Pagination spinner shown while a next page is loading. */
internal class LoadingItem(
    private val showPagination: MutableState<Boolean>
) : (@Composable LazyItemScope.() -> Unit) {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // Reading the state's value inside the composable makes the footer recompose when
        // pagination starts or stops.
        if (showPagination.value) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressBar(modifier = Modifier.padding(16.dp))
            }
        }
    }
}
