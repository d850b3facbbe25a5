/*
 * Runs a chat search for the query, sending "2" and offset zero.
 */
package com.ixrodor.chatroom.feature.chatroom

internal suspend fun ChatroomFragment.handleSearch(query: String) {
    presenter?.fetchUserChats(2.toString(), 0, query)
}
