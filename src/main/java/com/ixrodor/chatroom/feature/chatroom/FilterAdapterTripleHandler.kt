/*
 * Takes a flag, a string and a chat room record, and hands the string and record to the fragment.
 */
package com.ixrodor.chatroom.feature.chatroom

import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo

class FilterAdapterTripleHandler(private val fragment: ChatroomFragment) :
    (Triple<Boolean, String, GetChatRoomsOfUserPojo>) -> Unit {

    //This method handles items in chat rooms
    override fun invoke(triple: Triple<Boolean, String, GetChatRoomsOfUserPojo>) {
        // A true flag opens the conversation; false navigates to a direct message with the same
        // string and record.
        if (triple.first) fragment.openConversation(triple.second, triple.third)
        else fragment.navigateToDirectMessage(triple.second, triple.third)
    }

}//Class ends
