/*
 * Compose wrapper that shows the chat rooms of one channel type in a themed RecyclerView. On each
 * update it rebuilds the adapter from the filtered list, and it forwards a tapped item's id into
 * the signal.
 */
package com.ixrodor.chatroom.feature.chatroom

import android.view.ContextThemeWrapper
import android.view.ViewGroup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixrodor.chatroom.feature.chatroom.adapter.ChannelListAdapter
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.signal.Signal
import com.ixrodor.nepal.R

@Composable
fun ChannelListView(
    modifier: Modifier,
    data: List<GetChatRoomsOfUserPojo>,
    channelType: String,
    visible: Boolean? = true,
    signal: Signal<String?>? = Signal()
) {
    // Only true shows the full list; false or null falls through to the preview branch below.
    if (visible == true) {
        // An item matches when its channelType equals the requested one, ignoring case, and it is
        // not hidden. A new adapter is set on every update, replacing the previous one and its
        // list.
        AndroidView(
            modifier = modifier.fillMaxSize(),
            factory = { context ->
                RecyclerView(ContextThemeWrapper(context, R.style.ScrollbarRecyclerView), null).apply {
                    layoutManager = LinearLayoutManager(context)
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                    layoutParams = ViewGroup.LayoutParams(-1, -2)
                }
            },
            update = { view ->
                val filteredList = data.filter { item ->
                    item.channelType?.lowercase() == channelType.lowercase() && !item.isHidden!!
                }.toMutableList()

                view.adapter = ChannelListAdapter(
                    list = filteredList,
                    onClickChannel = { },
                    onItemClick = { idIt, _ ->
                        signal?.emit(idIt)
                    }
                )
            })
    } else {
        // Preview mode uses the same filter, then keeps at most the first five matches. For
        // example, 8 matches show items 0 to 4, and 3 matches show all 3.
        AndroidView(
            modifier = modifier.fillMaxSize(),
            factory = { context ->
                RecyclerView(ContextThemeWrapper(context, R.style.ScrollbarRecyclerView), null).apply {
                    layoutManager = LinearLayoutManager(context)
                    layoutParams = ViewGroup.LayoutParams(-1, -2)
                }
            },
            update = { view ->
                val filteredList = data.filter { item ->
                    item.channelType?.lowercase() == channelType.lowercase() && !item.isHidden!!
                }

                val filteredSubList =
                    filteredList.subList(0, if (filteredList.size < 5) filteredList.size else 5)
                        .toMutableList()

                view.adapter = ChannelListAdapter(
                    list = filteredSubList,
                    onClickChannel = { },
                    onItemClick = { idIt, _ ->
                        signal?.emit(idIt)
                    }
                )
            })
    }
}
