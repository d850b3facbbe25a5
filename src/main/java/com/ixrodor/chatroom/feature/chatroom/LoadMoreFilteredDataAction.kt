/*
 * Pages through search results for a query using two separate counters on the fragment:
 * friendOffset with type "2" when isNewer, otherwise pendingRequests with type "1".
 */
package com.ixrodor.chatroom.feature.chatroom

/**
 * Named class for loading more filtered data (pagination with search)
 */
class LoadMoreFilteredDataAction(
    private val isNewer: Boolean,
    private val fragment: ChatroomFragment,
    private val query: String
) {
    
    suspend fun execute() {
        // Each counter is bumped before the fetch, so a counter at 0 requests offset 1.
        if (isNewer) {
            fragment.friendOffset += 1
            fragment.presenter?.fetchUserChats(
                2.toString(),
                fragment.friendOffset,
                query
            )
        } else {
            fragment.pendingRequests += 1
            fragment.presenter?.fetchUserChats(
                1.toString(),
                fragment.pendingRequests,
                query
            )
        }
    }
}
