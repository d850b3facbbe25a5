package com.ixrodor.chatroom.feature.chatroom

class ListHeightUpdater(private val fragment: ChatroomFragment) : Function1<Any?, kotlin.Unit> {
    override fun invoke(height: Any?) {
        // Throws if height is null or not a Number; fractional values are truncated.
        fragment.listHeight = (height as Number).toInt()
    }
}
