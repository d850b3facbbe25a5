/*
 * Reacts to navigation changes by storing the new destination's id as the fragment's selected
 * channel and sending it over the socket in a navigation message.
 */
package com.ixrodor.chatroom.feature.chatroom

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.chatroom.utils.isNotEmpty
import com.ixrodor.nepal.R
import com.ixrodor.utils.ApolloSocketUtil

/**
 * Named class for handling navigation destination changes
 */
class ChatroomDestinationListener(private val fragment: ChatroomFragment) : NavController.OnDestinationChangedListener {
    
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: android.os.Bundle?
    ) {
        // The id is compared as a string, so a repeated callback for the same destination sends
        // nothing.
        if (fragment.selectedChannelId != destination.id.toString() && isNotEmpty(destination.id.toString())) {
            fragment.selectedChannelId = destination.id.toString()

            // This runs after the assignment, so the template is filled with the new id.
            ApolloSocketUtil.sendMessage(
                fragment.requireContext(),
                ApolloSocketUtil.Companion.SocketMessageService.NAVIGATION,
                fragment.requireContext().getStringX(
                    R.string.navigationTemplate,
                    arrayOf(fragment.selectedChannelId),
                    null
                )
            )
        }
    }
}
