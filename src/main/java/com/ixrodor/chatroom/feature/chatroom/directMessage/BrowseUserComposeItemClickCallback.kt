/*
 * Wraps a lambda as a named function type that passes each clicked BrowseUserData through
 * unchanged.
 */
package com.ixrodor.chatroom.feature.chatroom.directMessage

class BrowseUserComposeItemClickCallback(private val onItemClick: (data: BrowseUserData) -> Unit) :
    (BrowseUserData) -> Unit {
    override fun invoke(p1: BrowseUserData) {
        onItemClick(p1)
    }
}
