/*
 * Starts paging the channel list, or the filtered search data while the fragment is searching,
 * once scrolling stops at the bottom. Both branches skip the request while a refresh is in
 * progress and launch the load on the fragment's main scope.
 */
package com.ixrodor.chatroom.feature.chatroom

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

class LoadMoreChannelsScrollListener(private val fragment: ChatroomFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (fragment.isSearching) {
            // The negated presenter flag picks which has-more flag gates the load and is passed
            // unchanged to LoadMoreFilteredDataAction.
            val notSearching = !fragment.presenter?.isSearching()!!
            val hasMore = if (notSearching) {
                fragment.hasMoreSearchResults
            } else {
                fragment.hasMoreFriends
            }
            if (hasMore &&
                !recyclerView.canScrollVertically(130) &&
                recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE &&
                !fragment.isRefreshing
            ) {
                fragment.mainScope.launch {
                    LoadMoreFilteredDataAction(notSearching, fragment, fragment.searchText).execute()
                }
            }
        } else {
            if (fragment.hasMoreChannels &&
                !recyclerView.canScrollVertically(130) &&
                recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE &&
                !fragment.isRefreshing
            ) {
                // Set before launching so later scroll-state changes do not start a second page
                // load.
                fragment.isRefreshing = true
                fragment.mainScope.launch {
                    LoadMoreDataAction(fragment).execute()
                }
            }
        }
    }
}
