/*
 * Builds a lookup from string keys to click signals for the chatroom fragment's buttons, so
 * handlers can subscribe by name. Each entry wraps one view from the main, nickname-edit or
 * channel-sheet binding through ViewUtil.observeDoubleClicks when the map is constructed, so those
 * bindings should be inflated first; a binding that is still null passes a null view on.
 */
package com.ixrodor.chatroom.feature.chatroom

import com.ixrodor.chatroom.signal.Signal
import com.ixrodor.chatroom.utils.ViewUtil

class ClickSignalMap(fragment: ChatroomFragment) : HashMap<String, Signal<Any>>() {
    init {
        put("showAll", ViewUtil.observeDoubleClicks(fragment.binding?.llShowAll))
        put("friendBottomSheet", ViewUtil.observeDoubleClicks(fragment.binding?.firstImageFilter))
        put("channelBottomSheet", ViewUtil.observeDoubleClicks(fragment.binding?.ivAddChannel))
        put("nicknameBottomsheet", ViewUtil.observeDoubleClicks(fragment.binding?.tvStudentNickName))
        put("editNickname", ViewUtil.observeDoubleClicks(fragment.editNicknameBinding?.editNickname))
        put("closeNicknameBottomsheet", ViewUtil.observeDoubleClicks(fragment.editNicknameBinding?.closeNickname))
        put("friendList", ViewUtil.observeDoubleClicks(fragment.channelSheetBinding?.llFriendList))
        put("ignoreList", ViewUtil.observeDoubleClicks(fragment.channelSheetBinding?.llBlockList))
        put("browseChannel", ViewUtil.observeDoubleClicks(fragment.channelSheetBinding?.llBrowseChannel))
        put("createChannel", ViewUtil.observeDoubleClicks(fragment.channelSheetBinding?.llCreateChannel))
        put("dmUsers", ViewUtil.observeDoubleClicks(fragment.binding?.ivAddConversation))
    }
}
