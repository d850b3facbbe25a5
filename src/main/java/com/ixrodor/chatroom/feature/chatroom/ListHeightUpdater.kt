package com.ixrodor.chatroom.feature.chatroom

/**
 * Named class for updating the list height
 */
class ListHeightUpdater(private val fragment: ChatroomFragment) : (Any?) -> Unit {
    
    override fun invoke(newHeight: Any?) {
        // newHeight must be a Number; null or another type throws, and fractions truncate.
        fragment.listHeight = (newHeight as Number).toInt()
    }
}
