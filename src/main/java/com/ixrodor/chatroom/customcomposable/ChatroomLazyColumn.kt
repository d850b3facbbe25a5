/*
 * Renders chatroom entries in a lazily composed vertical list, and ChatroomItemContent draws each
 * one. Every entry gets the same chatroom type, badge count, visibility flag and signal. The list
 * can be anywhere from zero up to height tall, and height defaults to 260 dp.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixrodor.chatroom.feature.chatroom.Chatroom
import com.ixrodor.chatroom.signal.Signal

@Composable
fun ChatroomLazyColumn(
    chatroomPojoItems: List<Any?>,
    chatroomType: Chatroom,
    badgeCount: Int? = null,
    signal: Signal<Any?> = Signal<Any?>(),
    isVisible: Boolean? = true,
    modifier: Modifier,
    height: Dp? = 260.dp
) {
    // The height cap comes first and the caller's modifier is chained after it. height must be
    // non-null here, or the non-null assertion throws.
    LazyColumn(
        modifier = Modifier
            .heightIn(min = 0.dp, max = height!!)
            .then(modifier),
    ) {
        items(chatroomPojoItems) { item ->
            ChatroomItemContent(
                item,
                chatroomType,
                badgeCount,
                isVisible,
                signal
            )
        }
    }
}
