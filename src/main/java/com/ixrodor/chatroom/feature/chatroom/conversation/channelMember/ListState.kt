/*
 * Phases of a paged member list: idle, loading, paginating, error, exhausted.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

enum class ListState {
    IDLE,
    LOADING,
    PAGINATING,
    ERROR,
    PAGINATION_EXHAUST
}
