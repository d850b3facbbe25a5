/*
 * Runnable that, when run, navigates the fragment from the friend list to the conversation screen,
 * with the bundle as arguments and no nav options or extras.
 */
package com.ixrodor.chatroom.feature.chatroom.friendList

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.ixrodor.nepal.R

class OpenConversationTask(
    private val fragment: FriendListFragment,
    private val bundle: Bundle
) : Runnable {

    override fun run() {
        fragment.findNavController().navigate(
            R.id.action_friendListFragment_to_conversationFragment,
            bundle,
            null,
            null
        )
    }

}
