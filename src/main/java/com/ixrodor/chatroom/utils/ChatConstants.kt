package com.ixrodor.chatroom.utils

import com.ixrodor.chatroom.signal.Signal

class ChatConstants {

    /**
     * These signals live for the whole process, and Signal has no way to remove a slot, so added
     * slots stay registered.
     */
    companion object {
        var flag: Boolean? = false

        val booleanSignal = Signal<Boolean>()
        val anySignal = Signal<Any>()
        val secondBooleanSignal = Signal<Boolean>()
        val thirdBooleanSignal = Signal<Boolean>()
        val fourthBooleanSignal = Signal<Boolean>()
        val secondAnySignal = Signal<Any>()
        val stringSignal = Signal<String>()
        val channelInfoSignal = Signal<Any>()
        val friendsSignal = Signal<Any>()
        val channelResourceSignal = Signal<Any>()
        val mapSignal = Signal<MutableMap<String, String>>()
        /**
         * false when a screen that hides the chat is shown, true when it goes (DashboardActivity then
         * shows the chat and classroom tabs).
         */
        val signalB = Signal<Boolean>()

        /**
         * The channel a chat notification asks to open; MstChatroomFragment sets it.
         */
        var selectChannel: String? = null

        /**
         * true when the chat tab is left for downloads.
         */
        val leaveChatroomSignal = Signal<Boolean>()

        /**
         * true asks MstChatroomFragment to close its chat screen.
         */
        val closeChatroomSignal = Signal<Boolean>()

        /**
         * The user id of a buddy added, removed, ignored or unignored from a member list.
         */
        val buddyAddedSignal = Signal<String>()
        val buddyRemovedSignal = Signal<String>()
        val userIgnoredSignal = Signal<String>()
        val userUnignoredSignal = Signal<String>()
    }
}
