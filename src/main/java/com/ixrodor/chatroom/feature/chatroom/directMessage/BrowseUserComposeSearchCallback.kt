/*
 * A function object that passes each search text change to
 * DirectMessageViewModel.onSearchTextChange unchanged.
 */
package com.ixrodor.chatroom.feature.chatroom.directMessage

import unnamed.DirectMessageViewModel

class BrowseUserComposeSearchCallback(private val model: DirectMessageViewModel) : (String) -> Unit {

    override fun invoke(p1: String) {
        model.onSearchTextChange(p1)
    }
}
