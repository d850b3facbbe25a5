package com.ixrodor.chatroom.feature.chatroom

import com.ixrodor.chatroom.utils.PreferenceUtil

/**
 * Named class for reading the token from preferences; the result is not used
 */
class ReadTokenAction(private val fragment: ChatroomFragment) {
    
    fun execute() {
        // requireContext throws if the fragment is not attached to a context.
        PreferenceUtil.getString(fragment.requireContext(), "TOKEN")
    }
}
