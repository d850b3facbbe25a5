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

        /**
         * Whether the user is a lite user; MstChatroomFragment and the profile callbacks keep it in
         * flag.
         */
        val isUserLite: Boolean? get() = flag

        /**
         * false when a screen that hides the chat (or the bottom bar) is shown, true when it goes.
         */
        val chatSignal = Signal<Boolean>()
        val chatVisibilitySignal = Signal<Boolean>()
        val chatToggleSignal = Signal<Boolean>()
        val chatStateSignal = Signal<Boolean>()
        val chatListenerEnabled = Signal<Boolean>()
        val stateSignal = Signal<Boolean>()
        val showChatFab = Signal<Boolean>()
        val showBottomNav = Signal<Boolean>()
        val isBottomBarVisible = Signal<Boolean>()
        val isGlobalChatItemVisible = Signal<Boolean>()
        val bottomNavVisibility = Signal<Boolean>()

        /**
         * The parent dashboard's bottom bar follows showBottomNav.
         */
        fun setBottomNavListener(listener: (Boolean) -> Unit) = showBottomNav.addSlot(listener)

        /**
         * true while BaseActivity's session lock is shown.
         */
        val sessionLock = Signal<Boolean>()

        /**
         * true when a conversation screen is destroyed, false when it starts.
         */
        val conversationClosed = Signal<Boolean>()

        /**
         * The profile flags in UserUtil are ready; MstChatroomPresenter then stores the profile.
         */
        val profileReadySignal = Signal<Boolean>()

        /**
         * true once the nickname sheet has been confirmed.
         */
        val nicknameConfirmedSignal = Signal<Boolean>()

        /**
         * The conversation screen's upload and send steps.
         */
        val conversationSignal = Signal<Boolean>()
        val attachmentUploadSignal = Signal<Boolean>()
        val fileUploadSignal = Signal<Boolean>()
        val sendResultSignal = Signal<Boolean>()
        val sheetClosedSignal = Signal<Boolean>()
        val inputReceivedSignal = Signal<Boolean>()

        /**
         * The uri (as a string) of the file picked for an attachment.
         */
        val selectedFileUri = Signal<String>()

        /**
         * The user's nickname, set when a NickNameUpdated event names this user.
         */
        val nickNameHolder = NickNameHolder()

        class NickNameHolder {
            var name: String? = null

            fun setNickName(nickName: String) {
                name = nickName
            }
        }
    }
}
