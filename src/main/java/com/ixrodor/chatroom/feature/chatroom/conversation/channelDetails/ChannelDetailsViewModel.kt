/*
 * Holds the channel name and creation date as observable live data.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelDetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ChannelDetailsViewModel : ViewModel() {
    val name = MutableLiveData<String>()
    val createdDate = MutableLiveData<String>()
}
